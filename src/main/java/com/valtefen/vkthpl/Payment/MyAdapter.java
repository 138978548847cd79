/*
 * Supplies pages to a ViewPager: position 0 and position 1 each get a new Payment_Fragment, and
 * the page count is the number given to the constructor.
 */
package com.valtefen.vkthpl.Payment;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class MyAdapter extends FragmentPagerAdapter {

    private Context myContext;
    int totalTabs;
    /**
     * totalTabs is returned as the page count. getItem builds pages only for positions 0 and 1, so
     * callers pass a count of 1 or 2.
     */
    public MyAdapter(Context context, FragmentManager fm, int totalTabs) {
        super(fm);
        myContext = context;
        this.totalTabs = totalTabs;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position){
            case 0:
                return new Payment_Fragment();
            case 1:
                return new Payment_Fragment();


            default:
                return null;

        }

    }

    @Override
    public int getCount() {
        return totalTabs;
    }
}
