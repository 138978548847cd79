/*
 * Shows the lab report list for the current visit inside the landing activity. onCreateView fills
 * the header from shared preferences and static Common_Strings values, restyles the activity's
 * shared header and tab views, and sends the back button to the visit history screen. onResume
 * shows a not-registered notice unless the stored UHID message holds a digit. Otherwise it parses
 * a cached JSON response from preferences, or, when the cache holds the N/A marker, posts a
 * request built from stored ids and fills the list from the server reply. onDestroy writes that
 * marker back, so a later instance does not reuse the cached list.
 */
package com.valtefen.vkthpl;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.valtefen.vkthpl.adapter.LabReportAdapterNew;
import com.valtefen.vkthpl.api.ApiCall;
import com.valtefen.vkthpl.api.ApiDelegates;
import com.valtefen.vkthpl.api.Retrofit2Connector;
import com.valtefen.vkthpl.fragment.VisitHistoryFragment;
import com.valtefen.vkthpl.model.LabReportRequest;
import com.valtefen.vkthpl.model.LabReportResponce;
import com.valtefen.vkthpl.pojo.LabReportPatientListPojo;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

import utils.common_functions.Common_Functions;
import utils.common_functions.Common_SharedPreference;
import utils.common_functions.Common_Strings;

public class LabReport_Fragment extends Fragment {
    private Context context;
    private FragmentManager fragmentManager;
    private Common_Functions commonFunctions;
    private Common_SharedPreference sharedPref;
    private ListView listLabReport;
    private RelativeLayout rl_notRegistered;
    private TextView tv_display_msg, tv_name, tv_encounter_no, tv_doctor_name;
    public TextView tv_date, tvSpecilisation;
    /**
     * Marker stored in the lab report preference when no cached response is held; onResume
     * compares against it and onDestroy writes it back.
     */
    private static final String NOT_AVAILABLE = "N/A";
    /**
     * Filled from cached JSON by loadLablistDataFromPref and cleared before each non-empty parse;
     * the adapter is built from the server's list, not from this one.
     */
    private ArrayList<LabReportPatientListPojo> myLabReportList = new ArrayList<>();
    private LabReportAdapterNew adapter;
    /**
     * Collects every BillDate seen in cached JSON; it is final and never cleared here, so entries
     * from repeated parses accumulate.
     */
    private final ArrayList<String> arrayListBillDate = new ArrayList<>();
    String[] arrayBillDate;
    private ArrayList<Integer> arrayListCounter = new ArrayList<Integer>();
    Integer[] arrayCounter;


    public void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the FragmentManager attaches the returned view itself.
        View view = inflater.inflate(R.layout.lab_report_fragment, container, false);
        context         = getActivity();
        // The activity's manager is kept for the back handler and is also passed to the adapter.
        fragmentManager = getActivity().getSupportFragmentManager();
        commonFunctions = new Common_Functions(context);
        sharedPref      = new Common_SharedPreference(context);

        listLabReport       = (ListView) view.findViewById(R.id.list_lab_report);
        rl_notRegistered    = (RelativeLayout) view.findViewById(R.id.rl_notRegistered);
        tv_display_msg      = (TextView) view.findViewById(R.id.tv_display_msg);

        tv_name             = (TextView) view.findViewById(R.id.tv_name);
        tv_encounter_no     = (TextView) view.findViewById(R.id.tv_encounter_no);
        tv_doctor_name      = (TextView) view.findViewById(R.id.tv_doctor_name);
        tv_date             = (TextView) view.findViewById(R.id.tv_date);
        tvSpecilisation = (TextView) view.findViewById(R.id.tv_specilisation);

        if((""+sharedPref.readPatientFirstName()) != null) {
            String uhidNo = ""+sharedPref.readHisRegistrationId();
            tv_name.setText(""+sharedPref.readPatientName());
            if(sharedPref.readHisRegistrationId() != null) {
                // Overwrites the plain name when a registration id exists and adds it on a second
                // line; for example, id 1234 gives the name followed by "\nUHID 1234".
                tv_name.setText(""+ sharedPref.readPatientName()+"\n" +"UHID " + uhidNo);
            }
        }else {
            if((""+ Common_Strings.doctorName) != null) {
                tv_doctor_name.setText("" + Common_Strings.doctorName);
            }
        }
        if((""+ sharedPref.readEncounterId()) != null) {
            // Shown with a "Visit Id:-" prefix; for example, encounter 57 gives "Visit Id:-57".
            tv_encounter_no.setText("Visit Id:-"+ sharedPref.readEncounterId());
        }

        if((""+sharedPref.readDoctorName()) != null) {
            // The text comes from the static Common_Strings.doctorName, not from the value
            // readDoctorName returns.
            tv_doctor_name.setText(""+Common_Strings.doctorName);
        }
        if((""+sharedPref.readSelectedDate())  != null) {
            // The label displays the encounter date, not the selected date read in the condition.
            tv_date.setText(""+sharedPref.readEncounterDate());
        }

        if(Common_Strings.specialization != null) {
            tvSpecilisation.setText(""+ Common_Strings.specialization);
        }else {
            // An explicit empty text clears any earlier value when no specialization is set.
            tvSpecilisation.setText("");
        }

        //Hiding and showing the visibility of elements
        LandingPage_Activity.riHeader.setVisibility(View.VISIBLE);
        LandingPage_Activity.imagePower.setVisibility(View.VISIBLE);
        LandingPage_Activity.viewMain.setVisibility(View.GONE);
        LandingPage_Activity.viewInside.setVisibility(View.GONE);
        LandingPage_Activity.riHeader.setVisibility(View.VISIBLE);
        LandingPage_Activity.imageBack.setVisibility(View.VISIBLE);
        LandingPage_Activity.txtMenu.setText("View Lab Report");

        //Hiding and showing the visibility of elements
        rl_notRegistered.setVisibility(View.GONE);

        // Marks the lab report entry as current: its icon and label use the blue variant, while
        // the other three entries are reset to white.
        LandingPage_Activity.imageBookAppointment.setImageResource(R.mipmap.ic_book_apt_white);
        LandingPage_Activity.txtBookAppintment.setTextColor(getResources().getColor(R.color.white));
        LandingPage_Activity.imageCaseSheet.setImageResource(R.mipmap.ic_casesheet_white);
        LandingPage_Activity.txtCaseSheet.setTextColor(getResources().getColor(R.color.white));
        LandingPage_Activity.imageCancelAppointment.setImageResource(R.mipmap.ic_view_appointment_white);
        LandingPage_Activity.txtCancelAppointment.setTextColor(getResources().getColor(R.color.white));
        LandingPage_Activity.imageLabReport.setImageResource(R.mipmap.ic_lab_report);
        LandingPage_Activity.txtLabReport.setTextColor(getResources().getColor(R.color.blue_background));

        listLabReport.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps only print the position to standard output; nothing opens from here.
                System.out.println("On CLick position.."+position);

            }
        });


        // The listener is set on the activity's static back image, replacing whatever the previous
        // screen installed; a tap swaps in a fresh VisitHistoryFragment.
        LandingPage_Activity.imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LandingPage_Activity.Changing_Fragment(fragmentManager, new VisitHistoryFragment());
            }
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration test: the stored value passes if it contains at least one ASCII digit
        // anywhere. For example, "MR0042" passes, while text with no digits shows the
        // not-registered notice.
        String str_MR_No = sharedPref.readUHID_Msg();
        if( str_MR_No.contains("0") || str_MR_No.contains("1") || str_MR_No.contains("2") || str_MR_No.contains("3")|| str_MR_No.contains("4")|| str_MR_No.contains("5") || str_MR_No.contains("6")|| str_MR_No.contains("7")|| str_MR_No.contains("8")|| str_MR_No.contains("9")) {
            rl_notRegistered.setVisibility(View.GONE);

            String strLabReportListResponse = sharedPref.readLabReportListResponse();
            // The cached list is used whenever the preference holds anything but "N/A"; only the
            // marker value leads to a network request.
            if (!strLabReportListResponse.equals(NOT_AVAILABLE)) {
                loadLablistDataFromPref(strLabReportListResponse);
            } else {
                if (commonFunctions.isNetworkAvailable()) {
                    LabReportRequest labReportRequest = new LabReportRequest();
                    labReportRequest.setHospitalId(""+sharedPref.readHospitalId());
                    labReportRequest.setEncounterId(""+sharedPref.readEncounterId());
                    String encounterId=""+sharedPref.readEncounterId();
                    labReportRequest.setRegistrationId(""+sharedPref.readRegistrationid());
                    labReportRequest.setFacilityId(""+sharedPref.readFacilityId());
                    // A null date range leaves that key out of the JSON, because a default Gson
                    // instance omits null fields.
                    labReportRequest.setDateRange(null);

                    // Fixed bounds from 1900 to 2079 are sent so the query is not narrowed by
                    // date.
                    labReportRequest.setFromDate("1900-01-01 00:00");
                    labReportRequest.setTodate("2079-01-01 23:59");
                    labReportRequest.setLabType("LIS");
                    // An empty string rather than null, so Gson still writes the OPIP key into the
                    // request.
                    labReportRequest.setOPIP("");

                    Gson gson = new Gson();
                    String jsonRequest = gson.toJson(labReportRequest);

                    // Logs the request JSON at error level under the tag "request".
                    Log.e("request", jsonRequest);

                    webApiGetData(jsonRequest);
                } else {
                    // Without a network the list stays empty and only a long toast is shown;
                    // nothing is fetched until onResume runs again.
                    Toast.makeText(context, commonFunctions.getString(R.string.strAlertMessage_NetProb), Toast.LENGTH_LONG).show();
                }
            }
        }else {
            rl_notRegistered.setVisibility(View.VISIBLE);
            tv_display_msg.setText("You are not registered in hospital yet");
        }
    }

    /**
     * Parses a cached JSON array of lab report objects into myLabReportList. Each known key is
     * copied only when present, so absent keys leave that pojo field unset.
     */
    private void loadLablistDataFromPref(String responce) {
        try {
            JSONArray jsonArray = new JSONArray(responce);
            // An empty array such as "[]" skips parsing and shows the generic exception dialog.
            if (jsonArray.length() > 0) {
                myLabReportList.clear();

                // Declared outside the loop so that, after the loop ends, it holds the last array
                // element, which the check below reads.
                JSONObject jsonobject = null;
                for(int i=0; i<jsonArray.length(); i++) {
                    jsonobject = jsonArray.getJSONObject(i);
                    // A null entry shows the dialog, but the loop goes on with the remaining
                    // entries.
                    if(jsonobject!=null){
                        LabReportPatientListPojo myLabListPojo = new LabReportPatientListPojo();

                        if(jsonobject.has("AcknowledgeDate")) {
                            myLabListPojo.setAcknowledgeDate(jsonobject.getString("AcknowledgeDate"));
                        }

                        if(jsonobject.has("BillDate")) {
                            myLabListPojo.setBillDate(jsonobject.getString("BillDate"));

                            String billDate = jsonobject.getString("BillDate");
                            // Each bill date is also appended to arrayListBillDate, alongside the
                            // pojo copy.
                            arrayListBillDate.add(billDate);
                        }

                        if(jsonobject.has("BillID")) {
                            // getString turns non-string values into text; for example, a numeric
                            // 12 becomes "12".
                            myLabListPojo.setBillID(jsonobject.getString("BillID"));
                        }

                        if(jsonobject.has("DoctorName")) {
                            myLabListPojo.setDoctorName(jsonobject.getString("DoctorName"));
                        }

                        if(jsonobject.has("ErrorMessage")) {
                            myLabListPojo.setErrorMessage(jsonobject.getString("ErrorMessage"));
                        }

                        if(jsonobject.has("Finalize")) {
                            myLabListPojo.setFinalize(jsonobject.getString("Finalize"));
                        }

                        if(jsonobject.has("HISLabNo")) {
                            myLabListPojo.sethISLabNo(jsonobject.getString("HISLabNo"));
                        }

                        if(jsonobject.has("HospitalID")) {
                            myLabListPojo.setHospitalID(jsonobject.getString("HospitalID"));
                        }

                        if(jsonobject.has("HospitalLogoPath")) {
                            myLabListPojo.setHospitalLogoPath(jsonobject.getString("HospitalLogoPath"));
                        }

                        if(jsonobject.has("HospitalName")) {
                            myLabListPojo.setHospitalName(jsonobject.getString("HospitalName"));
                        }

                        if(jsonobject.has("MultipleResultEntry")) {
                            myLabListPojo.setMultipleResultEntry(jsonobject.getString("MultipleResultEntry"));
                        }

                        if(jsonobject.has("OverallRemarks")) {
                            myLabListPojo.setOverallRemarks(jsonobject.getString("OverallRemarks"));
                        }

                        if(jsonobject.has("ReportDate")) {
                            myLabListPojo.setReportDate(jsonobject.getString("ReportDate"));
                        }

                        if(jsonobject.has("ReportURL")) {
                            myLabListPojo.setReportURL(jsonobject.getString("ReportURL"));
                        }

                        if(jsonobject.has("SampleDate")) {
                            myLabListPojo.setSampleDate(jsonobject.getString("SampleDate"));
                        }

                        if(jsonobject.has("ServiceId")) {
                            myLabListPojo.setServiceId(jsonobject.getString("ServiceId"));
                        }

                        if(jsonobject.has("ServiceName")) {
                            myLabListPojo.setServiceName(jsonobject.getString("ServiceName"));
                        }

                        if(jsonobject.has("eLabBillNo")) {
                            myLabListPojo.seteLabBillNo(jsonobject.getString("eLabBillNo"));
                        }

                        myLabReportList.add(myLabListPojo);
                    }else {
                        commonFunctions.showTypeErrorDialog(getString(R.string.strAlertMessage_Exception));
                    }
                }

                // The outcome is decided by the ErrorMessage of the last object in the array only.
                // The exact, case-sensitive text "True" refreshes the adapter. Any other value
                // shows "No Lab report found!" and hides the list. If that last object has no
                // ErrorMessage key, it is treated like any value other than "True".
                if (jsonobject.optString("ErrorMessage").equals("True")) {
                    if (adapter != null) {
                        // The adapter is created only by webApiGetData, so if none exists yet the
                        // refresh is skipped.
                        adapter.notifyDataSetChanged();
                    }
                }else{
                    rl_notRegistered.setVisibility(View.VISIBLE);
                    tv_display_msg.setText("No Lab report found!");
                    // Hiding the list and showing the notice panel reuses the not-registered
                    // layout for the empty message.
                    listLabReport.setVisibility(View.GONE);
                }
            }else {
                commonFunctions.showTypeErrorDialog(getString(R.string.strAlertMessage_Exception));
            }
            } catch (JSONException e) {
            // Malformed JSON is only printed; no dialog or message appears.
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs on destroy so that a later instance of this screen fetches from the server instead
        // of reusing this cached list.
        sharedPref.writeLabReportListResponse(NOT_AVAILABLE);
    }

    /**
     * The responce argument is the serialized request JSON from onResume, passed to
     * PatientLabInfo.
     */
    private void webApiGetData(final String responce) {
        Call<String> call = Retrofit2Connector.initRetrofit("new").create(ApiDelegates.class).PatientLabInfo(responce);
        // apiHit runs the call with this context; onResult receives the reply text and an error
        // string.
        new ApiCall(
                new ApiCall.OnApiResult<String>() {
                    @Override
                    public void onResult(String jsonResponce, String error) {
                        try{
                            Gson gson=new Gson();
                            LabReportResponce labReportResponce=new LabReportResponce();
                            ArrayList<LabReportResponce.LabReport> labReports=new ArrayList<>();
                            // Gson maps the reply text onto a LabReportResponce instance.
                            LabReportResponce parsedResponce=gson.fromJson(jsonResponce,labReportResponce.getClass());
                            labReports=parsedResponce.getLabReports();
                            Log.e("Response",jsonResponce);
                            if(null!=parsedResponce) {
                                // An exact, case-sensitive "Success" builds a new adapter from the
                                // server's list and attaches it; the reply is not saved to the
                                // preference cache here.
                                if (parsedResponce.getStatus().equals("Success")) {
                                    adapter = new LabReportAdapterNew(context, labReports,fragmentManager);
                                    listLabReport.setAdapter(adapter);
                                } else {
                                    // Any other status shows the server's msg as a short toast and
                                    // leaves any earlier adapter in place.
                                    Toast.makeText(context, "" + parsedResponce.getMsg(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }catch (Exception e){
                            // Any failure while parsing or reading fields is caught and printed,
                            // so a bad reply leaves the list unchanged.
                            e.printStackTrace();
                        }

                    }
                }
        ).apiHit(call,context);

    }

}
