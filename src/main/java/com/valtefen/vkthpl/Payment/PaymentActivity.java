package com.valtefen.vkthpl.Payment;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.valtefen.vkthpl.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Two payment tabs, "Pay Now" (tabFlg 0) and "Pay On Arrival" (tabFlg 1), both Payment_Fragment.
 * The booking itself travels in static fields of AppointmentTimeSlotAdapter.
 */
public class PaymentActivity extends AppCompatActivity {
    /**
     * The selected tab. Both pages read it when they become visible, so it must be set before the
     * page gets its visible hint.
     */
    public static int tabFlg = 0;
    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tabFlg = 0;
        setContentView(R.layout.activity_payment);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Payment");

        final TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        tabLayout.addTab(tabLayout.newTab().setText("Pay Now"));
        tabLayout.addTab(tabLayout.newTab().setText("Pay On Arrival"));
        viewPager.setAdapter(new MyAdapter(this, getSupportFragmentManager(), tabLayout.getTabCount()));

        // A tab click sets tabFlg before the pager shows the page.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tabFlg = tab.getPosition();
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        // A swipe makes the new page visible before onPageSelected, so the visible page is told
        // again once tabFlg holds its position.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tabFlg = position;
                for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                    if (fragment.getUserVisibleHint()) {
                        fragment.setUserVisibleHint(true);
                    }
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
