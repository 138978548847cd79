package com.valtefen.vkthpl.LabResult;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.valtefen.vkthpl.R;
import com.valtefen.vkthpl.api.ApiCall;
import com.valtefen.vkthpl.api.ApiDelegates;
import com.valtefen.vkthpl.api.Retrofit2Connector;
import com.valtefen.vkthpl.model.CommonRequest;
import com.valtefen.vkthpl.model.DischargeSummaryResponse;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import java.util.ArrayList;

import retrofit2.Call;

import utils.common_functions.Common_SharedPreference;

/**
 * Loads the patient's investigation visits and builds one tab of lab tests per visit.
 */
public class LabResultActivity extends AppCompatActivity {
    private Context context = this;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private Common_SharedPreference mre;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.case_sheet_new);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        mre = new Common_SharedPreference(context);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Lab Reports");

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        setRequestVisitHistory(mre.readHisRegistrationId());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void setRequestVisitHistory(String registrationNo) {
        CommonRequest mRequest = new CommonRequest();
        mRequest.setRegistrationNo(registrationNo);

        String jsonInputString = new Gson().toJson(mRequest);
        Log.e("request", jsonInputString);
        webApiGetVisitHistory(jsonInputString);
    }

    private void webApiGetVisitHistory(String request) {
        ApiDelegates apiInterface = Retrofit2Connector.initRetrofit("new").create(ApiDelegates.class);
        Call<String> call = apiInterface.GetInvestigationVisit(request);
        new ApiCall(new ApiCall.OnApiResult<String>() {
            @Override
            public void onResult(String msg, String error) {
                try {
                    Log.e("Response", msg);
                    DischargeSummaryResponse response = new Gson().fromJson(msg, DischargeSummaryResponse.class);
                    if (response != null) {
                        // Any status other than the exact "Success" shows the message and closes
                        // this screen.
                        if (!response.getStatus().equals("Success")) {
                            Toast.makeText(context, response.getMsg(), Toast.LENGTH_LONG).show();
                            finish();
                        } else {
                            ArrayList<DischargeSummaryResponse.SummaryResponse> visits = response.getVisitHistory();
                            String visitStr[] = new String[visits.size()];
                            for (int i = 0; i < visitStr.length; i++) {
                                visitStr[i] = visits.get(i).getEncDate() + "-" + visits.get(i).getVisitType() + "P";
                            }
                            viewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), visitStr, visits));
                            tabLayout.setupWithViewPager(viewPager);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).apiHit(call, context);
    }

    /**
     * One SelectTabFragment per visit. visitStr and visitList have the same length and order.
     */
    private static class ViewPagerAdapter extends FragmentPagerAdapter {
        private final String[] visitStr;
        private final ArrayList<DischargeSummaryResponse.SummaryResponse> visitList;

        ViewPagerAdapter(FragmentManager fm, String[] visitStr, ArrayList<DischargeSummaryResponse.SummaryResponse> visitList) {
            super(fm);
            this.visitStr = visitStr;
            this.visitList = visitList;
        }

        @Override
        public Fragment getItem(int position) {
            return SelectTabFragment.getInstance(position, visitList);
        }

        @Override
        public int getCount() {
            return visitStr.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return visitStr[position];
        }
    }
}
