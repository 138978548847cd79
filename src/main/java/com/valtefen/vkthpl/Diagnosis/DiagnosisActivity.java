package com.valtefen.vkthpl.Diagnosis;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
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
import com.valtefen.vkthpl.model.CashesheetSummary;
import com.valtefen.vkthpl.model.CommonRequest;
import com.valtefen.vkthpl.model.DischargeSummaryResponse;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;

import utils.CustomToast;
import utils.common_functions.Common_SharedPreference;

/**
 * Loads the visits that have a diagnosis and builds one tab of diagnoses per visit.
 */
public class DiagnosisActivity extends AppCompatActivity {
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
        getSupportActionBar().setTitle("Diagnosis");

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        setRequestVisitHistory(mre.readRegIdNew());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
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

    private void webApiGetVisitHistory(String request) {
        ApiDelegates apiInterface = Retrofit2Connector.initRetrofit("new").create(ApiDelegates.class);
        Call<String> call = apiInterface.GetDiagnosisVisit(request);
        new ApiCall(new ApiCall.OnApiResult<String>() {
            @Override
            public void onResult(String msg, String error) {
                try {
                    Log.e("Response", msg);
                    DischargeSummaryResponse response = new Gson().fromJson(msg, DischargeSummaryResponse.class);
                    if (response != null) {
                        if (!response.getStatus().equals("Success")) {
                            Toast.makeText(context, response.getMsg(), Toast.LENGTH_LONG).show();
                            finish();
                        } else {
                            ArrayList<DischargeSummaryResponse.SummaryResponse> visits = response.getDiagnosisVisit();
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

    /**
     * One tab page: the header and the diagnoses of a single visit.
     */
    public static class SelectTabFragment extends Fragment {
        private Context context;
        private Common_SharedPreference mre;
        private ListView listDiagnosis;
        private RelativeLayout rl_notRegistered;
        private TextView tv_display_msg;
        private DischargeSummaryResponse.SummaryResponse mObject;

        public static Fragment getInstance(int pos, ArrayList<DischargeSummaryResponse.SummaryResponse> data) {
            Bundle args = new Bundle();
            args.putInt("pos", pos);
            args.putSerializable("data", data);
            SelectTabFragment fragment = new SelectTabFragment();
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            ArrayList<DischargeSummaryResponse.SummaryResponse> data =
                    (ArrayList<DischargeSummaryResponse.SummaryResponse>) getArguments().getSerializable("data");
            mObject = data.get(getArguments().getInt("pos"));
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.lab_report_fragment, container, false);
            context = getActivity();
            mre = new Common_SharedPreference(context);
            return view;
        }

        @Override
        public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            listDiagnosis = (ListView) view.findViewById(R.id.list_lab_report);
            rl_notRegistered = (RelativeLayout) view.findViewById(R.id.rl_notRegistered);
            tv_display_msg = (TextView) view.findViewById(R.id.tv_display_msg);
            ((TextView) view.findViewById(R.id.tv_name)).setText("" + mre.readPatientName());
            ((TextView) view.findViewById(R.id.tv_encounter_no)).setText("Visit Id:-" + mObject.getEncounterId());
            ((TextView) view.findViewById(R.id.tv_doctor_name)).setText(value(mObject.getDoctorName()));
            ((TextView) view.findViewById(R.id.tv_date)).setText(value(mObject.getEncounterDate()));
            ((TextView) view.findViewById(R.id.tv_specilisation)).setText(value(mObject.getSpecialization()));
            rl_notRegistered.setVisibility(View.GONE);
            setRequest();
        }

        private void setRequest() {
            if (CustomToast.isNetworkAvailable(context)) {
                CommonRequest mRequest = new CommonRequest();
                mRequest.setHospitalId("" + mre.readHospitalId());
                mRequest.setEncounterId("" + mObject.getEncounterId());
                mRequest.setRegistrationId("" + mObject.getRegistrationId());
                mRequest.setFacilityId("" + mObject.getFacilityID());

                String jsonInputString = new Gson().toJson(mRequest);
                Log.e("request", jsonInputString);
                webApiGetDiagnosis(jsonInputString);
            } else {
                Toast.makeText(context, getString(R.string.strAlertMessage_NetProb), Toast.LENGTH_LONG).show();
            }
        }

        private void webApiGetDiagnosis(String request) {
            Call<String> call = Retrofit2Connector.initRetrofit("new").create(ApiDelegates.class).PatientDiagnosis(request);
            new ApiCall(new ApiCall.OnApiResult<String>() {
                @Override
                public void onResult(String msg, String error) {
                    try {
                        Log.e("Response", msg);
                        CashesheetSummary response = new Gson().fromJson(msg, CashesheetSummary.class);
                        if (response != null && isAdded()) {
                            if (response.getStatus().equals("Success")) {
                                ArrayList<HashMap<String, String>> rows = new ArrayList<>();
                                if (response.getCashesheetSummary() != null) {
                                    for (CashesheetSummary.PatientSummeryResponseNew group : response.getCashesheetSummary()) {
                                        if (group.getDiagnosis() == null) {
                                            continue;
                                        }
                                        for (CashesheetSummary.Diagnosis diagnosis : group.getDiagnosis()) {
                                            String title = value(diagnosis.getICDCode()) + " " + value(diagnosis.getICDDescription());
                                            String details = (value(diagnosis.getPrimaryDiagnosis()).equalsIgnoreCase("true")
                                                    ? "Primary" : "Secondary") + " | Status: " + value(diagnosis.getStatus());
                                            if (!value(diagnosis.getRemarks()).equals("")) {
                                                details = details + "\n" + diagnosis.getRemarks();
                                            }
                                            String date = value(diagnosis.getOnsetDate()).equals("")
                                                    ? value(group.getGroupDate()) : diagnosis.getOnsetDate();
                                            rows.add(row(date, title.trim(), details));
                                        }
                                    }
                                }
                                if (rows.isEmpty()) {
                                    rl_notRegistered.setVisibility(View.VISIBLE);
                                    tv_display_msg.setText("No diagnosis found!");
                                } else {
                                    listDiagnosis.setAdapter(new SimpleAdapter(context, rows, R.layout.row_record_item,
                                            new String[]{"date", "title", "details"},
                                            new int[]{R.id.tv_record_date, R.id.tv_record_title, R.id.tv_record_details}));
                                }
                            } else {
                                Toast.makeText(context, "" + response.getMsg(), Toast.LENGTH_SHORT).show();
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

        private static String value(String text) {
            return text == null ? "" : text;
        }
    }
}
