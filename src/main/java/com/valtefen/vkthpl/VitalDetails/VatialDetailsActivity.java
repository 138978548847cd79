/*
 * Lists as tabs the visits for the registration id stored in shared preferences. onCreate sets up
 * the toolbar with an Up button, finds the pager, the tabs and a not-found panel, then sends that
 * registration id as JSON to the GetVitalVisit call. The reply is parsed into
 * DischargeSummaryResponse: a status other than "Success" shows the server message and closes the
 * screen, while a success builds one tab title per visit and hands titles and list to
 * ViewPagerAdapter. Any exception while handling the reply reveals the not-found panel.
 */
package com.valtefen.vkthpl.VitalDetails;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.valtefen.vkthpl.R;
import com.valtefen.vkthpl.api.ApiCall;
import com.valtefen.vkthpl.api.ApiDelegates;
import com.valtefen.vkthpl.api.Retrofit2Connector;
import com.valtefen.vkthpl.model.CommonRequest;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Retrofit;

import utils.common_functions.Common_Functions;
import utils.common_functions.Common_SharedPreference;

public class VatialDetailsActivity extends AppCompatActivity {
    private Context context = this;
    private Toolbar toolbar;
    private ViewPager viewPager;
    private TabLayout tabLayout;

    private LinearLayout ll_data_not_found;
    /**
     * Static, shared by every instance of this activity and replaced in each onCreate, as is mre
     * below.
     */
    private static Common_Functions com_2;
    private static Common_SharedPreference mre;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.case_sheet_new);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        com_2 = new Common_Functions(context);
        mre = new Common_SharedPreference(context);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        String patient_name = "" + mre.readDoctorName();

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        // Views are looked up before the request is sent, because the reply callback uses
        // viewPager, tabLayout and ll_data_not_found.
        ll_data_not_found = (LinearLayout) findViewById(R.id.ll_not_found);
        setRequestVisitHistory(mre.readRegIdNew());
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void setRequestVisitHistory(String registrationId) {
        CommonRequest mRequest = new CommonRequest();
        mRequest.setRegistrationId(registrationId);

        String jsonInputString = new Gson().toJson(mRequest);
        Log.e("request", jsonInputString);
        webApiGetVisitHistory(jsonInputString);
    }


    private void webApiGetVisitHistory(final String url) {
        Retrofit retrofit = Retrofit2Connector.initRetrofit("new");
        ApiDelegates apiInterface = retrofit.create(ApiDelegates.class);
        Call<String> studentCall = apiInterface.GetVitalVisit(url);
        new ApiCall(new ApiCall.OnApiResult<String>() {
            @Override
            public void onResult(String msg, String error) {
                try {
                    // req_url is only logged; the request itself goes through GetVitalVisit above.
                    String req_url = url + "/GetVitalVisit";
                    Log.e("req_url", req_url);
                    DischargeSummaryResponse student;
                    student = new Gson().fromJson(msg, new DischargeSummaryResponse().getClass());
                    Log.e("Response", msg);
                    if (student != null) {
                        // Exact match on "Success"; otherwise the Msg is toasted and finish()
                        // closes the screen. A null status throws and lands in the catch, which
                        // shows the not-found panel instead.
                        if (!student.getStatus().equals("Success")) {
                            Toast.makeText(context, student.getMsg(), Toast.LENGTH_LONG).show();
                            finish();
                        } else {
                            ArrayList<DischargeSummaryResponse.SummaryResponse> discharge = new ArrayList<>();
                            // A null VitalVisit makes discharge.size() throw below, caught as the
                            // not-found case; an empty list yields zero titles and an empty pager
                            // with the not-found panel still hidden.
                            discharge = student.getVitalVisit();

                            // One tab title per visit: encounter date, visit type and "P"
                            String visitStr[] = new String[discharge.size()];
                            // For three visits this makes three titles, and title i belongs to
                            // discharge.get(i), the same index ViewPagerAdapter passes to
                            // SelectTabFragment.
                            for (int i = 0; i < visitStr.length; i++) {
                                visitStr[i] = discharge.get(i).getEncDate() + "-" + discharge.get(i).getVisitType() + "P";
                            }
                            ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), visitStr, discharge);
                            viewPager.setAdapter(adapter);

                            // setupWithViewPager creates the tabs from the adapter's getPageTitle
                            // values and keeps the selected tab and the pager page in step.
                            tabLayout.setupWithViewPager(viewPager);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ll_data_not_found.setVisibility(View.VISIBLE);
                }
            }
        }).apiHit(studentCall, context);
    }
}
