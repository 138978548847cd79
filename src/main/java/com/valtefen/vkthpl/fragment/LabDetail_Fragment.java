/*
 * Activity screen that shows the detail rows of one lab report. onCreate reads a LabDetailsRequest
 * from the launching intent, turns it into JSON with Gson, fills the patient header through init,
 * then hands the JSON to callApi. callApi checks connectivity, and webApiGetData sends the JSON
 * through ApiDelegates.PatientLabInfoDetails. The ApiCall callback parses the reply into
 * LabDetailsResponce and, when the status is "Success", binds its DoctorLabDetails list to the
 * RecyclerView through RecyclerViewLabDetails. The toolbar's up arrow returns through
 * onBackPressed.
 */
package com.valtefen.vkthpl.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valtefen.vkthpl.LabResult.SelectTabFragment;
import com.valtefen.vkthpl.R;
import com.valtefen.vkthpl.adapter.LabDetailAdapter;
import com.valtefen.vkthpl.adapter.LabDetailsResponce;
import com.valtefen.vkthpl.adapter.RecyclerViewLabDetails;
import com.valtefen.vkthpl.api.ApiCall;
import com.valtefen.vkthpl.api.ApiDelegates;
import com.valtefen.vkthpl.api.Retrofit2Connector;
import com.valtefen.vkthpl.model.LabDetailsRequest;
import com.google.gson.Gson;

import java.util.ArrayList;

import retrofit2.Call;

import utils.CustomToast;
import utils.common_functions.Common_Functions;
import utils.common_functions.Common_SharedPreference;
import utils.common_functions.Common_Strings;

public class LabDetail_Fragment extends AppCompatActivity {

    /**
     * These three fields are static, so one object is shared by every instance of this class; each
     * onCreate replaces commonFunctions and sharedPreference with objects built on the newest
     * activity.
     */
    private static Common_Functions commonFunctions;
    private static Common_SharedPreference sharedPreference;
    private static FragmentManager fragmentManager;
    private LabDetailAdapter adapter;
    private Bundle bundle;
    public TextView tv_doctor_name, tv_date, tvSpecilisation;
    public ListView listLabDetails;
    private TextView txtServiceName, txtDoctorName, titleResult, tv_name, tv_encounter_no, tvReportBy;
    private RecyclerView recyclerView;
    private LabDetailsRequest request = new LabDetailsRequest();
    private RecyclerViewLabDetails adapterRecycler;
    /**
     * Set when the instance is constructed, so it is this activity; it feeds the network check,
     * toasts, layout manager and adapter.
     */
    private Context context = this;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lab_report_detail);
        commonFunctions = new Common_Functions(context);
        sharedPreference = new Common_SharedPreference(context);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar only after setSupportActionBar on the line
        // above, so these two calls must stay in this order.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        sharedPreference.readDoctorName();
        txtServiceName = (TextView) findViewById(R.id.txt_service_name);
        txtDoctorName = (TextView) findViewById(R.id.txt_doctor_name);
        titleResult = (TextView) findViewById(R.id.txt_tstresult);
        tvReportBy = (TextView) findViewById(R.id.t_doctor);
        titleResult.setText("Result/Unit/Range");
        recyclerView = (RecyclerView) findViewById(R.id.rv_details_list);
        listLabDetails = (ListView) findViewById(R.id.list_lab_detail);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_encounter_no = (TextView) findViewById(R.id.tv_encounter_no);
        tv_doctor_name = (TextView) findViewById(R.id.tv_doctor_name);
        tv_date = (TextView) findViewById(R.id.tv_date);
        tvSpecilisation = (TextView) findViewById(R.id.tv_specilisation);
        // Precondition: the intent must carry extras with a serializable LabDetailsRequest under
        // "ObjectLabDetails"; missing extras fail here, and a missing object fails at
        // getServiceName below.
        request = (LabDetailsRequest) getIntent().getExtras().getSerializable("ObjectLabDetails");
        Gson gson = new Gson();
        // The same JSON string is logged and then sent as the request argument, so the server
        // receives exactly what appears in the log.
        String requestData = gson.toJson(request);
        Log.e("request", requestData);
        txtServiceName.setText(request.getServiceName() + "");
        // init reads request.getEncodedDate, so it must run after request is assigned above; the
        // header is filled before the network call starts.
        init();
        callApi(requestData);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the toolbar home item is handled here; every other item goes to the superclass,
        // which returns its own result.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Fills the header from three sources: patient name and encounter id from shared preferences,
     * doctor name from the static SelectTabFragment.mObjectForLabDetails, which must be set before
     * this screen opens, and the date from the request.
     */
    private void init() {
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_encounter_no = (TextView) findViewById(R.id.tv_encounter_no);
        tv_doctor_name = (TextView) findViewById(R.id.tv_doctor_name);
        tv_date = (TextView) findViewById(R.id.tv_date);
        tvSpecilisation = (TextView) findViewById(R.id.tv_specilisation);

        if (sharedPreference.readPatientName() + "" != null) {
            tv_name.setText(sharedPreference.readPatientName() + "");
        }
        if (sharedPreference.readEncounterId() + "" != null) {
            // The id is shown with a fixed prefix, so an encounter id of 1234 displays as "Visit
            // Id:-1234".
            tv_encounter_no.setText("Visit Id:-" + sharedPreference.readEncounterId());
        }
        if (SelectTabFragment.mObjectForLabDetails.getDoctorName() + "" != null) {
            tv_doctor_name.setText(SelectTabFragment.mObjectForLabDetails.getDoctorName() + "");
        }
        if (request.getEncodedDate() + "" != null) {
            tv_date.setText("" + request.getEncodedDate());
        }

        // specialization is a static shared string; when it is null the field is cleared rather
        // than left with old text.
        if (Common_Strings.specialization != null) {
            tvSpecilisation.setText(Common_Strings.specialization + "");
        } else {
            tvSpecilisation.setText("");
        }
    }

    private void callApi(String requestData) {
        // When offline, only a long toast is shown; no request is sent and nothing retries later.
        if (CustomToast.isNetworkAvailable(context)) {
            webApiGetData(requestData);
        } else {
            Toast.makeText(context, "Network do not available", Toast.LENGTH_LONG).show();
        }

    }

    private void webApiGetData(String requestData) {
        ApiDelegates mApiDelegates = Retrofit2Connector.initRetrofit("new").create(ApiDelegates.class);
        Call<String> call = mApiDelegates.PatientLabInfoDetails(requestData);
        new ApiCall(new ApiCall.OnApiResult<String>() {
            @Override
            public void onResult(String result, String s) {
                try {
                    Gson gson = new Gson();
                    LabDetailsResponce res = new LabDetailsResponce();
                    ArrayList<LabDetailsResponce.DoctorLabDetails> myLabDetailList = new ArrayList<>();
                    // Gson builds a fresh LabDetailsResponce from the raw reply, replacing the
                    // empty one created above.
                    res = gson.fromJson(result, res.getClass());
                    myLabDetailList = res.getDoctorLabDetails();
                    LabDetailsResponce.DoctorLabDetails emptyDoctorDtls = new LabDetailsResponce.DoctorLabDetails();
                    Log.e("Response", result);

                    if (res != null) {
                        // The status must equal "Success" exactly, case included; any other status
                        // shows the server's message in a short toast and leaves the list empty.
                        if (res.getStatus().equals("Success")) {
                            // A blank DoctorLabDetails is appended as the last row, so 3 results
                            // give the adapter 4 items; because it is appended first, get(0) below
                            // still finds an entry when the server returns an empty list.
                            myLabDetailList.add(emptyDoctorDtls);
                            // The report-by line is hidden, yet its text is still filled from the
                            // first row's provider.
                            tvReportBy.setVisibility(View.GONE);
                            tvReportBy.setText("Reported By :" + myLabDetailList.get(0).getProvider());
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                            recyclerView.setLayoutManager(linearLayoutManager);
                            adapterRecycler = new RecyclerViewLabDetails(context, myLabDetailList);
                            recyclerView.setAdapter(adapterRecycler);
                        } else {
                            Toast.makeText(context, res.getMsg() + "", Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                    // Any failure in parsing or binding is only printed; the user sees no message
                    // and the list stays empty.
                    e.printStackTrace();
                }
            }
        }).apiHit(call, context);
    }
}
