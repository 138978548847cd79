/*
 * Shows the vitals of one visit inside a tab of VatialDetailsActivity. The pager creates it
 * through getInstance with a tab position and the whole visit list; onCreate picks the visit at
 * that position, onCreateView inflates the layout and creates the preference and helper objects,
 * and onViewCreated then fills the header and sends the request. That order matters because init
 * and setRequest read the preference object made in onCreateView. The request is the visit's ids
 * as JSON; the reply is parsed into VitalResponse and its list is shown through VitalAdapter in
 * the ListView.
 */
package com.valtefen.vkthpl.VitalDetails;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.valtefen.vkthpl.R;
import com.valtefen.vkthpl.api.ApiCall;
import com.valtefen.vkthpl.api.ApiDelegates;
import com.valtefen.vkthpl.api.Retrofit2Connector;
import com.google.gson.Gson;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Retrofit;

import utils.CustomToast;
import utils.common_functions.Common_Functions;
import utils.common_functions.Common_SharedPreference;
import utils.common_functions.Common_Strings;

public class SelectTabFragment extends Fragment {
    private View view;
    private TextView tv_display_msg;
    private VitalAdapter adapter;
    private Context context;
    private static final String NOT_AVAILABLE = "N/A";
    /**
     * Static, so all tabs share one instance, rebuilt in each onCreateView.
     */
    private static Common_Functions com_2;
    private ListView listLabReport;
    public TextView tv_doctor_name, tvSpecilisation;
    public TextView tv_date;
    private TextView tv_encounter_no, tv_name;
    private RelativeLayout rl_notRegistered;
    private FragmentManager fragmentManager;
    private int position;
    private ArrayList<DischargeSummaryResponse.SummaryResponse> data;
    /**
     * Static like com_2 and shared by every tab's fragment; each onCreateView replaces it, and
     * init and setRequest read it for the patient name and hospital id.
     */
    private static Common_SharedPreference mre;
    /**
     * The visit at position in data; every header field and request id comes from it.
     */
    private DischargeSummaryResponse.SummaryResponse mObject;


    final private ArrayList<String> arrayListBillDate = new ArrayList<>();

    private ArrayList<Integer> arrayListCounter = new ArrayList<Integer>();
    String[] arrayBillDate;
    Integer[] arrayCounter;

    /**
     * Creates a fragment for the visit at the given tab position.
     *
     * @param pos  index of the visit in the list
     * @param data list of visits
     * @return the fragment with its arguments set
     */
    public static Fragment getInstance(int pos, ArrayList<DischargeSummaryResponse.SummaryResponse> data) {
        Bundle args = new Bundle();
        args.putInt("pos", pos);
        // The full list is stored rather than the single visit, so each tab's arguments carry
        // every visit and onCreate picks its own by pos.
        args.putSerializable("data", data);
        SelectTabFragment fragment = new SelectTabFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null unless setArguments was called, as getInstance does, and then
        // this line throws. The framework restores the arguments when it recreates the fragment,
        // so position and data survive a rebuild.
        position = getArguments().getInt("pos");
        data = (ArrayList<DischargeSummaryResponse.SummaryResponse>) getArguments().getSerializable("data");
        // Throws if pos is outside the list; ViewPagerAdapter passes positions below its title
        // count, which the activity builds from this same list.
        mObject = data.get(position);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.lab_report_fragment, container, false);
        context = getActivity();
        com_2 = new Common_Functions(context);

        mre = new Common_SharedPreference(context);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init(view);
        setRequest();
    }

    private void init(View view) {
        listLabReport = (ListView) view.findViewById(R.id.list_lab_report);
        rl_notRegistered = (RelativeLayout) view.findViewById(R.id.rl_notRegistered);
        tv_display_msg = (TextView) view.findViewById(R.id.tv_display_msg);

        tv_name = (TextView) view.findViewById(R.id.tv_name);
        tv_encounter_no = (TextView) view.findViewById(R.id.tv_encounter_no);
        tv_doctor_name = (TextView) view.findViewById(R.id.tv_doctor_name);
        tv_date = (TextView) view.findViewById(R.id.tv_date);

        tvSpecilisation = (TextView) view.findViewById(R.id.tv_specilisation);

        if (mre.readPatientName() + "" != null)
            tv_name.setText(mre.readPatientName() + "");
        if (mObject.getEncounterId() + "" != null)
            tv_encounter_no.setText("Visit Id:-" + mObject.getEncounterId());
        if (mObject.getDoctorName() + "" != null)
            tv_doctor_name.setText(mObject.getDoctorName() + "");
        if (mObject.getEncounterDate() + "" != null)
            tv_date.setText(mObject.getEncounterDate() + "");

        // A null specialization sets the label to empty text.
        if(mObject.getSpecialization()!=null){
            tvSpecilisation.setText(mObject.getSpecialization() + "");

        }else {
            tvSpecilisation.setText("");
        }
    }


    private void setRequest() {
        // With no network nothing is sent and only a toast is shown, so the list stays empty.
        if (CustomToast.isNetworkAvailable(context)) {
            VitalRequest mRequest = new VitalRequest();
            // Each id is turned into a string by concatenation, so a null value is sent as the
            // text "null".
            mRequest.setIntHospitalId(mre.readHospitalId() + "");
            mRequest.setIntEncounterId(mObject.getEncounterId() + "");
            mRequest.setIntFacilityId(mObject.getFacilityID() + "");
            mRequest.setIntRegId(mObject.getRegistrationId() + "");

            String jsonInputString = new Gson().toJson(mRequest);
            Log.e("request", jsonInputString);
            webApiGetDataVatial(jsonInputString);
        } else {
            Toast.makeText(context, "Please enter api url ", Toast.LENGTH_LONG).show();
        }
    }


    private void webApiGetDataVatial(final String str) {
        Retrofit retrofit = Retrofit2Connector.initRetrofit("new");
        ApiDelegates apiInterface = retrofit.create(ApiDelegates.class);
        Call<String> studentCall = apiInterface.PatientvitalDetail(str);
        new ApiCall(new ApiCall.OnApiResult<String>() {
            @Override
            public void onResult(String msg, String error) {
                try {

                    VitalResponse student;
                    // Parses the reply with a default Gson; malformed JSON throws, and the catch
                    // below only prints the stack trace, so the list stays empty.
                    student = new Gson().fromJson(msg, new VitalResponse().getClass());

                    VitalResponse res = new VitalResponse();
                    Log.e("Response", msg);
                    if (student != null) {
                        // Only the exact text "Success" counts as success; any other status shows
                        // the server's Msg as a toast and leaves the list empty. A null status
                        // throws inside the try and is only printed.
                        if (!student.getStatus().equals("Success")) {
                            Toast.makeText(context, student.getMsg() + "", Toast.LENGTH_SHORT).show();
                        } else {
                            ArrayList<VitalResponse.VitalList> patietnListArray = new ArrayList<>();
                            patietnListArray = student.getPatietnListArray();
                            adapter = new VitalAdapter(context, patietnListArray, fragmentManager);
                            listLabReport.setAdapter(adapter);
                        }
                    }
                } catch (
                        Exception e) {
                    e.printStackTrace();
                }

            }
        }).apiHit(studentCall, context);
    }


}
