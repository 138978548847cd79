package com.valtefen.vkthpl.ProgressNode;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.valtefen.vkthpl.R;
import com.valtefen.vkthpl.api.ApiCall;
import com.valtefen.vkthpl.api.ApiDelegates;
import com.valtefen.vkthpl.api.Retrofit2Connector;
import com.valtefen.vkthpl.model.CashesheetSummary;
import com.valtefen.vkthpl.model.CommonRequest;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;

import utils.CustomToast;
import utils.common_functions.Common_SharedPreference;

/**
 * Lists the doctors' progress notes of the patient.
 */
public class ProgrssNoteActivity extends AppCompatActivity {
    private Context context = this;
    private Common_SharedPreference mre;
    private ListView listProgressNote;
    private TextView tv_display_msg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_list);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        mre = new Common_SharedPreference(context);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Progress Note");

        listProgressNote = (ListView) findViewById(R.id.list_records);
        tv_display_msg = (TextView) findViewById(R.id.tv_display_msg);
        ((TextView) findViewById(R.id.tv_name)).setText("" + mre.readPatientName());
        setRequest();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void setRequest() {
        if (CustomToast.isNetworkAvailable(context)) {
            CommonRequest mRequest = new CommonRequest();
            mRequest.setHospitalId("" + mre.readHospitalId());
            mRequest.setFacilityId("" + mre.readFacilityId());
            mRequest.setRegistrationId("" + mre.readRegIdNew());

            String jsonInputString = new Gson().toJson(mRequest);
            Log.e("request", jsonInputString);
            webApiGetProgressNote(jsonInputString);
        } else {
            Toast.makeText(context, getString(R.string.strAlertMessage_NetProb), Toast.LENGTH_LONG).show();
        }
    }

    private void webApiGetProgressNote(String request) {
        Call<String> call = Retrofit2Connector.initRetrofit("new").create(ApiDelegates.class).DoctorProgressnote(request);
        new ApiCall(new ApiCall.OnApiResult<String>() {
            @Override
            public void onResult(String msg, String error) {
                try {
                    Log.e("Response", msg);
                    CashesheetSummary response = new Gson().fromJson(msg, CashesheetSummary.class);
                    if (response != null) {
                        ArrayList<HashMap<String, String>> rows = new ArrayList<>();
                        if (response.getStatus().equals("Success")) {
                            if (response.getCashesheetSummary() != null) {
                                for (CashesheetSummary.PatientSummeryResponseNew group : response.getCashesheetSummary()) {
                                    if (group.getProgressNotes() == null) {
                                        continue;
                                    }
                                    for (CashesheetSummary.ProgressNotes note : group.getProgressNotes()) {
                                        String date = value(note.getEncodedDate()).equals("")
                                                ? value(group.getGroupDate()) : note.getEncodedDate();
                                        String details = Html.fromHtml(value(note.getProgressNote())).toString().trim();
                                        if (!value(note.getEnteredby()).equals("")) {
                                            details = details + "\nBy: " + note.getEnteredby();
                                        }
                                        rows.add(row(date, value(note.getDoctorName()), details));
                                    }
                                }
                            }
                        } else {
                            Toast.makeText(context, "" + response.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                        if (rows.isEmpty()) {
                            tv_display_msg.setVisibility(View.VISIBLE);
                            tv_display_msg.setText("No progress note found!");
                        } else {
                            tv_display_msg.setVisibility(View.GONE);
                            listProgressNote.setAdapter(new SimpleAdapter(context, rows, R.layout.row_record_item,
                                    new String[]{"date", "title", "details"},
                                    new int[]{R.id.tv_record_date, R.id.tv_record_title, R.id.tv_record_details}));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).apiHit(call, context);
    }

    private HashMap<String, String> row(String date, String title, String details) {
        HashMap<String, String> row = new HashMap<>();
        row.put("date", date);
        row.put("title", title);
        row.put("details", details);
        return row;
    }

    private String value(String text) {
        return text == null ? "" : text;
    }
}
