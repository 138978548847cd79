/*
 * Shows the sensitivity results for one lab test. onCreate takes the DoctorLabDetails passed under
 * "ObjectLabDetails", shows its service name, fills the patient header from shared preferences and
 * calls callApi. callApi acts only when a network is reported: it builds a RequestSensitivity from
 * the sample id, result id and source, turns it into JSON and sends it through SensitivityDetails.
 * webApiGetData parses the reply and binds the list to the RecyclerView when the status is
 * "Success"; otherwise it shows the server message.
 */
package com.valtefen.vkthpl;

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

import com.valtefen.vkthpl.adapter.LabDetailAdapter;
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
    private Context context = this;
    private RecyclerView recyclerView;
    private TextView titleResult;
    private Bundle bundle;
    private TextView tvReportBy;

    public ListView listLabDetails;
    public TextView tvSpecilisation, tv_date, tv_doctor_name;
    private static FragmentManager fragmentManager;
    private LabDetailAdapter adapter;
    /**
     * Static, like com_2, so each onCreate replaces the one instance shared by all instances.
     */
    private static Common_SharedPreference mre;
    private static Common_Functions com_2;
    private TextView txtServiceName;
    private TextView txtDoctorName;
    private RecyclerViewLabDetailsSensitivity adapterRecycler;
    private TextView tv_name;
    private TextView tv_encounter_no;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lab_report_detail_sensitivity);
        com_2 = new Common_Functions(context);
        mre = new Common_SharedPreference(context);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Shows the up arrow, whose tap arrives in onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        String doctName = mre.readDoctorName();
        txtServiceName = (TextView) findViewById(R.id.txt_service_name);
        txtDoctorName = (TextView) findViewById(R.id.txt_doctor_name);
        titleResult = (TextView) findViewById(R.id.txt_tstresult);
        tvReportBy = (TextView) findViewById(R.id.t_doctor);
        recyclerView = findViewById(R.id.rv_details_list);
        listLabDetails = (ListView) findViewById(R.id.list_lab_detail);
        tv_name = findViewById(R.id.tv_name);
        tv_encounter_no = findViewById(R.id.tv_encounter_no);
        tv_doctor_name = findViewById(R.id.tv_doctor_name);
        tv_date = findViewById(R.id.tv_date);
        tvSpecilisation = findViewById(R.id.tv_specilisation);

        // The launching intent must carry extras holding a DoctorLabDetails under
        // "ObjectLabDetails"; missing extras or a missing key make the following lines throw.
        request = (LabDetailsResponce.DoctorLabDetails) getIntent().getExtras().getSerializable("ObjectLabDetails");

        txtServiceName.setText("" + request.getServiceName());
        // init runs after the service name is shown and before the request, so the header is
        // filled even when no network is available.
        init();
        callApi(request);

    }

    private void init() {
        tv_name = findViewById(R.id.tv_name);
        tv_encounter_no = findViewById(R.id.tv_encounter_no);
        tv_doctor_name = findViewById(R.id.tv_doctor_name);
        tv_date = findViewById(R.id.tv_date);
        tvSpecilisation = findViewById(R.id.tv_specilisation);
        // The concatenation is never null, so each text is always set; a null stored value shows
        // as "null".
        if ("" + mre.readPatientName() != null) {
            tv_name.setText("" + mre.readPatientName());
        }
        if ("" + mre.readEncounterId() != null) {
            tv_encounter_no.setText("Visit Id:-" + mre.readEncounterId());
        }

        if ("" + mre.readDoctorName() != null) {
            tv_doctor_name.setText("" + mre.readDoctorName());
        }
        if ("" + mre.readEncounterDate() != null) {
            tv_date.setText("" + mre.readEncounterDate());
        }
        if (Common_Strings.specialization != null) {
            tvSpecilisation.setText("" + Common_Strings.specialization);
        } else {
            tvSpecilisation.setText("");
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Starts as an empty object and is replaced in onCreate by the object from the intent.
     */
    private LabDetailsResponce.DoctorLabDetails request = new LabDetailsResponce.DoctorLabDetails();

    private void callApi(LabDetailsResponce.DoctorLabDetails request) {
        if (CustomToast.isNetworkAvailable(context)) {

            RequestSensitivity requestSensitivity = new RequestSensitivity();
            // Each value is prefixed with "" so it is sent as a string; a null field becomes
            // "null".
            requestSensitivity.setDiagSampleId("" + request.getDiagSampleId());
            requestSensitivity.setResultId("" + request.getResultId());
            requestSensitivity.setSource("" + request.getSource());
            Gson gsonReq = new Gson();
            String json = gsonReq.toJson(requestSensitivity);
            Log.e("request", json);
            webApiGetData(json);
        } else {
            // Without a network no request is made and the list stays empty.
            Toast.makeText(context, "Network do not available", Toast.LENGTH_LONG).show();
        }
    }

    private void webApiGetData(final String json) {
        ApiDelegates apiDelegates = Retrofit2Connector.initRetrofit("new").create(ApiDelegates.class);
        // The JSON text itself is the call's argument; the callback below is handed to ApiCall
        // together with this call through apiHit.
        Call<String> call = apiDelegates.SensitivityDetails(json);
        new ApiCall(new ApiCall.OnApiResult<String>() {
            @Override
            public void onResult(String response, String error) {
                try {
                    Gson gson1 = new Gson();
                    ResponseSensitivity tstReportResponce = new ResponseSensitivity();
                    ArrayList<ResponseSensitivity.ArraySensitivity> arraySensitivityNormal = new ArrayList<>();
                    // Gson returns null for a null response, and then nothing is shown; malformed
                    // JSON throws and is only printed by the catch.
                    tstReportResponce = gson1.fromJson(response, tstReportResponce.getClass());
                    // The list may be null when the reply has no sensitivity array; it is passed
                    // to the adapter as it is.
                    arraySensitivityNormal = tstReportResponce != null ? tstReportResponce.getSensitivityDetailsarray() : null;


                    Log.e("Response", "" + response);
                    if (tstReportResponce != null) {
                        // The status must equal "Success" exactly, case included; a null status
                        // throws and is caught below.
                        if (tstReportResponce.getStatus().equals("Success")) {
                            // The layout manager is set here, on a successful reply, rather than
                            // in onCreate.
                            LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
                            recyclerView.setLayoutManager(mLayoutManager);
                            adapterRecycler = new RecyclerViewLabDetailsSensitivity(context, arraySensitivityNormal);
                            recyclerView.setAdapter(adapterRecycler);
                        } else {
                            Toast.makeText(context, "" + tstReportResponce.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }).apiHit(call, context);
    }
}
