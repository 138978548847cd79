/*
 * Lists doctors with name, designation, education and photo, and lets the user narrow the list by
 * name or act on a doctor. The constructor keeps the caller's list for display and also copies it.
 * filter clears that same list and refills it from the copy with the names that contain the query,
 * ignoring case, so the caller's list changes too. Tapping a photo opens the doctor profile
 * activity. Tapping the appointment area shows a calendar fragment with the doctor's details as
 * arguments. Either tap stores the doctor's web profile id in shared preferences.
 */
package com.valtefen.vkthpl.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.valtefen.vkthpl.Doctor_Profile_Activity;
import com.valtefen.vkthpl.LandingPage_Activity;
import com.valtefen.vkthpl.R;
import com.valtefen.vkthpl.fragment.CalendarDummey_Fragment;
import com.valtefen.vkthpl.model.AllDoctorList;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import utils.common_functions.Common_Functions;
import utils.common_functions.Common_SharedPreference;

public class DoctorNameListAdapter extends BaseAdapter {
    private final FragmentManager fragmentManager;
    private LinearLayout ll_chose_appmnt;
    private LayoutInflater
            inflater = null;
    /**
     * Last text passed to filter, kept as given. It starts empty, and every string contains the
     * empty string, so before any filtering each row takes the first branch in getView.
     */
    private String searchstring = "";
    /**
     * The same list object the caller passed in; filter clears and refills it in place.
     */
    private List<AllDoctorList.DoctorList> myDoctorNameList = null;
    private List<AllDoctorList.DoctorList> myFavDoctorList = null;

    String CityName, CityId;
    private Context context;
    private final Common_Functions commonFunctions;
    /**
     * Copy of the full list taken in the constructor. filter always rebuilds from it, so doctors
     * removed by an earlier query come back when the query is shortened or cleared.
     */
    private final ArrayList<AllDoctorList.DoctorList> arraylist;
    /**
     * Static, so it is replaced by each constructor call and shared by all instances.
     */
    private static Common_SharedPreference preferences;

    static class Holder {
        TextView txtName;
        TextView txtDesignation;
        TextView txtEducation;
        LinearLayout ll_choseappmnt;
        ImageView imageView;
        ProgressBar progressBar;

    }

    public DoctorNameListAdapter(Context context, List<AllDoctorList.DoctorList> myDoctorNameList, FragmentManager fmm) {
        this.myDoctorNameList = myDoctorNameList;
        this.context = context;
        commonFunctions = new Common_Functions(context);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.arraylist = new ArrayList<AllDoctorList.DoctorList>();
        // The list must not be null here: addAll throws NullPointerException on null, even though
        // getCount allows a null list.
        this.arraylist.addAll(myDoctorNameList);
        this.fragmentManager = fmm;

        preferences = new Common_SharedPreference(this.context);

    }

    @Override
    public int getCount() {
        return (myDoctorNameList != null ? myDoctorNameList.size() : 0);
    }

    @Override
    public AllDoctorList.DoctorList getItem(int position) {
        return myDoctorNameList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View vi, ViewGroup parent) {
        final Holder holder;
        // A row is inflated only when no recycled view is supplied; otherwise the holder cached in
        // the tag is reused.
        if (vi == null) {
            holder = new Holder();
            vi = inflater.inflate(R.layout.row_fav_doctor_new, null);
            holder.txtName = (TextView) vi.findViewById(R.id.text_doctor_name);
            holder.txtDesignation = (TextView) vi.findViewById(R.id.text_doctor_designation);
            holder.txtEducation = (TextView) vi.findViewById(R.id.text_doctor_education);
            holder.imageView = (ImageView) vi.findViewById(R.id.image_doctor);

            holder.ll_choseappmnt = (LinearLayout) (vi.findViewById(R.id.ll_choose_Apimnt));

            vi.setTag(holder);
        } else {

            holder = (Holder) vi.getTag();
        }
        // Set the results into TextViews
        String strText = myDoctorNameList.get(position).getName().toLowerCase(Locale.getDefault());
        // The name's style is reset on every bind, since a recycled row keeps whatever typeface it
        // last had.
        holder.txtName.setTypeface(null, Typeface.NORMAL);

        // The name is lowercased with the default locale before the comparison. With the name
        // "Anand" and the stored text "an", the name contains the text, so this branch runs.
        if (strText.contains(searchstring)) {
            Log.e("test", strText + " contains: " + searchstring);
            System.out.println("if search text doctor" + strText);
            int startPos = strText.indexOf(searchstring);
            int endPos = startPos + searchstring.length();

            Spannable spanText = Spannable.Factory.getInstance().newSpannable(myDoctorNameList.get(position).getName());
            Spannable spanTextImage = Spannable.Factory.getInstance().newSpannable(myDoctorNameList.get(position).getDoctorImagePath());
            Spannable spanTextDesignation = Spannable.Factory.getInstance().newSpannable(myDoctorNameList.get(position).getDesignation() != null ? myDoctorNameList.get(position).getDesignation() : "");
            Spannable spanTextEducation = Spannable.Factory.getInstance().newSpannable(myDoctorNameList.get(position).getEducation());

            String doctorImagePathTemp = spanTextImage.toString();

            // Only the name is set from a Spannable, with SPANNABLE buffer type.
            holder.txtName.setText(spanText, TextView.BufferType.SPANNABLE);
            holder.txtEducation.setText(myDoctorNameList.get(position).getEducation());
            if (myDoctorNameList.get(position).getDesignation() != null) {


                {

                    String strDesignation = "";
                    // split takes a regular expression, so "$" is escaped to split on the literal
                    // dollar sign. Blank pieces are dropped and each kept piece is followed by "\n
                    // ". For example, "Cardiology$$Surgery$" becomes "Cardiology\n Surgery\n ",
                    // because split also drops trailing empty strings.
                    String[] strSpecialisation = myDoctorNameList.get(position).getDesignation().split("\\$");
                    for (int i = 0; i < strSpecialisation.length; i++) {
                        if (strSpecialisation[i].replace("$", "").trim().length() > 0) {
                            strDesignation = strDesignation + (strSpecialisation[i].replace("$", "") + "\n ");
                        }
                    }
                    holder.txtDesignation.setText(strDesignation);
                }
            } else {
                // Cleared explicitly so that a recycled row does not keep the designation of
                // another doctor.
                holder.txtDesignation.setText("");
            }



            System.out.println("Doctor Name.." + myDoctorNameList.get(position).getName());
            // The photo is sized as a square, using getDoctorProfileImageHeight for both width and
            // height.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    commonFunctions.getDoctorProfileImageHeight(), commonFunctions.getDoctorProfileImageHeight());
            holder.imageView.setLayoutParams(params);

            // This branch falls back to my_profile_img when loading the photo, while the other
            // branch uses image_profile.
            commonFunctions.aquery_withDefaultImage(holder.imageView, holder.progressBar, doctorImagePathTemp, R.mipmap.my_profile_img);
        } else {
            System.out.println("else search text" + strText);
            holder.txtName.setText(myDoctorNameList.get(position).getName());

            if (myDoctorNameList.get(position).getDesignation() != null) {

                {
                    String strDesignation = "";
                    // Same designation formatting as in the branch above: split on "$", drop blank
                    // pieces, and end each kept piece with "\n ".
                    String[] strSpecialisation = myDoctorNameList.get(position).getDesignation().split("\\$");
                    for (int i = 0; i < strSpecialisation.length; i++) {

                        if (strSpecialisation[i].replace("$", "").trim().length() > 0) {
                            strDesignation = strDesignation + (strSpecialisation[i].replace("$", "") + "\n ");
                        }
                    }
                    holder.txtDesignation.setText(strDesignation);
                }

            } else {
                holder.txtDesignation.setText("");
            }
            holder.txtEducation.setText(myDoctorNameList.get(position).getEducation());

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    commonFunctions.getDoctorProfileImageHeight(), commonFunctions.getDoctorProfileImageHeight());
            holder.imageView.setLayoutParams(params);

            commonFunctions.aquery_withDefaultImage(holder.imageView, holder.progressBar, myDoctorNameList.get(position).getDoctorImagePath(), R.mipmap.image_profile);

        }
        // Both click listeners are replaced on every bind, so each captures the position of the
        // doctor currently shown in this row.
        holder.imageView.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {


                Intent doctorProfile = new Intent(context, Doctor_Profile_Activity.class);
                context.startActivity(doctorProfile);
                String strWebProfile_Id = "" + myDoctorNameList.get(position).getWebProfileId();
                preferences.writewebDoctorId("" + myDoctorNameList.get(position).getWebProfileId());


            }
        });

        holder.ll_choseappmnt.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // The bundle keys, including their spelling, must match whatever reads these
                // arguments. hospitalLocationId is always "1", and bookBundle marks this list as
                // the source.
                Bundle extras = new Bundle();
                extras.putString("specilisation", myDoctorNameList.get(position).getSpecialisationName());
                extras.putString("doctorName", myDoctorNameList.get(position).getName());
                extras.putString("doctorId", myDoctorNameList.get(position).getID());
                extras.putString("facilityId", myDoctorNameList.get(position).getFacilityId());
                extras.putString("hospitalLocationId", "1");
                extras.putString("doctorImagePath", myDoctorNameList.get(position).getDoctorImagePath());
                extras.putString("doctorEducation", myDoctorNameList.get(position).getEducation());
                extras.putString("doctorCharge", myDoctorNameList.get(position).getDoctorCharge());
                extras.putString("bookBundle", "DoctorNameList");


                CalendarDummey_Fragment cf = new CalendarDummey_Fragment();
                cf.setArguments(extras);
                LandingPage_Activity.Changing_Fragment(fragmentManager, cf);

                String strWebProfile_id = "" + myDoctorNameList.get(position).getWebProfileId();
                preferences.writewebDoctorId("" + myDoctorNameList.get(position).getWebProfileId());


            }
        });

        return vi;
    }

    /**
     * The query is lowercased with the default locale, so "AN" matches "Anand".
     */
    public void filter(String searchstring) {
        String charText = searchstring;
        this.searchstring = searchstring;

        charText = charText.toLowerCase(Locale.getDefault());
        // The displayed list is cleared first and then refilled, so each call starts from the full
        // copy and not from the result of the previous filter.
        myDoctorNameList.clear();
        // An empty query restores every doctor from the copy.
        if (charText.length() == 0) {
            System.out.println("inside filter if");
            myDoctorNameList.addAll(arraylist);

        } else {

            for (AllDoctorList.DoctorList nl : arraylist) {
                if (nl.getName().toLowerCase(Locale.getDefault()).contains(charText)) {
                    System.out.println("inside filter else");
                    myDoctorNameList.add(nl);
                }
            }
        }
        // Tells the ListView to redraw from the refilled list.
        notifyDataSetChanged();
    }

}
