/*
 * Hosts two tabs, feedback and write-us, in a ViewPager joined to a TabLayout, under a header
 * filled from shared preferences and static Common_Strings values. setupViewPager must run before
 * setupWithViewPager, which creates one tab per adapter page. setupTabIcons must follow both,
 * because getTabAt(0) and getTabAt(1) return null until those tabs exist.
 */
package com.valtefen.vkthpl;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.valtefen.vkthpl.fragment.FeedBackFragment;
import com.valtefen.vkthpl.fragment.WriteUsFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import utils.common_functions.Common_SharedPreference;
import utils.common_functions.Common_Strings;

public class FeedBackWriteusTabsActivity extends AppCompatActivity {
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private ImageView backIcon;
    private Context context = this;
    private Toolbar toolbar;
    private Common_SharedPreference mre;

    //header screen
    private TextView tv_name, tv_encounter_no;
    public TextView tv_doctor_name, tv_date, tvSpecilisation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback_writeus_tabs);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        mre = new Common_SharedPreference(context);
        // The toolbar's up arrow stays hidden; the imageBack view handles going back instead.
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        backIcon = findViewById(R.id.imageBack);
        setupViewPager(viewPager);
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);

        tv_name = findViewById(R.id.tv_name);
        tv_encounter_no = findViewById(R.id.tv_encounter_no);
        tv_doctor_name = findViewById(R.id.tv_doctor_name);
        tv_date = findViewById(R.id.tv_date);
        tvSpecilisation = findViewById(R.id.tv_specilisation);

        setupTabIcons();

        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // A string concatenation is never null, so each of these texts is always set, and a null
        // stored value shows as "null". The texts shown come from readPatientName,
        // Common_Strings.doctorName and readEncounterDate, not from the values tested.
        if ("" + mre.readPatientFirstName() != null) {
            tv_name.setText("" + mre.readPatientName());
        }
        if ("" + mre.readEncounterId() != null) {
            tv_encounter_no.setText("Visit Id:-" + mre.readEncounterId());
        }

        if ("" + mre.readDoctorName() != null) {
            tv_doctor_name.setText("" + Common_Strings.doctorName);
        }
        if ("" + mre.readSelectedDate() != null) {
            tv_date.setText("" + mre.readEncounterDate());
        }
        // Here the null test takes effect: a missing specialisation clears the text.
        if (Common_Strings.specialization != null) {
            tvSpecilisation.setText("" + Common_Strings.specialization);
        } else {
            tvSpecilisation.setText("");
        }
    }

    private void setupTabIcons() {
        // The root of custom_tab must be a TextView or the cast fails; with no parent given,
        // layout attributes on that root are ignored. The padded text replaces the label taken
        // from the adapter's page title.
        TextView tabOne = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
        tabOne.setText("   Feedback   ");
        tabLayout.getTabAt(0).setCustomView(tabOne);

        TextView tabTwo = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
        tabTwo.setText("   WriteUs    ");
        tabLayout.getTabAt(1).setCustomView(tabTwo);

    }

    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new FeedBackFragment(), "Feedback");
        adapter.addFragment(new WriteUsFragment(), "Write Us");
        viewPager.setAdapter(adapter);
    }

    /**
     * Keeps fragments and titles in two lists that addFragment fills together, so index i of each
     * list belongs to page i; pages appear in the order they were added.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instance created in setupViewPager rather than a new one; an index past
            // the added pages throws.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

}
