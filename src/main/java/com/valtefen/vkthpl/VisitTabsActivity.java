/*
 * Base screen that fetches a patient's visit list and turns it into swipeable tabs. onCreate
 * serializes the request from visitRequest() with Gson and sends it through visitCall(). ApiCall
 * then hands the reply to webApiGetVisitHistory. On a "Success" status, visits() extracts the
 * list, each visit gets a tab title, and ViewPagerAdapter asks the subclass's tab() for each page.
 * Any other status, or a thrown exception, shows a toast and closes the screen. Subclasses supply
 * title() and tab(), and may override the request, the call and the list extraction.
 */
package com.valtefen.vkthpl;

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
 * Loads the patient's visits and builds one tab per visit, each a page of that visit's records.
 */
public abstract class VisitTabsActivity extends AppCompatActivity {
    protected Context context = this;
    /**
     * Created in onCreate before visitRequest() runs; the default request reads the registration
     * id from it, so any override that uses it relies on that order too.
     */
    protected Common_SharedPreference mre;
    private ViewPager viewPager;
    private TabLayout tabLayout;

    protected abstract String title();

    /**
     * Builds the page for one tab; position indexes the same list the tab titles were built from,
     * and the whole list is passed, not only the visit at that position.
     */
    protected abstract Fragment tab(int position, ArrayList<DischargeSummaryResponse.SummaryResponse> visits);

    /** The visit-list request; by default the investigation visits of the patient's HIS registration. */
    protected CommonRequest visitRequest() {
        CommonRequest mRequest = new CommonRequest();
        mRequest.setRegistrationNo(mre.readHisRegistrationId());
        return mRequest;
    }

    protected Call<String> visitCall(ApiDelegates apiInterface, String request) {
        return apiInterface.GetInvestigationVisit(request);
    }

    /**
     * Pulls the visit list out of a successful reply; the result must not be null, because its
     * size is read right away.
     */
    protected ArrayList<DischargeSummaryResponse.SummaryResponse> visits(DischargeSummaryResponse response) {
        return response.getVisitHistory();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.case_sheet_new);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        mre = new Common_SharedPreference(context);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(title());

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        tabLayout = (TabLayout) findViewById(R.id.tabs);

        // Runs after mre is set and the views are found, because the default request reads mre and
        // the reply callback writes to viewPager and tabLayout.
        String jsonInputString = new Gson().toJson(visitRequest());
        Log.e("request", jsonInputString);
        // Any type other than "doctor" picks the second base URL of Common_Strings.
        webApiGetVisitHistory(visitCall(Retrofit2Connector.initRetrofit("new").create(ApiDelegates.class), jsonInputString));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void webApiGetVisitHistory(Call<String> call) {
        new ApiCall(new ApiCall.OnApiResult<String>() {
            @Override
            public void onResult(String msg, String error) {
                try {
                    Log.e("Response", msg);
                    DischargeSummaryResponse response = new Gson().fromJson(msg, DischargeSummaryResponse.class);
                    // A null parse result does nothing: no tabs, no message, and the screen stays
                    // open.
                    if (response != null) {
                        // Any status other than the exact "Success" shows the message and closes
                        // this screen.
                        if (!response.getStatus().equals("Success")) {
                            Toast.makeText(context, response.getMsg(), Toast.LENGTH_LONG).show();
                            finish();
                        } else {
                            ArrayList<DischargeSummaryResponse.SummaryResponse> visitList = visits(response);
                            String visitStr[] = new String[visitList.size()];
                            for (int i = 0; i < visitStr.length; i++) {
                                // Title is encounter date, a dash, visit type and "P"; e.g. date D
                                // and type O give "D-OP".
                                visitStr[i] = visitList.get(i).getEncDate() + "-" + visitList.get(i).getVisitType() + "P";
                            }
                            // An empty list gives an adapter with no pages, so the screen shows no
                            // tabs.
                            viewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), visitStr, visitList));
                            tabLayout.setupWithViewPager(viewPager);
                        }
                    }
                } catch (Exception e) {
                    // Malformed JSON, a null Status or a null visit list all land here; the error
                    // text from ApiCall is shown if present, otherwise a fixed message.
                    e.printStackTrace();
                    Toast.makeText(context, error != null ? error : "Unable to load visits", Toast.LENGTH_LONG).show();
                    finish();
                }
            }
        }).apiHit(call, context);
    }

    /**
     * One tab per visit. visitStr and visitList have the same length and order.
     */
    private class ViewPagerAdapter extends FragmentPagerAdapter {
        private final String[] visitStr;
        private final ArrayList<DischargeSummaryResponse.SummaryResponse> visitList;

        ViewPagerAdapter(FragmentManager fm, String[] visitStr, ArrayList<DischargeSummaryResponse.SummaryResponse> visitList) {
            super(fm);
            this.visitStr = visitStr;
            this.visitList = visitList;
        }

        @Override
        public Fragment getItem(int position) {
            return tab(position, visitList);
        }

        @Override
        public int getCount() {
            // Tab count comes from the titles, which were built one per visit, so it equals
            // visitList.size().
            return visitStr.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return visitStr[position];
        }
    }
}
