/*
 * Shows doctors in a searchable list, each row with name, designation, education and a profile
 * image loaded through Common_Functions. The constructor keeps the caller's list as the displayed
 * list and snapshots its entries into a second list. filter clears the displayed list, refills it
 * from the snapshot with names that contain the search text, and tells the list to redraw. getView
 * binds a row from the displayed list and, on tap, packs the doctor's details into a Bundle and
 * switches to CalendarDummey_Fragment through LandingPage_Activity. The stored search text picks
 * one of two binding branches, which set the same text and size but fall back to different default
 * images.
 */
package com.valtefen.vkthpl.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.valtefen.vkthpl.LandingPage_Activity;
import com.valtefen.vkthpl.R;
import com.valtefen.vkthpl.fragment.CalendarDummey_Fragment;
import com.valtefen.vkthpl.pojo.SpecialisedDoctorFilterList;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import utils.common_functions.Common_Functions;

public class SpecialisedDoctorListAdapter extends BaseAdapter {
    private final Common_Functions commonFunctions;
    /**
     * This is the same list object the caller supplied; filter mutates it in place.
     */
    private List<SpecialisedDoctorFilterList> mySpecialisedDoctorList = null;
    private final ArrayList<SpecialisedDoctorFilterList> arraylist;
    String CityName, CityId;
    private String searchstring = "";
    /**
     * Static, so every instance shares one inflater, and each new adapter replaces it with one
     * from its own context.
     */
    private static LayoutInflater inflater = null;
    private final FragmentManager fragmentManager;

    public SpecialisedDoctorListAdapter(Context context, List<SpecialisedDoctorFilterList> mySpecialisedDoctorList, FragmentManager fragmentManager) {
        this.mySpecialisedDoctorList = mySpecialisedDoctorList;
        commonFunctions = new Common_Functions(context);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.arraylist = new ArrayList<SpecialisedDoctorFilterList>();
        // Unfiltered snapshot used by filter; a null list throws here.
        this.arraylist.addAll(mySpecialisedDoctorList);
        this.fragmentManager = fragmentManager;
    }

    @Override
    public int getCount() {
        if (mySpecialisedDoctorList != null) {
            return mySpecialisedDoctorList.size();
        } else return 0;
    }

    @Override
    public SpecialisedDoctorFilterList getItem(int position) {
        // Returns the entry from the currently filtered list; an index past its size throws.
        return mySpecialisedDoctorList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder holder;
        View rowView = convertView;
        if (convertView == null) {
            holder = new Holder();
            // Inflating against parent without attaching lets the row layout's own layout
            // parameters apply. The holder stored as the tag lets recycled rows skip the view
            // lookups.
            rowView = inflater.inflate(R.layout.row_fav_doctor, parent, false);
            holder.txtDoctorName = (TextView) rowView.findViewById(R.id.text_doctor_name);
            holder.txtDoctorDesignation = (TextView) rowView.findViewById(R.id.text_doctor_designation);
            holder.txtEducation = (TextView) rowView.findViewById(R.id.text_doctor_education);
            holder.imageDoctor = (ImageView) rowView.findViewById(R.id.image_doctor);
            holder.progressBar = (ProgressBar) rowView.findViewById(R.id.progressBar);
            rowView.setTag(holder);
        } else holder = (Holder) convertView.getTag();

        //Set the values to the listview
        String comment = mySpecialisedDoctorList.get(position).getDoctorName().toLowerCase(Locale.getDefault());

        // Both the name and searchstring are lowercased, so after a non-empty filter every shown
        // row matches and lands here. An empty searchstring matches every name. The else branch
        // runs only for rows whose name lacks the current search text.
        if (comment.contains(searchstring)) {
            Log.e("test", comment + " contains: " + searchstring);
            System.out.println("if search text" + comment);
            int startPos = comment.indexOf(searchstring);
            int endPos = startPos + searchstring.length();

            Spannable spanText = Spannable.Factory.getInstance().newSpannable(mySpecialisedDoctorList.get(position).getDoctorName());

            holder.txtDoctorName.setText(spanText, TextView.BufferType.SPANNABLE);

            Spannable doctorDesignationSpanText = Spannable.Factory.getInstance().newSpannable(mySpecialisedDoctorList.get(position).getDesignation());
            Spannable doctorEducationSpanText = Spannable.Factory.getInstance().newSpannable(mySpecialisedDoctorList.get(position).getEducation());

            // Wrapping the image path in a Spannable and calling toString yields the same
            // characters, which are then used as the image URL.
            String imgUrlString = Spannable.Factory.getInstance().newSpannable(mySpecialisedDoctorList.get(position).getDoctorImg()).toString();

            holder.txtDoctorDesignation.setText(doctorDesignationSpanText, TextView.BufferType.SPANNABLE);
            holder.txtEducation.setText(doctorEducationSpanText, TextView.BufferType.SPANNABLE);

            System.out.println("Image Url.span." + imgUrlString);
            // The image view is sized to a square whose side is the helper's profile-image height.
            // It is set on every bind because recycled rows reuse the same view.
            final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(commonFunctions.getDoctorProfileImageHeight(), commonFunctions.getDoctorProfileImageHeight());
            holder.imageDoctor.setLayoutParams(layoutParams);
            // Loads the URL into the image view alongside the progress bar. my_profile_img is the
            // fallback here, while the else branch uses image_profile.
            commonFunctions.aquery_withDefaultImage(holder.imageDoctor, holder.progressBar, imgUrlString, R.mipmap.my_profile_img);
        } else {
            System.out.println("else search text" + comment);
            holder.txtDoctorName.setText(mySpecialisedDoctorList.get(position).getDoctorName());
            holder.txtDoctorDesignation.setText(mySpecialisedDoctorList.get(position).getDesignation());
            holder.txtEducation.setText(mySpecialisedDoctorList.get(position).getEducation());
            final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(commonFunctions.getDoctorProfileImageHeight(), commonFunctions.getDoctorProfileImageHeight());
            holder.imageDoctor.setLayoutParams(layoutParams);

            System.out.println("Image Url.else." + mySpecialisedDoctorList.get(position).getDoctorImg());

            commonFunctions.aquery_withDefaultImage(holder.imageDoctor, holder.progressBar, mySpecialisedDoctorList.get(position).getDoctorImg(), R.mipmap.image_profile);
        }

        // The listener is replaced on every bind. position is read at tap time, so the bundle
        // values come from the entry at that index in the current list.
        rowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle b = new Bundle();
                b.putString("specilisation", mySpecialisedDoctorList.get(position).getSpecialisationName());

                b.putString("doctorName", mySpecialisedDoctorList.get(position).getDoctorName());
                b.putString("doctorId", mySpecialisedDoctorList.get(position).getId());
                b.putString("facilityId", mySpecialisedDoctorList.get(position).getFacilityId());
                System.out.println("Facility Id in special.." + mySpecialisedDoctorList.get(position).getFacilityId());
                // hospitalLocationId is always "1" and bookBundle is always "FavDoctor", whichever
                // doctor is tapped.
                b.putString("hospitalLocationId", "1");
                b.putString("doctorImagePath", mySpecialisedDoctorList.get(position).getDoctorImg());
                b.putString("doctorEducation", mySpecialisedDoctorList.get(position).getEducation());
                b.putString("doctorCharge", mySpecialisedDoctorList.get(position).getDoctorCharge());
                b.putString("bookBundle", "FavDoctor");
                CalendarDummey_Fragment fragMap = new CalendarDummey_Fragment();
                fragMap.setArguments(b);
                // Arguments are attached before the switch, so the new fragment already holds them
                // when the helper shows it.
                LandingPage_Activity.Changing_Fragment(fragmentManager, fragMap);
            }
        });
        return rowView;

    }

    class Holder {
        TextView txtDoctorName, txtDoctorDesignation, txtEducation;
        ImageView imageDoctor;
        ProgressBar progressBar;
    }

    //Function to search in the listview
    public void filter(String charText) {
        // searchstring stores the argument lowercased with the default locale. Matching lowercases both sides with the
        // default locale, so "abc" matches "XABCX". A null argument throws.
        searchstring = charText.toLowerCase(Locale.getDefault());
        charText = charText.toLowerCase(Locale.getDefault());
        // Clearing does not lose data because the full set lives in arraylist.
        // notifyDataSetChanged at the end makes the list redraw from the rebuilt entries.
        mySpecialisedDoctorList.clear();
        // Empty text restores every entry in snapshot order.
        if (charText.length() == 0) {
            System.out.println("inside filter if");
            mySpecialisedDoctorList.addAll(arraylist);
        } else {
            for (SpecialisedDoctorFilterList wp : arraylist) {
                // Keeps, in snapshot order, any doctor whose name contains the text anywhere, not
                // only at the start.
                if (wp.getDoctorName().toLowerCase(Locale.getDefault()).contains(charText)) {
                    System.out.println("inside filter else");
                    mySpecialisedDoctorList.add(wp);
                }
            }
        }
        notifyDataSetChanged();
    }
}
