/*
 * Backs a single-choice country picker inside a dialog. It is built like the city picker, but the
 * checked flags are keyed by each country's index in the full starting list rather than by its
 * shown position. getView maps the shown row to that index with indexOf, both to draw the checkbox
 * and to record a click in selectedPosition. The select button copies the country at that
 * full-list index into RegistrationActivity.Country_Id and dismisses the dialog. filter narrows
 * the shown list by a case-insensitive name match and leaves the flags untouched, because they
 * follow the full list.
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
import android.widget.ListView;
import android.widget.TextView;

import com.valtefen.vkthpl.R;
import com.valtefen.vkthpl.RegistrationActivity;
import com.valtefen.vkthpl.pojo.CountryFilterData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import utils.common_functions.Common_Functions;

public class MyCountryListAdapter extends BaseAdapter {

    /**
     * Full starting list; its indexes key checkedStates, selectedPosition and old_val.
     */
    private final ArrayList<CountryFilterData> arraylist;
    private final Button bt_selectCountry;
    private String CountryId, CountryName;
    private String searchstring = "";
    private static LayoutInflater inflater ;
    private int  old_val, selectedPosition;
    /**
     * The caller's own list; filter clears and refills it in place.
     */
    private List<CountryFilterData> myCountryList = null;
    /**
     * Checkbox last bound to each shown position; recycled rows overwrite entries.
     */
    private final HashMap<Integer, CheckBox> buttonHashMap;
    private final Dialog dialog;
    ListView listCountry;
    private final boolean[] checkedStates;

    public MyCountryListAdapter( Context context, List<CountryFilterData> countryList, Dialog countryDialog,
                                 Button selectCountryBtn) {

        myCountryList = countryList;
        new Common_Functions(context);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        this.arraylist = new ArrayList<>();
        this.arraylist.addAll(myCountryList);
        this.dialog = countryDialog;

        this.bt_selectCountry = selectCountryBtn;

        buttonHashMap = new HashMap<>();
        // One flag per starting country, indexed by its position in the starting list.
        checkedStates = new boolean[countryList.size()];


    }

    @Override
    public int getCount() {

        if (myCountryList != null) {
            return myCountryList.size();
        } else {
            return 0;
        }
    }

    @Override
    public CountryFilterData getItem(int arg0) {

        return myCountryList.get(arg0);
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
                int index = arraylist.indexOf(myCountryList.get(position));
                checkedStates[old_val] = false;
                // Clearing the old flag first means clicking the already-selected country clears
                // it and flips it back, leaving it true. old_val starts at 0.
                checkedStates[index] = !checkedStates[index];
                selectedPosition = index;
                // check the selected box
                buttonHashMap.get(position).setChecked(true);
                bt_selectCountry.setVisibility(View.VISIBLE);

                // store the old value
                old_val = index;

            }
        });

        // set the check state of checkbox
        buttonHashMap.get(position).setChecked(checkedStates[arraylist.indexOf(myCountryList.get(position))]);

        // An empty searchstring is contained in every name, so with no query each row takes the
        // first branch. searchstring keeps the query's original case, so a query with capitals
        // makes rows take the plain-text branch. Both branches show the unchanged name.
        String searchText = myCountryList.get(position).getCountryName().toLowerCase(Locale.getDefault());

        if (searchText.contains(searchstring)) {
            Log.e("test", searchText + " contains: " + searchstring);
            System.out.println("if search text" + searchText);
            int i = searchText.indexOf(searchstring);

            Spannable WordtoSpan = Spannable.Factory.getInstance().newSpannable(
                    myCountryList.get(position).getCountryName());
            holder.txtCountry.setText(WordtoSpan, TextView.BufferType.SPANNABLE);

        } else {
            System.out.println("else search text"+searchText);
            holder.txtCountry.setText(myCountryList.get(position).getCountryName());
        }

        // This listener is replaced on every getView call. It reads selectedPosition at tap time,
        // so the last clicked country wins. It indexes the full list, matching how clicks store
        // the position.
        bt_selectCountry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                CountryId = arraylist.get(selectedPosition).getCountryId();

                CountryName = arraylist.get(selectedPosition).getCountryName();
                RegistrationActivity.Country_Id = CountryId;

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

        myCountryList.clear();

        if (charText.length() == 0) {
            System.out.println("inside filter if");
            this.myCountryList.addAll(arraylist);

        } else {

            // Case-insensitive substring match in the default locale; matches keep full-list
            // order.
            for (CountryFilterData wp : arraylist) {

                if (wp.getCountryName().toLowerCase(Locale.getDefault())
                        .contains(charText)) {
                    System.out.println("inside filter else");
                    this.myCountryList.add(wp);

                }

            }

        }

        // No flag reset is needed here, because checkedStates is indexed by the full list, which
        // filter never changes.
        notifyDataSetChanged();
    }

}
