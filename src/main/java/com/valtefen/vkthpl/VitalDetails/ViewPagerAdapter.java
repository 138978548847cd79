/*
 * Feeds the visit pager with one page per title, where each page is a SelectTabFragment for that
 * index and the title comes from the same index of visitStr.
 */
package com.valtefen.vkthpl.VitalDetails;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

class ViewPagerAdapter extends FragmentPagerAdapter {
    private String[] visitStr;
    private ArrayList<DischargeSummaryResponse.SummaryResponse> VisitList;

    public ViewPagerAdapter(FragmentManager fm, String[] visitStr, ArrayList<DischargeSummaryResponse.SummaryResponse> VisitList) {

        super(fm);
        this.visitStr = visitStr;
        this.VisitList = VisitList;
    }

    @Override
    public Fragment getItem(int position) {
        return SelectTabFragment.getInstance(position, VisitList);
    }

    @Override
    public int getCount() {
        // The page count comes from visitStr while getItem indexes VisitList, so both must have
        // the same length; the activity builds visitStr from that list.
        return visitStr.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return visitStr[position];
    }
}
