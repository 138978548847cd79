/*
 * Shows one lab report's detailed results on a screen, which is an activity despite its name.
 * onCreate reads a LabDetailsRequest from the launching intent, converts it to JSON, and fills the
 * header through init from stored patient data and the shared
 * SelectTabFragment.mObjectForLabDetails. It then passes the JSON to callApi, which checks
 * connectivity and hands it to webApiGetData. webApiGetData posts the JSON and, on a "Success"
 * status, binds the returned rows to the RecyclerView, with the reporting provider shown above
 * them.
 */
package com.valtefen.vkthpl.LabResult;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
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
import com.valtefen.vkthpl.adapter.RecyclerViewLabDetails;
import com.valtefen.vkthpl.api.ApiCall;
import com.valtefen.vkthpl.api.ApiDelegates;
import com.valtefen.vkthpl.api.Retrofit2Connector;
import com.google.gson.Gson;

import java.util.ArrayList;

import retrofit2.Call;

import utils.CustomToast;
import utils.common_functions.Common_Functions;
import utils.common_functions.Common_SharedPreference;
import utils.common_functions.Common_Strings;

public class LabDetail_Fragment extends AppCompatActivity {

    private static FragmentManager fragmentManager;
    private Bundle bundle;
    private TextView titleResult;
    private ImageView imageView;
    public TextView tv_doctor_name, tv_date, tvSpecilisation;

    public ListView listLabDetails;
    /**
     * com and mre are static, so each onCreate replaces them and every instance of this screen
     * shares the pair made most recently.
     */
    private static Common_Functions com;
    private static Common_SharedPreference mre;
    private TextView tv_name;
    private TextView tv_encounter_no;
    private RecyclerView recyclerView;
    private RecyclerViewLabDetails adapterRecycler;
    private LabDetailAdapter adapter;
    /**
     * The field initialiser runs on the activity instance itself, which then serves as the Context
     * for every view, toast and API call here.
     */
    private Context context = this;
    private LabDetailsRequest request = new LabDetailsRequest();
    private TextView txtServiceName;
    private TextView txtDoctorName;
    private TextView tvReportBy;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lab_report_detail);
        com = new Common_Functions(context);
        mre = new Common_SharedPreference(context);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mre.readDoctorName();
        imageView = (ImageView) findViewById(R.id.img_back);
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
        // The launching intent must carry a LabDetailsRequest under "ObjectLabDetails". With no
        // extras, getExtras() returns null and onCreate throws.
        request = (LabDetailsRequest) getIntent().getExtras().getSerializable("ObjectLabDetails");
        Gson gson = new Gson();
        // Gson builds this JSON from LabDetailsRequest's field names, and the same string becomes
        // the request body passed to callApi below.
        String jsonObject2 = gson.toJson(request);
        Log.e("request", jsonObject2);
        txtServiceName.setText("" + request.getServiceName());
        // The back image closes the screen directly, without going through onBackPressed.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        init();
        callApi(jsonObject2);
    }


    /**
     * The toolbar's up arrow (home) behaves like the back button, and every other item falls
     * through to the default handling.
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
     * Looks the header views up again, after onCreate already did, and fills them.
     * SelectTabFragment.mObjectForLabDetails must already be set when this screen opens, because
     * it is read without a null check.
     */
    private void init() {
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_encounter_no = (TextView) findViewById(R.id.tv_encounter_no);
        tv_doctor_name = (TextView) findViewById(R.id.tv_doctor_name);
        tv_date = (TextView) findViewById(R.id.tv_date);
        tvSpecilisation = (TextView) findViewById(R.id.tv_specilisation);
        // Prefixing "" always yields a non-null string, so each of these tests passes and the text
        // is always set. A null value appears as the text "null".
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
     * Without a network, only a long toast is shown, no request is made and the list stays empty.
     */
    private void callApi(String jsonObject) {
        boolean isNetAvailable = CustomToast.isNetworkAvailable(context);
        if (isNetAvailable) {
            webApiGetData(jsonObject);
        } else {
            Toast.makeText(context, "Network do not available", Toast.LENGTH_LONG).show();
        }
    }

    private void webApiGetData(String jsonObj) {
        ApiDelegates RestClient = Retrofit2Connector.initRetrofit("new").create(ApiDelegates.class);
        // The callback below receives the response as a String and parses it with Gson into
        // LabDetailsResponce.
        Call<String> call = RestClient.PatientLabInfoDetails(jsonObj);
        new ApiCall(new ApiCall.OnApiResult<String>() {
            @Override
            public void onResult(String result, String message) {
                try {
                    Gson gson = new Gson();
                    LabDetailsResponce labDetailsResponce = new LabDetailsResponce();
                    ArrayList<LabDetailsResponce.DoctorLabDetails> arList = new ArrayList<>();
                    LabDetailsResponce myResponse = gson.fromJson(result, labDetailsResponce.getClass());
                   ArrayList<LabDetailsResponce.DoctorLabDetails> labDetailsList = myResponse.getDoctorLabDetails();
                    LabDetailsResponce.DoctorLabDetails details = new LabDetailsResponce.DoctorLabDetails();
                    Log.e("Response", result);
                    if (myResponse != null) {
                        if (myResponse.getStatus().equals("Success")) {
                            // Appends a new, empty DoctorLabDetails to the end of the received
                            // list, so the adapter gets one more item than the server sent. When
                            // the server list is empty, index 0 on the next line is that empty
                            // entry, and its provider is what gets shown.
                            labDetailsList.add(details);
                            tvReportBy.setText("Reported By :"+labDetailsList.get(0).getProvider());
                            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                            recyclerView.setLayoutManager(layoutManager);
                            adapterRecycler  = new RecyclerViewLabDetails(context,labDetailsList);
                            recyclerView.setAdapter(adapterRecycler);
                        } else {
                            // Any status other than "Success" shows the server's msg in a short
                            // toast; a null msg appears as "null".
                            Toast.makeText(context, myResponse.getMsg() + "", Toast.LENGTH_SHORT).show();

                        }

                    }
                } catch (Exception e) {
                    // A failure in parsing or binding, including a null parsed response reaching
                    // getDoctorLabDetails above, is only printed, and no rows are shown.
                    e.printStackTrace();
                }
            }
        }).apiHit(call, context);
    }
}
