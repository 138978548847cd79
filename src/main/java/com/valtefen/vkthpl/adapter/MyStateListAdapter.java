/*
 * Backs a single-choice list of state names shown in a dialog, with a search filter and a select
 * button that appears once a row is tapped and is hidden when filtering drops the ticked row. The
 * list passed in is the one shown and edited in place, while a private copy of every state lets
 * filter() rebuild it. Ticks live in checkedStates, indexed by position in the shown list, and
 * old_val records the last ticked position; getView draws rows from both and filter() moves the
 * tick when positions shift. Pressing the select button copies the ticked state's id into
 * RegistrationActivity.State_Id and dismisses the dialog.
 */
package com.valtefen.vkthpl.adapter;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.text.Spannable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.valtefen.vkthpl.R;
import com.valtefen.vkthpl.RegistrationActivity;
import com.valtefen.vkthpl.pojo.StateFilterData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import utils.common_functions.Common_Functions;

public class MyStateListAdapter extends BaseAdapter{
	/**
	 * This is the caller's own list object, and filter() clears and refills it, so the caller sees
	 * the filtered contents too.
	 */
	private List<StateFilterData> myStateList = null;
	private static LayoutInflater inflater;
	/**
	 * A full, unfiltered copy taken once here, from which filter() always rebuilds the shown list.
	 */
	private final ArrayList<StateFilterData> arraylist;
	private String StateName;
	private String StateId;

	private String searchstring = "";
	/**
	 * Sized to the full list, which is enough because a filtered list is never longer than the
	 * copy it is built from.
	 */
	private final boolean[] checkedStates;
	private final Dialog dialog;
	private final Button bt_selectCountry;
	/**
	 * The position in the shown list that the select button reads when pressed.
	 */
	private int selectedPosition;
	
	public MyStateListAdapter(Context con, List<StateFilterData> arraylist, Dialog CustomDialog, Button bt_selectCountry) {
		this.myStateList = arraylist;
		new Common_Functions(con);
		inflater = (LayoutInflater) con
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.arraylist = new ArrayList<>();
		this.arraylist.addAll(arraylist);
		dialog = CustomDialog;
		this.bt_selectCountry = bt_selectCountry;
		this.buttonHashMap = new HashMap<>();
		checkedStates = new boolean[arraylist.size()];
		final boolean[] ds = new boolean[arraylist.size()];
		final boolean[] ds1 = new boolean[arraylist.size()];

	}

	public int getCount() {
		if (myStateList != null)
			return myStateList.size();
		else
			return 0;
	}

	public StateFilterData getItem(int arg0) {

		return myStateList.get(arg0);
	}
	/**
	 * Maps each position to the CheckBox last bound to it; since rows are recycled, several
	 * positions can point at the same CheckBox.
	 */
	private final HashMap<Integer, CheckBox> buttonHashMap;

	public long getItemId(int arg0) {
		return 0;
	}

	@SuppressLint("InflateParams")
	public View getView(final int position, View convertView, ViewGroup parent) {
		Holder holder;
		if (convertView == null) {
			holder = new Holder();

			convertView = inflater.inflate(R.layout.row_country, parent,	false);
			holder.txtCountry = convertView.findViewById(R.id.textView_Country);
			holder.checkBox = convertView.findViewById(R.id.checkbox);
			holder.checkBox.setTag(holder);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
			holder.checkBox.setTag(holder);
		}
		buttonHashMap.put(position, holder.checkBox);
		// The CheckBox's tag ends up as the CheckBox itself, while the row's Holder stays on
		// convertView.
		holder.checkBox.setTag(buttonHashMap.get(position));

		holder.checkBox.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// Unticks every CheckBox reached through keys 0 to size()-1, so only the tapped
				// row ends up ticked.
				for (int i = 0; i < buttonHashMap.size(); i++) {
					buttonHashMap.get(i).setChecked(false);

				}

				// Clearing the previous tick before toggling means tapping the already ticked row
				// sets it false here and the toggle makes it true again, so a second tap keeps it
				// selected. Example: with old_val 2, tapping row 5 leaves checkedStates[2] false
				// and checkedStates[5] true.
				checkedStates[old_val] = false;
				checkedStates[position] = !checkedStates[position];
				selectedPosition=position;
				buttonHashMap.get(position).setChecked(true);
				bt_selectCountry.setVisibility(View.VISIBLE);
				old_val=position;
			}

		});

		// Reapplies the stored tick, because a recycled row's CheckBox still shows the state of
		// the row it last drew.
		buttonHashMap.get(position).setChecked(checkedStates[position]);

		String s = myStateList.get(position).getStateName()
				.toLowerCase(Locale.getDefault());
		// searchstring holds the filter text as typed while s is lowercased, so the test fails
		// when the text has an uppercase letter, and an empty searchstring always matches. Both
		// branches show the same state name, the first wrapped in a Spannable.
		if (s.contains(this.searchstring)) {
			// we are looking for searchstring inside of String s
			Log.e("test", s + " contains: " + this.searchstring);
			// using Log.e so I can see it in the Android console
			System.out.println("if search text" + s);

			String sb = s;

			int start = sb.indexOf(this.searchstring);
			// remember it's case sensitive
			int end = start + searchstring.length();
			Spannable WordtoSpan = Spannable.Factory.getInstance()
					.newSpannable(myStateList.get(position).getStateName());

			holder.txtCountry.setText(WordtoSpan,
					TextView.BufferType.SPANNABLE);
		} else {
			System.out.println("else search text" + s);
			holder.txtCountry.setText(myStateList.get(position).getStateName());
		}

		// Re-registered on every getView, so the last listener set wins; it reads selectedPosition
		// against the list as currently shown.
		bt_selectCountry.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				 StateId = myStateList.get(selectedPosition).getStateId();
				 StateName = myStateList.get(selectedPosition).getStateName();
				 RegistrationActivity.State_Id = StateId;
				dialog.dismiss();
			}
		});

		return convertView;
	}
	private int old_val;
	@SuppressLint("DefaultLocale")
	public void filter(String charText) {
		this.searchstring = charText;
		charText = charText.toLowerCase(Locale.getDefault());
		// Keeps the ticked item itself, since its position changes once the list is rebuilt;
		// old_val is checked against the shown size first.
		StateFilterData selected = old_val < myStateList.size() && checkedStates[old_val]
				? myStateList.get(old_val) : null;
		myStateList.clear();
		if (charText.length() == 0) {
			System.out.println("inside filter if");

			myStateList.addAll(arraylist);
		} else {
			for (StateFilterData wp : arraylist) {
				if (wp.getStateName().toLowerCase(Locale.getDefault()).contains(charText)) {
					System.out.println("inside filter else");
					myStateList.add(wp);
				}
			}
		}
		// Positions shift with the filtered list, so the ticked state is moved to its new position.
		Arrays.fill(checkedStates, false);
		// indexOf finds the item by equals(). Example: states A, B, C with B ticked at 1;
		// filtering by "b" leaves only B, so the tick moves to 0, while filtering by "c" drops B,
		// resets old_val to 0 and hides the button.
		int idx = selected == null ? -1 : myStateList.indexOf(selected);
		if (idx >= 0) {
			checkedStates[idx] = true;
			selectedPosition = idx;
			old_val = idx;
		} else {
			old_val = 0;
			bt_selectCountry.setVisibility(View.GONE);
		}
		notifyDataSetChanged();

	}

	class Holder {

		TextView txtCountry;
		CheckBox checkBox;

	}
}
