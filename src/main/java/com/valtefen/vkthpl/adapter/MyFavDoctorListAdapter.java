/*
 * Lists favourite doctors with their name, designation lines and photo, and offers two actions per
 * row. Tapping the photo opens the doctor profile screen and writes the doctor's web profile id to
 * shared preferences. Tapping the appointment area packs the doctor's details into a Bundle for a
 * CalendarDummey_Fragment and swaps it in through LandingPage_Activity with the supplied
 * FragmentManager. filter narrows the shown list by a case-insensitive name match, starting from a
 * full copy taken at construction. getView formats a row the same way whether or not the name
 * matches the query, except for how the image URL is built and which fallback image is used.
 */
package com.valtefen.vkthpl.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.valtefen.vkthpl.model.FavDoctorListData;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import utils.common_functions.Common_Functions;
import utils.common_functions.Common_SharedPreference;

public class MyFavDoctorListAdapter extends BaseAdapter {

	String CityId, CityName;
	/**
	 * Unfiltered copy of the starting doctors; filter always rebuilds the shown list from it.
	 */
	private final ArrayList<FavDoctorListData> arraylist;
	private String searchstring = "";
	/**
	 * Static, so constructing another adapter replaces the inflater that every instance uses.
	 */
	private static LayoutInflater inflater ;
	/**
	 * The caller's own list; filter clears and refills it in place.
	 */
	private List<FavDoctorListData> myFavDoctorList = null;

	private Context context1;
	private final Common_Functions commonFunctions;
	private final FragmentManager fragmentManager;
	/**
	 * Static like inflater: the newest adapter's instance is shared by all adapters, including
	 * click listeners already attached.
	 */
	private static Common_SharedPreference commonSharedPreference;

	public MyFavDoctorListAdapter( Context context, List<FavDoctorListData> favDoctorListData, FragmentManager fragmentManag) {
		myFavDoctorList = favDoctorListData;
		this.context1 = context;
		commonFunctions = new Common_Functions(context);
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.arraylist = new ArrayList<>();
		this.arraylist.addAll(myFavDoctorList);
		this.fragmentManager = fragmentManag;
		commonSharedPreference = new Common_SharedPreference(context);


	}

	@Override
	public int getCount() {
		if (myFavDoctorList != null) {
			return myFavDoctorList.size();
		} else {
			return 0;
		}
	}

	@Override
	public FavDoctorListData getItem(int arg0) {
		return myFavDoctorList.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		// Every row reports id 0.
		return 0;
	}

	class Holder {

		TextView txtDoctorName, txtDoctorDesignation, txtEducation;
		ImageView imageDoctor;
		ProgressBar progressBar;
		LinearLayout ll_choseappmnt;

	}

	@Override
	public View getView(final int position, View convertView, ViewGroup arg2) {
		final Holder holder;

		// Views are looked up once per inflated row; recycled rows get their Holder back from the
		// tag.
		if (convertView == null) {

			holder = new Holder();
			convertView = inflater.inflate(R.layout.row_fav_doctor_new, arg2, false);

			holder.txtDoctorName = convertView.findViewById(R.id.text_doctor_name);

			holder.txtDoctorDesignation = convertView.findViewById(R.id.text_doctor_designation);

			holder.txtEducation = convertView.findViewById(R.id.text_doctor_education);

			holder.progressBar = convertView.findViewById(R.id.progressBar);

			holder.imageDoctor = convertView.findViewById(R.id.image_doctor);

			holder.ll_choseappmnt = convertView.findViewById(R.id.ll_choose_Apimnt);

			convertView.setTag(holder);

		} else {

			holder = (Holder) convertView.getTag();

		}


		String searchText = myFavDoctorList.get(position).getDoctorName().toLowerCase(Locale.getDefault());

		// An empty searchstring is contained in every name, so with no query each row takes this
		// branch. searchstring keeps the query's original case, so a query with capitals makes
		// rows take the else branch.
		if (searchText.contains(searchstring)) {
			Log.e("test", searchText + " contains: " + searchstring);
			System.out.println("if search text" + searchText);
			int i = searchText.indexOf(searchstring);

			Spannable WordtoSpan = Spannable.Factory.getInstance().newSpannable(
					myFavDoctorList.get(position).getDoctorName());
			holder.txtDoctorName.setText(WordtoSpan, TextView.BufferType.SPANNABLE);

			Spannable WordDesignation_norm =  Spannable.Factory.getInstance().newSpannable(
					myFavDoctorList.get(position).getDesignation()+"");

			Spannable WordEducation_norm =  Spannable.Factory.getInstance().newSpannable(
					myFavDoctorList.get(position).getEducation()+"");

			// Built by string concatenation, so a null image path becomes the text "null" here,
			// while the else branch passes the raw value.
			String Word_profileImage_norm =  Spannable.Factory.getInstance().newSpannable(
					myFavDoctorList.get(position).getDoctorImg()+"").toString();

			if(myFavDoctorList.get(position).getDesignation() != null) {
				// Designation holds entries separated by '$'. Blank parts are skipped, and each
				// kept part is followed by a newline and a space. Example: "MBBS$$MD" splits into
				// MBBS, an empty part and MD, and shows "MBBS\n MD\n ".
				String[] strDesignation = myFavDoctorList.get(position).getDesignation().split("\\$");
				String desig = "";
				// Clears the text first, so a recycled row whose parts are all blank shows nothing
				// instead of the previous doctor's designation.
				holder.txtDoctorDesignation.setText(desig);
				for (int i1 = 0; i1 < strDesignation.length; i1++) {

					if (strDesignation[i1].replace("$", "").trim().length() > 0) {
						desig = desig + strDesignation[i1].replace("$", "") + "\n ";
						holder.txtDoctorDesignation.setText(desig);
					}
				}
			}else {
				holder.txtDoctorDesignation.setText("");
			}

			System.out.println("Image Url.span."+Word_profileImage_norm);

			// Square box; both sides come from getDoctorProfileImageHeight.
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(commonFunctions.getDoctorProfileImageHeight(), commonFunctions.getDoctorProfileImageHeight());

			holder.imageDoctor.setLayoutParams(params);
			// Falls back to my_profile_img here, and to image_profile in the else branch.
			commonFunctions.aquery_withDefaultImage(holder.imageDoctor, holder.progressBar, Word_profileImage_norm, R.mipmap.my_profile_img);
		} else {
			System.out.println("else search text"+searchText);
			holder.txtDoctorName.setText(myFavDoctorList.get(position).getDoctorName());

			// Same '$'-separated designation handling as the matching branch.
			if(myFavDoctorList.get(position).getDesignation() != null) {
				String[] strDesignation = myFavDoctorList.get(position).getDesignation().split("\\$");
				String desig = "";
				holder.txtDoctorDesignation.setText(desig);
				for (int i1 = 0; i1 < strDesignation.length; i1++) {

					if (strDesignation[i1].replace("$", "").trim().length() > 0) {
						desig = desig + strDesignation[i1].replace("$", "") + "\n ";
						holder.txtDoctorDesignation.setText(desig);
					}
				}
			}else {
				holder.txtDoctorDesignation.setText("");
			}

			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(commonFunctions.getDoctorProfileImageHeight(), commonFunctions.getDoctorProfileImageHeight());

			holder.imageDoctor.setLayoutParams(params);

			System.out.println("Image Url.else."+myFavDoctorList.get(position).getDoctorImg());
			commonFunctions.aquery_withDefaultImage(holder.imageDoctor, holder.progressBar, myFavDoctorList.get(position).getDoctorImg(), R.mipmap.image_profile);
		}

		holder.imageDoctor.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// The intent carries no extras; the doctor's web profile id is written to shared
				// preferences after the launch call.
				Intent intent = new Intent(context1, Doctor_Profile_Activity.class);
				context1.startActivity(intent);

				String arrayStr = "";

				arrayStr = myFavDoctorList.get(position).getWebProfileId()+"";

				commonSharedPreference.writewebDoctorId(""+myFavDoctorList.get(position).getWebProfileId());


			}
		});

		holder.ll_choseappmnt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Values are copied straight from the row's item. bookBundle is always "FavDoctor"
				// for this adapter.
				Bundle bundle = new Bundle();
				bundle.putString("specilisation", myFavDoctorList.get(position).getSpecialisationName());
				bundle.putString("doctorName", myFavDoctorList.get(position).getDoctorName());
				bundle.putString("doctorId", myFavDoctorList.get(position).getDoctorId());
				bundle.putString("facilityId", myFavDoctorList.get(position).getFacilityId());
				bundle.putString("hospitalLocationId", myFavDoctorList.get(position).getHospitalLocationId());
				bundle.putString("doctorImagePath", myFavDoctorList.get(position).getDoctorImg());

				bundle.putString("doctorEducation", myFavDoctorList.get(position).getEducation());

				bundle.putString("doctorCharge", myFavDoctorList.get(position).getDoctorCharge());
				bundle.putString("bookBundle", "FavDoctor");

				CalendarDummey_Fragment calendarDummey_fragment = new CalendarDummey_Fragment();
				calendarDummey_fragment.setArguments(bundle);

				// Hands the filled fragment and the FragmentManager given to the constructor to
				// LandingPage_Activity.Changing_Fragment.
				LandingPage_Activity.Changing_Fragment(fragmentManager, calendarDummey_fragment);

				String arrayStr = "";

				arrayStr = myFavDoctorList.get(position).getWebProfileId()+"";

				// Same preference write as the photo tap, so both actions leave this doctor's web
				// profile id stored.
				commonSharedPreference.writewebDoctorId(""+myFavDoctorList.get(position).getWebProfileId());

			}
		});


		return convertView;
	}


	public void filter(String charText) {
		// Stored before lowercasing, so getView compares against the query as typed.
		searchstring = charText;
        charText = charText.toLowerCase(Locale.getDefault());

        // Clears the caller's list; an empty query restores every doctor from the copy.
        myFavDoctorList.clear();
		if (charText.length() == 0) {
			System.out.println("inside filter if");
			this.myFavDoctorList.addAll(arraylist);

		} else {

			// Case-insensitive substring match on the doctor's name in the default locale; matches
			// keep the copy's order.
			for (FavDoctorListData wp : arraylist) {

				if (wp.getDoctorName().toLowerCase(Locale.getDefault())
						.contains(charText)) {
					System.out.println("inside filter else");
					this.myFavDoctorList.add(wp);

				}

			}

		}
		// Makes the list view redraw from the refilled list.
		notifyDataSetChanged();
	}

}
