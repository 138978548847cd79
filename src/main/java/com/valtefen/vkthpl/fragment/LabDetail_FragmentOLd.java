/*
 * Fragment that shows one lab report's detail rows inside LandingPage_Activity. onCreateView
 * inflates the layout, reads a LabDetailsRequest from the fragment arguments, and rewires the
 * activity's static header and bottom-tab views so that the back image and the title both return
 * to LabReport_Fragment. It then fills the patient header from shared preferences and static
 * Common_Strings values, and calls callApi, which checks connectivity before webApiGetData posts
 * the request JSON through Retrofit. On a "Success" reply the LabDetail rows are bound to the
 * ListView through LabDetailAdapter. getLabDetail is a second loader that posts through
 * Async_Task_Post, parses a JSON array field by field into LabDetailListPojo objects, and
 * refreshes the adapter.
 */
package com.valtefen.vkthpl.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valtefen.vkthpl.LabReport_Fragment;
import com.valtefen.vkthpl.LandingPage_Activity;
import com.valtefen.vkthpl.R;
import com.valtefen.vkthpl.adapter.LabDetailAdapter;
import com.valtefen.vkthpl.adapter.RecyclerViewLabDetails;
import com.valtefen.vkthpl.api.ApiCall;
import com.valtefen.vkthpl.api.ApiDelegates;
import com.valtefen.vkthpl.api.Retrofit2Connector;
import com.valtefen.vkthpl.model.LabDetailsRequest;
import com.valtefen.vkthpl.model.LabDetailsResponce;
import com.valtefen.vkthpl.pojo.LabDetailListPojo;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

import utils.asynctask.Async_Task_Post;
import utils.common_functions.Common_Functions;
import utils.common_functions.Common_SharedPreference;
import utils.common_functions.Common_Strings;

public class LabDetail_FragmentOLd extends Fragment {

    /**
     * context and fragmentManager belong to this fragment instance. Each onCreateView sets them
     * from the current activity.
     */
    private Context context;
    private Common_Functions commonFunctions;
    private FragmentManager fragmentManager;
    /**
     * getLabDetail clears and refills this list in place and then calls notifyDataSetChanged, so
     * the list must already exist and adapter must be bound to this same list before that callback
     * runs.
     */
    private ArrayList<LabDetailListPojo> myLabDetailList;
    /**
     * Created fresh on every successful reply in webApiGetData; getLabDetail only notifies
     * whatever adapter is current.
     */
    private LabDetailAdapter adapter;
    private Bundle bundle;
    public TextView tv_doctor_name, tv_date, tvSpecilisation;
    private TextView txtServiceName, txtDoctorName, titleResult, tv_name, tv_encounter_no, tvReportBy;
    public ListView listLabDetails;
    private Common_SharedPreference sharedPreference;
    private RecyclerView recyclerView;
    /**
     * Replaced in onCreateView by the object taken from the arguments.
     */
    private LabDetailsRequest request = new LabDetailsRequest();
    private RecyclerViewLabDetails adapterRecycler;

    public void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to
        // container itself.
        View view = inflater.inflate(R.layout.lab_report_detail, container, false);
        context = getActivity();
        // getSupportFragmentManager requires the host to be a FragmentActivity; this manager is
        // what both navigation listeners below use to swap fragments.
        fragmentManager = getActivity().getSupportFragmentManager();
        commonFunctions = new Common_Functions(context);
        sharedPreference = new Common_SharedPreference(context);

        txtServiceName = (TextView) view.findViewById(R.id.txt_service_name);
        txtDoctorName = (TextView) view.findViewById(R.id.txt_doctor_name);
        titleResult = (TextView) view.findViewById(R.id.txt_tstresult);
        tvReportBy = (TextView) view.findViewById(R.id.t_doctor);
        titleResult.setText("Result/Unit/Range");
        recyclerView = (RecyclerView) view.findViewById(R.id.rv_details_list);
        listLabDetails = (ListView) view.findViewById(R.id.list_lab_detail);
        tv_name = (TextView) view.findViewById(R.id.tv_name);
        tv_encounter_no = (TextView) view.findViewById(R.id.tv_encounter_no);
        tv_doctor_name = (TextView) view.findViewById(R.id.tv_doctor_name);
        tv_date = (TextView) view.findViewById(R.id.tv_date);
        tvSpecilisation = (TextView) view.findViewById(R.id.tv_specilisation);

        bundle = this.getArguments();
        // Precondition: the fragment must be created with arguments holding a serializable
        // LabDetailsRequest under "ObjectLabDetails"; missing arguments fail on this line.
        request = (LabDetailsRequest) bundle.getSerializable("ObjectLabDetails");
        Gson gson = new Gson();
        String requestData = gson.toJson(request);
        Log.e("request", requestData);

        // These are static views of LandingPage_Activity, so the activity must have created them
        // before this fragment's view is built; this screen shows the back image and header and
        // hides the main and inside panels.
        LandingPage_Activity.imagePower.setVisibility(View.VISIBLE);
        LandingPage_Activity.viewMain.setVisibility(View.GONE);
        LandingPage_Activity.viewInside.setVisibility(View.GONE);
        LandingPage_Activity.riHeader.setVisibility(View.VISIBLE);
        LandingPage_Activity.imageBack.setVisibility(View.VISIBLE);

        LandingPage_Activity.txtMenu.setText("Report Description");

        // The three other bottom tabs are reset to white icons and white text, and only the lab
        // report tab is highlighted in blue below, so the tab bar marks lab reports as current.
        LandingPage_Activity.imageBookAppointment.setImageResource(R.mipmap.ic_book_apt_white);
        LandingPage_Activity.txtBookAppintment.setTextColor(getResources().getColor(R.color.white));

        LandingPage_Activity.imageCaseSheet.setImageResource(R.mipmap.ic_casesheet_white);
        LandingPage_Activity.txtCaseSheet.setTextColor(getResources().getColor(R.color.white));

        LandingPage_Activity.imageCancelAppointment.setImageResource(R.mipmap.ic_view_appointment_white);
        LandingPage_Activity.txtCancelAppointment.setTextColor(getResources().getColor(R.color.white));

        LandingPage_Activity.imageLabReport.setImageResource(R.mipmap.ic_lab_report);
        LandingPage_Activity.txtLabReport.setTextColor(getResources().getColor(R.color.blue_background));

        // The listener stays on the shared static view after this fragment leaves, until another
        // screen sets its own; each tap installs a new LabReport_Fragment rather than popping
        // back.
        LandingPage_Activity.imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LandingPage_Activity.Changing_Fragment(fragmentManager, new LabReport_Fragment());
            }
        });

        // Tapping the title does the same as the back image.
        LandingPage_Activity.txtMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LandingPage_Activity.Changing_Fragment(fragmentManager, new LabReport_Fragment());
            }
        });

        txtServiceName.setText(request.getServiceName() + "");

        // Header texts come from shared preferences, except the doctor name, which comes from the
        // static Common_Strings.doctorName.
        if (sharedPreference.readPatientFirstName() + "" != null) {
            tv_name.setText(sharedPreference.readPatientName() + "");
        }
        if (sharedPreference.readEncounterId() + "" != null) {
            tv_encounter_no.setText("Visit Id:-" + sharedPreference.readEncounterId());
        }
        if (sharedPreference.readDoctorName() + "" != null) {
            tv_doctor_name.setText(Common_Strings.doctorName + "");
        }
        if (sharedPreference.readSelectedDate() + "" != null) {
            tv_date.setText(sharedPreference.readEncounterDate() + "");
        }

        if (Common_Strings.specialization != null) {
            tvSpecilisation.setText(Common_Strings.specialization + "");
        } else {
            tvSpecilisation.setText("");
        }

        // The header is fully filled before the request starts, and the view is returned after
        // callApi has been called.
        callApi(requestData);
        return view;
    }

    /**
     * Posts values with the manual hit type through Async_Task_Post and builds the rows from the
     * JSON array it returns.
     */
    private void getLabDetail(final String values) {
        Async_Task_Post mAsyncTask = new Async_Task_Post(context,
                commonFunctions.getString(R.string.strHitType_Manual), false);
        mAsyncTask.execute(values);
        mAsyncTask.setPostDataDownloadListener(new Async_Task_Post.PostDataDownloadListener() {
            @Override
            public void dataDownloadedSuccessfully(String data) {
                System.out.println("Lab Detail Response : " + data);
                System.out.println("New Response.." + data);
                try {

                    JSONObject jsonObject;
                    // The reply must be a top-level JSON array; a JSON object or plain text throws
                    // JSONException, which is caught below and only printed.
                    JSONArray jsonarray = new JSONArray(data);

                    // An empty array shows the error dialog and leaves the current rows untouched;
                    // only a non-empty array clears and rebuilds them.
                    if (jsonarray.length() > 0) {
                        myLabDetailList.clear();
                        for (int i = 0; i < jsonarray.length(); i++) {
                            jsonObject = jsonarray.getJSONObject(i);
                            // A null element shows the error dialog but the loop continues, so the
                            // other elements are still added.
                            if (jsonObject != null) {
                                LabDetailListPojo detailsListPojo = new LabDetailListPojo();
                                // Each key is copied only when present, so absent keys keep the
                                // setter's default; for example {"ParameterName":"A","Unit":"B"}
                                // yields a row with only those two fields set.
                                if (jsonObject.has("AbnormalValue")) {
                                    detailsListPojo.setAbnormalValue(jsonObject.getString("AbnormalValue"));
                                }
                                if (jsonObject.has("ErrorMessage")) {
                                    detailsListPojo.setErrorMessage(jsonObject.getString("ErrorMessage"));
                                }
                                if (jsonObject.has("FieldId")) {
                                    detailsListPojo.setFieldId(jsonObject.getString("FieldId"));
                                }
                                if (jsonObject.has("FindingRemarks")) {
                                    detailsListPojo.setFindingRemarks(jsonObject.getString("FindingRemarks"));
                                }
                                if (jsonObject.has("LimitType")) {
                                    detailsListPojo.setLimitType(jsonObject.getString("LimitType"));
                                }
                                if (jsonObject.has("MaxPanicValue")) {
                                    detailsListPojo.setMaxPanicValue(jsonObject.getString("MaxPanicValue"));
                                }
                                if (jsonObject.has("Maxrange")) {
                                    System.out.println("Maxrange.." + jsonObject.getString("Maxrange"));
                                    detailsListPojo.setMaxrange(jsonObject.getString("Maxrange"));
                                }
                                if (jsonObject.has("MinPanicValue")) {
                                    detailsListPojo.setMinPanicValue(jsonObject.getString("MinPanicValue"));
                                }
                                if (jsonObject.has("MinVal")) {
                                    detailsListPojo.setMinVal(jsonObject.getString("MinVal"));
                                }
                                if (jsonObject.has("ParameterName")) {
                                    detailsListPojo.setParameterName(jsonObject.getString("ParameterName"));
                                }
                                if (jsonObject.has("ReferenceRange")) {
                                    detailsListPojo.setReferenceRange(jsonObject.getString("ReferenceRange"));
                                }
                                if (jsonObject.has("Remarks")) {
                                    detailsListPojo.setRemarks(jsonObject.getString("Remarks"));
                                }
                                if (jsonObject.has("ReportType")) {
                                    detailsListPojo.setReportType(jsonObject.getString("ReportType"));
                                }
                                if (jsonObject.has("ResultText")) {
                                    detailsListPojo.setResultText(jsonObject.getString("ResultText"));
                                }
                                if (jsonObject.has("Sequence")) {
                                    detailsListPojo.setSequence(jsonObject.getString("Sequence"));
                                }
                                if (jsonObject.has("ServiceName")) {
                                    detailsListPojo.setServiceName(jsonObject.getString("ServiceName"));
                                }
                                if (jsonObject.has("SpecialReferenceRange")) {
                                    detailsListPojo.setSpecialReferenceRange(jsonObject.getString("SpecialReferenceRange"));
                                }
                                if (jsonObject.has("Stage")) {
                                    detailsListPojo.setStage(jsonObject.getString("Stage"));
                                }
                                if (jsonObject.has("Symbol")) {
                                    detailsListPojo.setSymbol(jsonObject.getString("Symbol"));
                                }
                                if (jsonObject.has("Unit")) {
                                    System.out.println("Unit.." + jsonObject.getString("Unit"));
                                    detailsListPojo.setUnit(jsonObject.getString("Unit"));
                                }

                                // Rows keep the server's array order; no sorting by Sequence is
                                // done here.
                                myLabDetailList.add(detailsListPojo);

                            } else {
                                commonFunctions.showTypeErrorDialog(getString(R.string.strAlertMessage_Exception));
                            }
                        }
                        // The adapter is notified once, after the whole array is parsed, not once
                        // per row.
                        adapter.notifyDataSetChanged();
                    } else {
                        commonFunctions.showTypeErrorDialog(getString(R.string.strAlertMessage_Exception));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    System.out.println("Exception: " + e.toString());
                }
            }
        });
    }

    private void callApi(String requestData) {
        // Connectivity is checked through Common_Functions here; when offline, the
        // strAlertMessage_NetProb text is toasted and nothing is sent.
        if (commonFunctions.isNetworkAvailable()) {
            webApiGetData(requestData);
        } else {
            Toast.makeText(context, commonFunctions.getString(R.string.strAlertMessage_NetProb), Toast.LENGTH_LONG).show();
        }

    }

    private void webApiGetData(String requestData) {
        // Builds the Retrofit client and the ApiDelegates proxy on each call; the string passed to
        // initRetrofit is used as it stands.
        ApiDelegates mApiDelegates = Retrofit2Connector.initRetrofit("new").create(ApiDelegates.class);
        Call<String> call = mApiDelegates.PatientLabInfoDetails(requestData);
        new ApiCall(new ApiCall.OnApiResult<String>() {
            @Override
            public void onResult(String result, String s) {
                try {
                    Gson gson = new Gson();
                    LabDetailsResponce res = new LabDetailsResponce();
                    // This local list shadows the field of the same name, so the field that
                    // getLabDetail fills is not touched by this path.
                    ArrayList<LabDetailsResponce.LabDetail> myLabDetailList = new ArrayList<>();
                    res = gson.fromJson(result, res.getClass());
                    myLabDetailList = res.getLabDetails();
                    LabDetailsResponce.LabDetail emptyDoctorDtls = new LabDetailsResponce.LabDetail();
                    Log.e("Response", result);

                    if (res != null) {
                        // The status must equal "Success" exactly; any other status toasts the
                        // server message and leaves the list view as it was.
                        if (res.getStatus().equals("Success")) {
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                            // get(0) runs before the blank row is added, so an empty result list
                            // throws here, and the catch below shows the exception toast.
                            tvReportBy.setText("Reported By :" + myLabDetailList.get(0).getProvider());
                            // A blank LabDetail is appended after the real rows, so 3 results give
                            // the list view 4 rows.
                            myLabDetailList.add(emptyDoctorDtls);
                            // The RecyclerView receives a layout manager, but the rows are shown
                            // in listLabDetails.
                            recyclerView.setLayoutManager(linearLayoutManager);
                            // These rows are LabDetail, which LabDetailAdapter shows in the list view.
                            adapter = new LabDetailAdapter(context, myLabDetailList, fragmentManager);
                            listLabDetails.setAdapter(adapter);
                            listLabDetails.setVisibility(View.VISIBLE);
                        } else {
                            Toast.makeText(context, res.getMsg() + "", Toast.LENGTH_SHORT).show();
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // Unlike the parsing path in getLabDetail, failures here also tell the user
                    // with a short toast of the generic exception message.
                    Toast.makeText(context, commonFunctions.getString(R.string.strAlertMessage_Exception), Toast.LENGTH_SHORT).show();
                }
            }
        }).apiHit(call, context);
    }
}
