/*
 * Shows the sensitivity details for one lab result on a screen, which is an activity. onCreate
 * reads a DoctorLabDetails from the launching intent, shows its service name, fills the header
 * through init from stored patient data and SelectTabFragment.mObjectForLabDetails, and passes the
 * entry to callApi. callApi builds a RequestSensitivity from the entry's sample id, result id and
 * source and converts it to JSON. When a network is available, webApiGetData posts that JSON and,
 * on a "Success" status, binds the returned sensitivity array to the RecyclerView.
 */
package com.valtefen.vkthpl.LabResult;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valtefen.vkthpl.R;
import com.valtefen.vkthpl.adapter.LabDetailsResponce;
import com.valtefen.vkthpl.adapter.RecyclerViewLabDetailsSensitivity;
import com.valtefen.vkthpl.api.ApiCall;
import com.valtefen.vkthpl.api.ApiDelegates;
import com.valtefen.vkthpl.api.Retrofit2Connector;
import com.valtefen.vkthpl.model.RequestSensitivity;
import com.valtefen.vkthpl.model.ResponseSensitivity;
import com.google.gson.Gson;

import java.util.ArrayList;

import retrofit2.Call;

import utils.CustomToast;
import utils.common_functions.Common_Functions;
import utils.common_functions.Common_SharedPreference;
import utils.common_functions.Common_Strings;

public class LabDetail_Sensitivity extends AppCompatActivity {

    private static FragmentManager fragmentManager;
    private Bundle bundle;
    private TextView titleResult;

    public TextView tv_doctor_name, tv_date, tvSpecilisation;
    public ListView listLabDetails;
    /**
     * These are static, so each onCreate replaces them and every instance of this screen shares
     * the pair made most recently.
     */
    private static Common_Functions com;
    private static Common_SharedPreference mre;
    private TextView tv_name;
    private TextView tv_encounter_no;
    private RecyclerView recyclerView;
    private RecyclerViewLabDetailsSensitivity adapterRecycler;
    private LabDetailAdapter adapter;
    private Context context = this;
    /**
     * onCreate overwrites this with the entry taken from the intent extra.
     */
    private LabDetailsResponce.DoctorLabDetails request = new LabDetailsResponce.DoctorLabDetails();
    private TextView txtServiceName;
    private TextView txtDoctorName;
    private TextView tvReportBy;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lab_report_detail_sensitivity);
        com = new Common_Functions(context);
        mre = new Common_SharedPreference(context);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mre.readDoctorName();
        txtServiceName = (TextView) findViewById(R.id.txt_service_name);
        txtDoctorName = (TextView) findViewById(R.id.txt_doctor_name);
        titleResult = (TextView) findViewById(R.id.txt_tstresult);
        tvReportBy = (TextView) findViewById(R.id.t_doctor);
        recyclerView = (RecyclerView) findViewById(R.id.rv_details_list);
        listLabDetails = (ListView) findViewById(R.id.list_lab_detail);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_encounter_no = (TextView) findViewById(R.id.tv_encounter_no);
        tv_doctor_name = (TextView) findViewById(R.id.tv_doctor_name);
        tv_date = (TextView) findViewById(R.id.tv_date);
        tvSpecilisation = (TextView) findViewById(R.id.tv_specilisation);
         // The intent must carry a DoctorLabDetails under "ObjectLabDetails". With no extras,
         // getExtras() returns null and onCreate throws.
         request = (LabDetailsResponce.DoctorLabDetails) getIntent().getExtras().getSerializable("ObjectLabDetails");
         txtServiceName.setText("" + request.getServiceName());
         init();
        // init runs before callApi, so the header is filled before any request is built.
        callApi(request);
    }


    /**
     * The toolbar's up arrow (home) behaves like the back button and is the only exit this screen
     * wires up itself.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                this.onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Looks the header views up again and fills them. SelectTabFragment.mObjectForLabDetails must
     * be set before this screen opens, because it is read without a null check.
     */
    private void init() {
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_encounter_no = (TextView) findViewById(R.id.tv_encounter_no);
        tv_doctor_name = (TextView) findViewById(R.id.tv_doctor_name);
        tv_date = (TextView) findViewById(R.id.tv_date);
        tvSpecilisation = (TextView) findViewById(R.id.tv_specilisation);
        // Prefixing "" always yields a non-null string, so each of these tests passes and the text
        // is always set. A null value appears as "null".
        if (("" + mre.readPatientName()) != null) {
            tv_name.setText("" + mre.readPatientName());
        }

        if (("" + SelectTabFragment.mObjectForLabDetails.getEncounterId()) != null) {
            tv_encounter_no.setText("Visit Id:-" + SelectTabFragment.mObjectForLabDetails.getEncounterId());
        }
        if (("" + SelectTabFragment.mObjectForLabDetails.getDoctorName()) != null) {
            tv_doctor_name.setText("" + SelectTabFragment.mObjectForLabDetails.getDoctorName());
        }

        if (("" + SelectTabFragment.mObjectForLabDetails.getEncounterDate()) != null) {
            tv_date.setText("" + SelectTabFragment.mObjectForLabDetails.getEncounterDate());
        }
        // Here the value itself is tested, so a null specialization shows as empty text.
        if (Common_Strings.specialization != null) {
            tvSpecilisation.setText("" + Common_Strings.specialization);
        } else {
            tvSpecilisation.setText("");
        }
    }

    /**
     * Only three values from the entry are sent. Each is turned into a string by concatenation, so
     * 42 becomes "42" and a null becomes the text "null".
     */
    private void callApi(LabDetailsResponce.DoctorLabDetails request) {
        boolean isNetAvailable = CustomToast.isNetworkAvailable(context);
        if (isNetAvailable) {
            RequestSensitivity requestSensitivity = new RequestSensitivity();
            requestSensitivity.setDiagSampleId(request.getDiagSampleId()+"");
            requestSensitivity.setResultId(request.getResultId()+"");
            requestSensitivity.setSource(request.getSource()+"");
            Gson gson = new Gson();
            // Gson serializes RequestSensitivity by its field names, which gives the JSON body
            // later sent through SensitivityDetails.
            String jsonObject2 = gson.toJson(requestSensitivity);
            Log.e("request", jsonObject2);
            webApiGetData(jsonObject2);
        } else {
            // Without a network, a long toast is shown, no request is made and the list stays
            // empty.
            Toast.makeText(context, "Network do not available", Toast.LENGTH_LONG).show();
        }
    }

    private void webApiGetData(String jsonObj) {
        ApiDelegates RestClient = Retrofit2Connector.initRetrofit("new").create(ApiDelegates.class);
        Call<String> call = RestClient.SensitivityDetails(jsonObj);
        new ApiCall(new ApiCall.OnApiResult<String>() {
            @Override
            public void onResult(String result, String message) {
                try {
                    Gson gson = new Gson();
                    ResponseSensitivity labDetailsResponce = new ResponseSensitivity();
                    ArrayList<ResponseSensitivity.ArraySensitivity> arList = new ArrayList<>();
                    ResponseSensitivity myResponse = gson.fromJson(result, labDetailsResponce.getClass());
                    // The sensitivity array reaches the adapter unchanged. A null parsed response
                    // already throws at this call and ends in the catch below.
                    ArrayList<ResponseSensitivity.ArraySensitivity> labDetailsList = myResponse.getSensitivityDetailsarray();
                    Log.e("Response", result);
                    if (myResponse != null) {
                        if (myResponse.getStatus().equals("Success")) {
                            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                            recyclerView.setLayoutManager(layoutManager);
                            adapterRecycler  = new RecyclerViewLabDetailsSensitivity(context,labDetailsList);
                            recyclerView.setAdapter(adapterRecycler);
                        } else {
                            // Any status other than "Success" shows the server's msg in a short
                            // toast; a null msg appears as "null".
                            Toast.makeText(context, myResponse.getMsg() + "", Toast.LENGTH_SHORT).show();

                        }

                    }
                } catch (Exception e) {
                    // A failure in parsing or binding is only printed, and no rows are shown.
                    e.printStackTrace();
                }
            }
        }).apiHit(call, context);
    }
}
