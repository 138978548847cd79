/*
 * Backs a single-choice city picker inside a dialog. getView draws each city with a checkbox, and
 * a click on a box clears the other boxes, records that row as selectedCity and shows the select
 * button. The button's listener copies the selected city's id into RegistrationActivity.City_Id
 * and dismisses the dialog. filter narrows the shown list, starting from a full copy taken at
 * construction, then moves the checked flag to wherever the selected city now sits, so a selection
 * survives a search.
 */
package com.valtefen.vkthpl.adapter;

import android.app.Dialog;
import android.content.Context;
import android.text.Spannable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.valtefen.vkthpl.R;
import com.valtefen.vkthpl.RegistrationActivity;
import com.valtefen.vkthpl.pojo.CityListFilterData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import utils.common_functions.Common_Functions;

public class MyCityListAdapter extends BaseAdapter {

	private String CityId, CityName;
	/**
	 * Unfiltered copy of the starting cities; filter always rebuilds the shown list from it.
	 */
	private final  ArrayList<CityListFilterData> arraylist;
	private String searchstring = "";
	private static LayoutInflater inflater ;
	private int selectedPosition, old_val;
	private CityListFilterData selectedCity;
	/**
	 * The same list object the caller passed in, so filter's clear and refill change the caller's
	 * list as well.
	 */
	private List<CityListFilterData> myCityList = null;
	private final Button bt_selectCountry;
	private final Dialog dialog;
    CheckBox checkBox;
	/**
	 * Checkbox last bound to each shown position; recycled rows overwrite entries, so one checkbox
	 * can sit under several keys.
	 */
	private final HashMap<Integer, CheckBox> buttonHashMap;
	/**
	 * One flag per shown position, sized from the starting list. That is the longest the shown
	 * list can get, since filter only keeps a subset of arraylist.
	 */
	private final boolean[] checkedStates;
	Integer selected_position = -1;

	public MyCityListAdapter( Context context, List<CityListFilterData> cityList, Dialog dialog,
                              Button selectCityBtn) {
		myCityList = cityList;
		new Common_Functions(context);
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.arraylist = new ArrayList<>();
		this.arraylist.addAll(myCityList);
		this.bt_selectCountry = selectCityBtn;
		buttonHashMap = new HashMap<>();
		checkedStates = new boolean[cityList.size()];
		this.dialog = dialog;

	}

	@Override
	public int getCount() {
		if (myCityList != null) {
			return myCityList.size();
		} else {
			return 0;
		}
	}

	@Override
	public CityListFilterData getItem(int arg0) {
		return myCityList.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		// Every row reports id 0.
		return 0;
	}

	class Holder {
		TextView txtCountry;

		CheckBox checkBox;

	}

	@Override
	public View getView(final int position, View convertView, ViewGroup arg2) {
		final Holder holder;

		if (convertView == null) {

			holder = new Holder();
			convertView = inflater.inflate(R.layout.row_country, arg2, false);

			holder.txtCountry = convertView.findViewById(R.id.textView_Country);

			holder.checkBox = convertView.findViewById(R.id.checkbox);
			holder.checkBox.setTag(holder);

			convertView.setTag(holder);

		} else {

			holder = (Holder) convertView.getTag();
			holder.checkBox.setTag(holder);
		}

		buttonHashMap.put(position, holder.checkBox);
		// Replaces the holder tag set just above with the checkbox itself.
		holder.checkBox.setTag(buttonHashMap.get(position));

		holder.checkBox.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Unchecks the boxes stored under keys 0 up to the map size, before the clicked
				// one is checked.
				for (int i = 0; i < buttonHashMap.size(); i++) {
					buttonHashMap.get(i).setChecked(false);
				}
				// Set the value of checkbox to maintain its state.
				checkedStates[old_val] = false;
				// Because old_val's flag is cleared before the flip, a second click on the
				// already-selected row clears it and flips it back, so it stays true. old_val
				// starts at 0, so the first click only clears flag 0.
				checkedStates[position] = !checkedStates[position];
				selectedPosition = position;
				// Kept as an object rather than a position so filter can find it again after the
				// list changes.
				selectedCity = myCityList.get(position);
				// check the selected box
				buttonHashMap.get(position).setChecked(true);
				bt_selectCountry.setVisibility(View.VISIBLE);
				// store the old value
				old_val = position;


			}
		});

		// set the check state of checkbox
		buttonHashMap.get(position).setChecked(checkedStates[position]);

		// Every string contains the empty search string, so with no query every row takes the
		// first branch. searchstring keeps the query's original case, so a query with capitals
		// fails this check and the row takes the plain-text branch. Both branches show the same
		// name.
		String searchText  = myCityList.get(position).getCityName().toLowerCase(Locale.getDefault()).toString();

		if (searchText.contains(searchstring)) {
			Log.e("test", searchText+" contains: "+searchstring);
			System.out.println("if search text"+searchText);
			int i = searchText.indexOf(searchstring);

			Spannable WordtoSpan = Spannable.Factory.getInstance().newSpannable(
					myCityList.get(position).getCityName());
			holder.txtCountry.setText(WordtoSpan, TextView.BufferType.SPANNABLE);

		} else {
			System.out.println("else search text"+searchText);
			holder.txtCountry.setText(myCityList.get(position).getCityName());
		}

		// The listener is replaced on every getView. It reads selectedCity at click time, so
		// the last clicked row wins.
		bt_selectCountry.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {


                // Reads selectedCity when the button is tapped, not when the listener was made.
                CityId = selectedCity.getCityId();
                CityName = selectedCity.getCityName();
                RegistrationActivity.City_Id = CityId;

				dialog.dismiss();

				RegistrationActivity registrationActivity = new RegistrationActivity();
			}
		});



		return convertView;
	}

	public void filter(String charText) {


		// Stored before lowercasing, so getView compares against the query as typed.
		searchstring = charText;

		charText = charText.toLowerCase(Locale.getDefault());
		myCityList.clear();
		if (charText.length() == 0) {
			System.out.println("inside filter if");
			myCityList.addAll(arraylist);
		} else {
			for (int i = 0; i < arraylist.size(); i++) {

				if (arraylist.get(i).getCityName().toLowerCase(Locale.getDefault())
						.contains(charText)) {
					System.out.println("inside filter else");
					myCityList.add(arraylist.get(i));

				}

			}

		}
		// Example: Alpha, Beta, Gamma with Beta selected at position 1. filter("ga") leaves only
		// Gamma and sets no flag. filter("be") leaves Beta at 0, so flag 0 is set and old_val and
		// selectedPosition become 0.
		Arrays.fill(checkedStates, false);
		old_val = 0;
		int p = myCityList.indexOf(selectedCity);
		if (p >= 0) {
			checkedStates[p] = true;
			selectedPosition = old_val = p;
		}
		// Makes the list view redraw from the refilled list.
		notifyDataSetChanged();
	}

}
