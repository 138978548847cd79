/*
 * Feeds lab result rows into a list widget, one row per DoctorLabDetails entry in the list passed
 * to the constructor. getView either inflates a row layout or reuses a recycled row through the
 * Holder kept in its tag, then fills it from the entry at that position. An empty result marks a
 * heading row with a grey background and a hidden result. Other rows show the result as HTML and,
 * when a unit name is present, a range and unit derived from it. Every row then loads the entry's
 * service remarks into its WebView through doWebViewPrint.
 */
package com.valtefen.vkthpl.LabResult;

import android.content.Context;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.valtefen.vkthpl.R;
import com.valtefen.vkthpl.adapter.LabDetailsResponce;

import java.util.ArrayList;

import utils.common_functions.Common_Functions;

public class LabDetailAdapter extends BaseAdapter {
	private LayoutInflater inflater = null;
	private FragmentManager fragmentManager;
	private final ArrayList<LabDetailsResponce.DoctorLabDetails> myDetailsList;
	private final Context context;
	private final Common_Functions com;

	/**
	 * Keeps the caller's list by reference, and nothing in the adapter replaces it.
	 */
	public LabDetailAdapter(Context context, ArrayList<LabDetailsResponce.DoctorLabDetails> myDetailsList,
                            FragmentManager fragmentManager) {
		this.context = context;
		this.myDetailsList = myDetailsList;
		this.com = new Common_Functions(context);
		// The inflater and fragmentManager belong to this adapter instance.
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.fragmentManager = fragmentManager;
	}

	/**
	 * A null list counts as empty, so the list widget asks for no positions, and getItem and
	 * getView, which read the list directly, are never reached.
	 */
	public int getCount() {
		if (myDetailsList != null) {
			return myDetailsList.size();
		}
		return 0;
	}

	public LabDetailsResponce.DoctorLabDetails getItem(int i) {
		return myDetailsList.get(i);
	}

	/**
	 * Every item reports id 0, so ids cannot tell rows apart.
	 */
	public long getItemId(int position) {
		return 0;
	}

	public View getView(final int position, View convertView, final ViewGroup Parent) {
		final Holder holder;
		View rowView = convertView;
		// Only a fresh row looks up its child views, so the row layout must contain all seven ids;
		// a recycled row reuses the Holder stored in its tag.
		if (convertView == null) {
			holder = new Holder();
			rowView = inflater.inflate(R.layout.row_lab_details, null);
            holder.txtParameterName = rowView.findViewById(R.id.txt_parameter_name);
            holder.txtResult = rowView.findViewById(R.id.txt_result);
            holder.txtRange =  rowView.findViewById(R.id.txt_Range);
            holder.txtUnit = rowView.findViewById(R.id.txt_unit);
            holder.tvMathodName = rowView.findViewById(R.id.tv_mathod_name);
            holder. li_row_detail = rowView.findViewById(R.id.li_row_detail);
            holder.webView = rowView.findViewById(R.id.web_view);
			rowView.setTag(holder);
		}
		else {
			holder = (Holder) convertView.getTag();
		}

       // Range and unit are cleared first because a recycled row may still hold text from another
       // entry, and only the unit branch below sets them again.
       holder.txtRange.setText("");
       holder.txtUnit.setText("");
       // An empty result marks a heading row: the name is shown in blue, the result is hidden and
       // the background is grey. getResult() must not be null here.
       if (myDetailsList.get(position).getResult().equals("")) {
            holder.txtParameterName.setText( myDetailsList.get(position).getFieldName());
            holder.txtParameterName.setTextColor(context.getResources().getColor(R.color.blue_background));
            holder.txtResult.setVisibility(View.GONE);
            holder.tvMathodName.setText(""+ myDetailsList.get(position).getMethodName());
            holder.li_row_detail.setBackgroundColor(context.getResources().getColor(R.color.bpLight_gray));
            System.out.println("drown if");
        } else {
           // Each colour and visibility that the heading branch changes is set back here, because
           // the same view can be recycled between both kinds of row.
           holder.li_row_detail.setBackgroundColor(context.getResources().getColor(R.color.white));
           holder.txtParameterName.setTextColor(context.getResources().getColor(R.color.black));
           holder.txtResult.setVisibility(View.VISIBLE);
           holder.txtParameterName.setText(myDetailsList.get(position).getFieldName());
           holder.tvMathodName.setText(""+ myDetailsList.get(position).getMethodName());
           System.out.println("drown else");
            // With no unit name, the whole result is shown as HTML after every literal "u000a"
            // substring is removed, and range and unit stay empty.
            if(myDetailsList.get(position).getUnitName().equals("")){
                String replaceString = myDetailsList.get(position).getResult().replaceAll("u000a", "");
                System.out.println("Result normal txt"+replaceString);
                holder.txtResult.setText(Html.fromHtml(replaceString));
            }else {
                myDetailsList.get(position).getServiceName().replaceAll("u000a", "");
                // The regex matches one backslash, so every backslash is dropped from the unit
                // name before it is rendered as HTML.
                String replaceStringKitNameAgent = myDetailsList.get(position).getUnitName().replaceAll("\\\\", "");
                holder.txtResult.setText(Html.fromHtml(myDetailsList.get(position).getResult()));
                // Splits the rendered result on single spaces and joins tokens 2 to 4 without
                // spaces. For example, "5.2 mg/dL 4.0 - 6.0" gives "Range:-4.0-6.0". With fewer
                // than five tokens the range text stays empty.
                String[] range = (holder.txtResult.getText() + "").split(" ");
                if (range.length >= 5) {
                    holder.txtRange.setText("Range:-" + range[2] + range[3] + range[4]);
                }
                holder.txtUnit.setText("Unit:-" + Html.fromHtml(replaceStringKitNameAgent));
            }
        }

       // This runs for both kinds of row, so each bind reloads that entry's remarks into the row's
       // WebView.
       doWebViewPrint(holder.webView,myDetailsList.get(position).getServiceRemarks());


		return rowView;
	}
	 /**
	  * Holds a row's child views so a recycled row skips the findViewById lookups.
	  */
	 class Holder {
	        TextView txtParameterName,txtResult,txtRange,txtUnit,tvMathodName;
	        LinearLayout li_row_detail;
         WebView webView;
	        }

	/**
	 * Turns on JavaScript and built-in zoom for the row's WebView, then loads the remarks string
	 * as HTML with no base URL. Before that, the log line renders the same remarks to plain text.
	 */
	private void doWebViewPrint(WebView webView, String remarks) {
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setBuiltInZoomControls(true);
		Log.e("string",""+Html.fromHtml(remarks).toString());
		webView.loadDataWithBaseURL(null, remarks, "text/HTML", "UTF-8", null);
	}

}
