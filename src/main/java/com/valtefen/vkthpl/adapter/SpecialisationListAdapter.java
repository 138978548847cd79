/*
 * Backs a list of specialisations with one searchable, tappable row per entry. The constructor
 * keeps the caller's list as the displayed list and copies its entries into a second list that
 * serves as the unfiltered source. filter clears the displayed list, refills it from that copy and
 * asks the view to redraw, so the caller's own list object changes with every search. getView
 * binds each row's name and, on tap, opens FavDoctor_Fragment with the specialisation's id. filter
 * also records the search text that getView tests each name against.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.valtefen.vkthpl.LandingPage_Activity;
import com.valtefen.vkthpl.R;
import com.valtefen.vkthpl.fragment.ConsultDoctor_Fragment;
import com.valtefen.vkthpl.fragment.FavDoctor_Fragment;
import com.valtefen.vkthpl.pojo.SpecialisationFilterList;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import utils.common_functions.Common_Functions;
import utils.common_functions.Common_SharedPreference;
import utils.common_functions.Common_Strings;

public class SpecialisationListAdapter extends BaseAdapter {
    private final Context context;
    /**
     * This is the same object the caller passed in, not a copy; filter clears and refills it in
     * place.
     */
    private List<SpecialisationFilterList> mySpecialisationList = null;
    /**
     * Snapshot of the entries at construction time. filter always rebuilds from here, so entries
     * dropped by one search come back when the text is emptied.
     */
    private final ArrayList<SpecialisationFilterList> arraylist;
    private LayoutInflater inflater = null;
    String CityName, CityId;
    private final FragmentManager fragmentManager;
    /**
     * Holds the last filter argument exactly as passed, without lowercasing. It starts empty, so
     * before any search every name counts as a match.
     */
    private String searchstring = "";
    private final Common_Functions commonFunctions;

    public SpecialisationListAdapter(Context context, List<SpecialisationFilterList> mySpecialisationList, FragmentManager fragmentManager) {
        this.mySpecialisationList = mySpecialisationList;
        this.context = context;
        this.commonFunctions = new Common_Functions(context);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.arraylist = new ArrayList<SpecialisationFilterList>();
        // The copy is taken before any filtering; a null list throws here.
        this.arraylist.addAll(mySpecialisationList);
        this.fragmentManager = fragmentManager;
        Common_SharedPreference sharedPreference = new Common_SharedPreference(context);
    }

    @Override
    public int getCount() {
        if (mySpecialisationList != null) {
            return mySpecialisationList.size();
        } else return 0;
    }

    @Override
    public SpecialisationFilterList getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder holder;
        View rowView = convertView;
        if (convertView == null) {
            holder = new Holder();
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = inflater.inflate(R.layout.row_consult_doctor, null);
            holder.txtName = (TextView) rowView.findViewById(R.id.text_doctor_name);
            rowView.setTag(holder);
        } else holder = (Holder) convertView.getTag();

        holder.txtName.setText("zsjhiuwfe");

        // The name is lowercased with the default locale and tested below against the raw search
        // text. Because searchstring is not lowercased, a search for "CARD" keeps "Cardiology" in
        // filter, but this test fails and the row takes the plain-text branch. Both branches end
        // with the name as the row text.
        String comment = mySpecialisationList.get(position).getName().toLowerCase(Locale.getDefault());

        // An empty search string is contained in every name, so with no search every row goes
        // through this branch.
        if (comment.contains(searchstring)) {

            Log.e("test", comment + " contains: " + searchstring);
            System.out.println("if search text" + comment);
            int startPos = comment.indexOf(searchstring);
            int endPos = startPos + searchstring.length();

            Spannable spanText1 = Spannable.Factory.getInstance().newSpannable(mySpecialisationList.get(position).getName());
            Spannable spanText2 = Spannable.Factory.getInstance().newSpannable(mySpecialisationList.get(position).getSpecialisationImagePath());
            String specialistImagePath = spanText2.toString();


            holder.txtName.setText(spanText1, TextView.BufferType.SPANNABLE);
            final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(commonFunctions.getDoctorProfileImageHeight(), commonFunctions.getDoctorProfileImageHeight());


            Log.d("Specialization", mySpecialisationList.get(position).getName());
        } else {
            System.out.println("else search text" + comment);
            holder.txtName.setText(mySpecialisationList.get(position).getName());
            final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(commonFunctions.getDoctorProfileImageHeight(), commonFunctions.getDoctorProfileImageHeight());
        }

        // position is read again at tap time, so the id comes from whatever entry sits at that
        // index in the current list.
        rowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("Type", "S");
                bundle.putString("Id", mySpecialisationList.get(position).getId());
                bundle.putString("allDoctorList", "specialisationList");

                FavDoctor_Fragment aboutDoctor = new FavDoctor_Fragment();
                aboutDoctor.setArguments(bundle);
                // The shared flag is set before the fragment switch, and the static search field
                // on ConsultDoctor_Fragment is cleared after it.
                Common_Strings.DoctorListOpenDirect = "no";
                LandingPage_Activity.Changing_Fragment(fragmentManager, aboutDoctor);
                ConsultDoctor_Fragment.edSearch.setText("");

            }
        });
        return rowView;
    }

    class Holder {
        TextView txtName;

    }

    //Function to search in the listview
    public void filter(String charText) {
        searchstring = charText;
        charText = charText.toLowerCase(Locale.getDefault());
        // Clearing first does not lose data because the source entries live in arraylist, not in
        // this list.
        mySpecialisationList.clear();
        // Empty text restores all entries in their original order. A null argument has already
        // thrown on the lowercase call above.
        if (charText.length() == 0) {
            System.out.println("inside filter if");
            mySpecialisationList.addAll(arraylist);
        } else {
            for (SpecialisationFilterList wp : arraylist) {
                // This is a case-insensitive substring test, so "derm" keeps "Dermatology".
                // Matches keep their snapshot order.
                if (wp.getName().toLowerCase(Locale.getDefault()).contains(charText)) {
                    System.out.println("inside filter else");
                    mySpecialisationList.add(wp);
                }
            }
        }
        // Makes the view call getCount and getView again against the rebuilt list.
        notifyDataSetChanged();
    }
}
