/*
 * Shows a three-page swipeable medication view inside LandingPage_Activity. onCreateView inflates
 * the layout, finds the pager and three indicator views, sets the shared header title, and calls
 * inIt. inIt builds three MedicationSwipe_Fragment pages, hands them to MedicineViewPager through
 * the child fragment manager, and attaches a listener that colours one of the morning, afternoon
 * or evening indicators to match the page being shown.
 */
package com.valtefen.vkthpl.fragment;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.valtefen.vkthpl.LandingPage_Activity;
import com.valtefen.vkthpl.R;
import com.valtefen.vkthpl.other.DepthPageTransformer;

import java.util.ArrayList;

public class Medication_Fragment extends Fragment {
    private ViewPager vp_slider;
    /**
     * Holds the three page fragments in order: index 0 matches the morning indicator, 1 afternoon
     * and 2 evening.
     */
    private ArrayList<MedicationSwipe_Fragment> mFragList;
    private MedicineViewPager mPagerAdapter;
    FragmentManager fragmentManager;
    /**
     * Index of the page last reported by onPageSelected, updated on every page change.
     */
    private int mSelectedItem;
    private View v_morning, v_after_noon, v_evening;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.medication_fragment, container, false);
        vp_slider = (ViewPager) view.findViewById(R.id.vp_slider);
        v_morning = view.findViewById(R.id.v_morning);
        v_after_noon = view.findViewById(R.id.v_after_noon);
        v_evening = view.findViewById(R.id.v_evening);
        // txtMenu is a static view of LandingPage_Activity, so the activity must exist before this
        // fragment's view is created.
        LandingPage_Activity.txtMenu.setText("Medication");
        // The child manager is used because the pages are fragments nested inside this one.
        fragmentManager = getChildFragmentManager();
        inIt();
        return view;
    }

    public void inIt() {
        mFragList = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            mFragList.add(new MedicationSwipe_Fragment());
        }
        // The limit equals the page count, so all three pages stay alive on either side of the
        // current one and are not rebuilt while swiping.
        vp_slider.setOffscreenPageLimit(mFragList.size());
        mPagerAdapter = new MedicineViewPager(fragmentManager, mFragList);
        vp_slider.setAdapter(mPagerAdapter);

        // The depth animation is only installed on API 17 and above; older devices use the pager's
        // default scrolling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            vp_slider.setPageTransformer(true, new DepthPageTransformer());
        }


        vp_slider.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // position is the index of the leftmost visible page, so the indicator follows
                // that page during a drag; for example, dragging from page 1 toward page 0 turns
                // the morning indicator coloured at once, while dragging from 0 toward 1 keeps it
                // until the swipe passes. Exactly one indicator gets AppDefaultColor and the other
                // two are reset to white.
                switch (position) {
                    case 0:
                        v_morning.setBackgroundColor(getResources().getColor(R.color.AppDefaultColor));
                        v_after_noon.setBackgroundColor(getResources().getColor(R.color.white));
                        v_evening.setBackgroundColor(getResources().getColor(R.color.white));
                        break;
                    case 1:
                        v_morning.setBackgroundColor(getResources().getColor(R.color.white));
                        v_after_noon.setBackgroundColor(getResources().getColor(R.color.AppDefaultColor));
                        v_evening.setBackgroundColor(getResources().getColor(R.color.white));
                        break;
                    case 2:
                        v_morning.setBackgroundColor(getResources().getColor(R.color.white));
                        v_after_noon.setBackgroundColor(getResources().getColor(R.color.white));
                        v_evening.setBackgroundColor(getResources().getColor(R.color.AppDefaultColor));
                        break;
                }
            }

            @Override
            public void onPageSelected(int position) {
                mSelectedItem = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
