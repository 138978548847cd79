/*
 * Shows a searchable list of doctors and specialisations, each row with a name, a result type and
 * a Book button, and opens the next screen when a row or its button is tapped. The constructor
 * keeps the passed list as the live, displayed list and copies it into arraylist as the full
 * unfiltered set. filter rebuilds the live list from that copy by case-insensitive name match and
 * calls notifyDataSetChanged, after which getView rebinds rows from the live list. Tapping a
 * Specialisation entry opens FavDoctor_Fragment for that department; tapping any other entry opens
 * CalendarDummey_Fragment with the doctor's booking details.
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
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.valtefen.vkthpl.LandingPage_Activity;
import com.valtefen.vkthpl.R;
import com.valtefen.vkthpl.fragment.CalendarDummey_Fragment;
import com.valtefen.vkthpl.fragment.FavDoctor_Fragment;
import com.valtefen.vkthpl.pojo.BookAllDoctorFilterList;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import utils.common_functions.Common_Functions;
import utils.common_functions.Common_SharedPreference;

public class BookAllDoctorListAdapter extends BaseAdapter {
	
	/**
	 * Same list object the caller passed in, so the clear and add in filter change the caller's
	 * list too.
	 */
	private  List<BookAllDoctorFilterList> myBookAllDoctorList = null;
	/**
	 * Snapshot taken once at construction; filter always rebuilds from here, so entries added to
	 * the live list later take no part in filtering.
	 */
	private final ArrayList<BookAllDoctorFilterList> arraylist;
	private static LayoutInflater inflater = null;
	
	private final FragmentManager fragmentManager;
	
	/**
	 * Last text given to filter, kept as typed before lowercasing; starts empty.
	 */
	private String searchstring = "";

	String CityName;
	String CityId;
	private static Common_SharedPreference sharedPreference;

	public BookAllDoctorListAdapter(Context context,
									List<BookAllDoctorFilterList> filterList,
									FragmentManager fm) {

		this.myBookAllDoctorList = filterList;
		new Common_Functions(context);
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		this.arraylist = new ArrayList<>();
		// ArrayList.addAll throws NullPointerException for a null collection, so the constructor
		// requires a non-null filterList.
		this.arraylist.addAll(filterList);

		this.fragmentManager = fm;
		// Static, so it is shared by all instances; the click handlers read the hospital id from
		// it.
		sharedPreference = new Common_SharedPreference(context);
	}

	@Override
	public int getCount() {
		if(myBookAllDoctorList != null){
			return myBookAllDoctorList.size();
		}else{
			return 0;
		}
	}

	@Override
	public BookAllDoctorFilterList getItem(final int position) {
		return myBookAllDoctorList.get(position);
	}

	@Override
	public long getItemId(final int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, final ViewGroup parent) {
		View vi = convertView;
		final Holder holder;
		
		if (convertView == null) {
			holder = new Holder();

			// Inflated against parent without attaching, so the row gets the parent's layout
			// params while the ListView does the attaching.
			vi = inflater.inflate(R.layout.row_book_all_data_list, parent, false);

			holder.txtName = (TextView) vi.findViewById(R.id.textName);
			holder.txtResultType = (TextView) vi.findViewById(R.id.textResultType);
			holder.btnBook = (Button) vi.findViewById(R.id.btn_book);

			vi.setTag(holder);
		} else {
			holder = (Holder) vi.getTag();
		}

        // Lowercased with the device locale, the same way filter lowercases names before
        // comparing.
        String sn = myBookAllDoctorList.get(position).getName().toLowerCase(
                Locale.getDefault());

			// Any string contains the empty string, so before any filter, or after filter(""),
			// every row takes this branch.
			if(sn.contains(searchstring)){

				Log.e("test",sn+" contains: "+searchstring);
				System.out.println("if search text"+sn);
				int startPos = sn.indexOf(searchstring);

				int endPos = startPos + searchstring.length();

				Spannable spanText = Spannable.Factory.getInstance().newSpannable(myBookAllDoctorList.get(position).getName());

				holder.txtName.setText(spanText, TextView.BufferType.SPANNABLE);


				Spannable spanText1 = Spannable.Factory.getInstance().newSpannable(myBookAllDoctorList.get(position).getResultType());

				holder.txtResultType.setText(spanText1, TextView.BufferType.SPANNABLE);
			}
		else{
			System.out.println("else search text"+sn);
			holder.txtName.setText(myBookAllDoctorList.get(position).getName());

				holder.txtResultType.setText(myBookAllDoctorList.get(position)
						.getResultType());
		}

		// Listeners are set on every call, not only on inflation, so a recycled row captures the
		// current position instead of the one it was first built for.
		vi.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Only the exact, case-sensitive text "Specialisation" selects the department
				// path; any other result type is treated as a doctor.
				if(myBookAllDoctorList.get(position).getResultType().equals("Specialisation")){
					Bundle bundle = new Bundle();
					bundle.putString("Type", "S");
					bundle.putString("departmentId",myBookAllDoctorList.get(position).getId());
					bundle.putString("allDoctorList","allDoctorList");
					FavDoctor_Fragment favDoctor = new FavDoctor_Fragment();
					favDoctor.setArguments(bundle);
					LandingPage_Activity.Changing_Fragment(fragmentManager, favDoctor);

				}else{
					Bundle bundle = new Bundle();
					bundle.putString("specilisation",myBookAllDoctorList.get(position).getSpecialisationName());
					bundle.putString("doctorName",myBookAllDoctorList.get(position).getName());
					bundle.putString("doctorId",myBookAllDoctorList.get(position).getId());
					bundle.putString("facilityId",myBookAllDoctorList.get(position).getFacilityId());
					// The hospital id comes from shared preferences, not from the row item.
					bundle.putString("hospitalLocationId", sharedPreference.readHospitalId());
					bundle.putString("bookBundle","allBookDoctor");
					bundle.putString("doctorImagePath",myBookAllDoctorList.get(position).getDoctorImagePath());
					bundle.putString("doctorCharge",myBookAllDoctorList.get(position).getDoctorCharge());
					CalendarDummey_Fragment timeslot = new CalendarDummey_Fragment();
					timeslot.setArguments(bundle);
					LandingPage_Activity.Changing_Fragment(fragmentManager, timeslot);

				}

			}
		});
		

		// Navigates the same way as the row click, with the same bundle.
		holder.btnBook.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				if(myBookAllDoctorList.get(position).getResultType().equals("Specialisation")){
					Bundle bundle = new Bundle();
					bundle.putString("Type", "S");
					bundle.putString("departmentId",myBookAllDoctorList.get(position).getId());
					bundle.putString("allDoctorList","allDoctorList");
					FavDoctor_Fragment favDoctor = new FavDoctor_Fragment();
					favDoctor.setArguments(bundle);
					LandingPage_Activity.Changing_Fragment(fragmentManager, favDoctor);

				}else{
					Bundle bundle = new Bundle();
					bundle.putString("specilisation",myBookAllDoctorList.get(position).getSpecialisationName());
					bundle.putString("doctorName",myBookAllDoctorList.get(position).getName());
					bundle.putString("doctorId",myBookAllDoctorList.get(position).getId());
					bundle.putString("facilityId",myBookAllDoctorList.get(position).getFacilityId());
					bundle.putString("hospitalLocationId",sharedPreference.readHospitalId());
					bundle.putString("bookBundle","allBookDoctor");
					bundle.putString("doctorImagePath",myBookAllDoctorList.get(position).getDoctorImagePath());
					bundle.putString("doctorCharge",myBookAllDoctorList.get(position).getDoctorCharge());
					CalendarDummey_Fragment timeslot = new CalendarDummey_Fragment();
					timeslot.setArguments(bundle);
					LandingPage_Activity.Changing_Fragment(fragmentManager, timeslot);

				}

			}
		});


		return vi;
	}
	
	/**
	 * Example: with "Cardiology" and "Dr Arun" in arraylist, filter("CAR") lowercases the text to
	 * "car", clears the live list and re-adds only "Cardiology"; filter("") then restores every
	 * entry from arraylist.
	 */
	public void filter(String charText) {

		searchstring = charText;
		charText = charText.toLowerCase(Locale.getDefault());
        // Clearing before re-adding keeps results from piling up across successive calls.
        myBookAllDoctorList.clear();
		if (charText.length() == 0) {
			System.out.println("inside filter if");
			myBookAllDoctorList.addAll(arraylist);
		} else {
			for (BookAllDoctorFilterList wp : arraylist) {
				if (wp.getName().toLowerCase(Locale.getDefault())
						.contains(charText)) {
					System.out.println("inside filter else");
					myBookAllDoctorList.add(wp);
				}
			}
		}
		
		// Tells the AdapterView to re-query getCount and getView; otherwise it keeps showing the
		// old rows.
		notifyDataSetChanged();
	}
	
	
	class Holder {
		TextView txtName, txtResultType;
		Button btnBook;
	}


}
