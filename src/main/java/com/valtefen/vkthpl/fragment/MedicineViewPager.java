/*
 * Presents a list of MedicationSwipe_Fragment instances as pager pages, so each list index becomes
 * one page and the page count always follows the list size.
 */
package com.valtefen.vkthpl.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * One page per fragment in the list, in list order.
 */
public class MedicineViewPager extends FragmentPagerAdapter {
    private final ArrayList<MedicationSwipe_Fragment> mFragList;

    public MedicineViewPager(FragmentManager fm, ArrayList<MedicationSwipe_Fragment> mFragList) {
        super(fm);
        // Keeps the caller's list itself, not a copy, so later changes to that list change the
        // pages this adapter reports.
        this.mFragList = mFragList;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragList.get(position);
    }

    @Override
    public int getCount() {
        return mFragList.size();
    }
}
