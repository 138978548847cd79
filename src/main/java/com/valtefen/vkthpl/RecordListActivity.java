/*
 * Base screen for a single list of patient records. onCreate sets up the toolbar with the
 * subclass's title, shows the patient name and sends one request at once. The request JSON carries
 * hospital, facility and registration ids read from shared preferences. The subclass picks the
 * endpoint in recordCall, and the raw reply goes to onRecords, which builds rows and hands them to
 * showRows. Only onCreate sends the request, so the list is not reloaded while the screen is open.
 */
package com.valtefen.vkthpl;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.valtefen.vkthpl.api.ApiCall;
import com.valtefen.vkthpl.api.ApiDelegates;
import com.valtefen.vkthpl.api.Retrofit2Connector;
import com.valtefen.vkthpl.model.CommonRequest;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;

import utils.CustomToast;
import utils.RecordRows;
import utils.common_functions.Common_SharedPreference;

/**
 * Lists one kind of the patient's records, asked for with the patient's registration, facility and hospital.
 */
public abstract class RecordListActivity extends AppCompatActivity {
    /**
     * The activity is its own Context, so this field is usable from construction on; it is passed
     * to preferences, the network check, ApiCall and the adapter.
     */
    protected Context context = this;
    protected Common_SharedPreference mre;
    private ListView listRecords;
    private TextView tv_display_msg;

    protected abstract String title();

    protected abstract Call<String> recordCall(ApiDelegates apiInterface, String request);

    /** Reads the reply and shows its rows with showRows. */
    protected abstract void onRecords(String msg);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_list);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // mre must exist before setRequest reads the ids from it.
        mre = new Common_SharedPreference(context);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(title());

        listRecords = (ListView) findViewById(R.id.list_records);
        tv_display_msg = (TextView) findViewById(R.id.tv_display_msg);
        ((TextView) findViewById(R.id.tv_name)).setText("" + mre.readPatientName());
        // Runs last so that showRows finds listRecords and tv_display_msg already bound.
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
            // Every record screen uses the "new" Retrofit connector; only the interface method
            // differs per subclass.
            Call<String> call = recordCall(Retrofit2Connector.initRetrofit("new").create(ApiDelegates.class), jsonInputString);
            new ApiCall(new ApiCall.OnApiResult<String>() {
                @Override
                public void onResult(String msg, String error) {
                    try {
                        Log.e("Response", msg);
                        // onRecords runs inside this try, so an exception in a subclass's parsing
                        // is printed and the screen stays unchanged.
                        onRecords(msg);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).apiHit(call, context);
        } else {
            Toast.makeText(context, getString(R.string.strAlertMessage_NetProb), Toast.LENGTH_LONG).show();
        }
    }

    protected void showRows(ArrayList<HashMap<String, String>> rows, String emptyMsg) {
        // An empty list shows the message; otherwise the message is hidden and the adapter is
        // replaced.
        if (rows.isEmpty()) {
            tv_display_msg.setVisibility(View.VISIBLE);
            tv_display_msg.setText(emptyMsg);
        } else {
            tv_display_msg.setVisibility(View.GONE);
            listRecords.setAdapter(RecordRows.adapter(context, rows));
        }
    }
}
