/*
 * Builds a sectioned ListView of lab reports in which header strings and item strings share one
 * list, mData, and sectionHeader records which positions are headers. Callers add entries in
 * display order with addItem and addSectionHeaderItem, each of which refreshes the list. getView
 * inflates a header or item layout by view type and shows the string at that position, while
 * getItem maps a non-header position back into myLabReportList by subtracting the headers before
 * it.
 */
package com.valtefen.vkthpl.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.valtefen.vkthpl.R;
import com.valtefen.vkthpl.pojo.LabReportPatientListPojo;

import java.util.ArrayList;
import java.util.TreeSet;

import utils.common_functions.Common_Functions;

class LabReportAdapter extends BaseAdapter {
    /*
    Initialize Parameters*/
    private static LayoutInflater inflater = null;
    /**
     * Static, like the inflater, so each new instance replaces the value seen by all instances.
     */
    private static FragmentManager fragmentManager;
    private final Context context;
    private final Common_Functions com;
    private final ArrayList<LabReportPatientListPojo> myLabReportList;
    /**
     * Positions in mData that are headers, kept sorted so headSet can count the headers before a
     * position.
     */
    private final TreeSet<Integer> sectionHeader = new TreeSet<>();
    private final ArrayList<String> mData = new ArrayList<String>();
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_SEPARATOR = 1;

    public LabReportAdapter(Context mContext, ArrayList<LabReportPatientListPojo> myList, FragmentManager
            mFragmentManager) {
        this.context = mContext;
        this.myLabReportList = myList;
        com = new Common_Functions(mContext);
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        fragmentManager = mFragmentManager;
    }

    public void addItem(final String item) {
        mData.add(item);
        notifyDataSetChanged();
    }

    public void addSectionHeaderItem(final String item) {
        mData.add(item);
        // The header's index is the list size minus one right after the add; example: adding to a
        // list of 4 entries records position 4.
        sectionHeader.add(mData.size() - 1);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return sectionHeader.contains(position) ? TYPE_SEPARATOR : TYPE_ITEM;
    }

    @Override
    public int getViewTypeCount() {
        // Two view types let the ListView pass getView only recycled views of the same type, so
        // the holder taken from the tag matches the layout.
        return 2;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public LabReportPatientListPojo getItem(int i) {
        if (sectionHeader.contains(i)) {
            return null;
        }
        // Example: headers at 0 and 3 and position 5: headSet(5) holds 2 headers, so this returns
        // myLabReportList.get(3). A header position returns null.
        return myLabReportList.get(i - sectionHeader.headSet(i).size());
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        Holder holder;
        int type = getItemViewType(position);
        if (view == null) {
            holder = new Holder();
            switch (type) {
                case TYPE_ITEM:
                    view = inflater.inflate(R.layout.row_lab_report, null);
                    holder.txtName = (TextView) view.findViewById(R.id.textName);

                    break;
                case TYPE_SEPARATOR:
                    view = inflater.inflate(R.layout.row_lab_report_section_header, null);
                    // Both layouts put their text in txtName, so the binding below needs no type
                    // check.
                    holder.txtName = (TextView) view.findViewById(R.id.textDateTime);
                    break;
            }
            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }
        holder.txtName.setText(mData.get(position));
        return view;
    }

    class Holder {
        TextView txtName;
    }
}
