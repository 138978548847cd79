/*
 * Binds lab result parameters to recycled rows of row_lab_details. onBindViewHolder hides the
 * trailing blank row and styles empty-result rows as headings. For value rows it shows the result
 * as HTML with an optional unit and range, and any ServiceRemarks render as HTML in a WebView.
 * Because holders are reused, every bind resets visibility, texts, colours and the click listener.
 * Culture rows pass their item to LabDetail_Sensitivity as a Serializable extra.
 */
package com.valtefen.vkthpl.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valtefen.vkthpl.LabDetail_Sensitivity;
import com.valtefen.vkthpl.R;

import java.util.ArrayList;

/**
 * Result parameters of one lab test. A row with an empty result is a heading. The caller appends
 * one blank row after the server rows; it is not shown. A culture row (FieldType "S") opens its
 * sensitivity table when tapped.
 */
public class RecyclerViewLabDetails extends RecyclerView.Adapter<RecyclerViewLabDetails.ViewHolder> {
    /**
     * Compared ignoring case, so "s" also marks a culture row.
     */
    private static final String FIELD_TYPE_SENSITIVITY = "S";
    private final Context context;
    private final ArrayList<LabDetailsResponce.DoctorLabDetails> myDetailsList;

    public RecyclerViewLabDetails(Context context, ArrayList<LabDetailsResponce.DoctorLabDetails> myDetailsList) {
        this.context = context;
        this.myDetailsList = myDetailsList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_lab_details, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final LabDetailsResponce.DoctorLabDetails item = myDetailsList.get(position);
        String fieldName = value(item.getFieldName());
        String result = value(item.getResult());

        // The blank row appended by the caller
        if (fieldName.equals("") && result.equals("")) {
            holder.itemView.setVisibility(View.GONE);
            // Clears a culture listener left on a recycled holder.
            holder.itemView.setOnClickListener(null);
            return;
        }
        holder.itemView.setVisibility(View.VISIBLE);
        holder.txtParameterName.setText(fieldName);
        holder.tvMathodName.setText(value(item.getMethodName()));
        // Cleared first so a recycled holder does not keep the previous row's range or unit when
        // this row has none.
        holder.txtRange.setText("");
        holder.txtUnit.setText("");

        // The result is not trimmed, so a whitespace-only result counts as a value row, not a
        // heading.
        if (result.equals("")) {
            holder.txtParameterName.setTextColor(context.getResources().getColor(R.color.blue_background));
            holder.txtResult.setVisibility(View.GONE);
            holder.li_row_detail.setBackgroundColor(context.getResources().getColor(R.color.parma_bg));
        } else {
            holder.txtParameterName.setTextColor(context.getResources().getColor(R.color.black));
            holder.txtResult.setVisibility(View.VISIBLE);
            holder.li_row_detail.setBackgroundColor(context.getResources().getColor(R.color.white));
            // Removes every occurrence of the text "u000a" before the HTML is parsed into styled
            // text.
            holder.txtResult.setText(Html.fromHtml(result.replaceAll("u000a", "")));
            String unit = value(item.getUnitName());
            if (!unit.equals("")) {
                // The range is tokens 2 to 4 of the shown result, e.g. "5.2 mg/dL 4.0 - 6.0" gives
                // "4.0-6.0".
                String[] resultParts = holder.txtResult.getText().toString().split(" ");
                // Fewer than five tokens leave the range blank; a range is only looked for when a
                // unit is present.
                if (resultParts.length >= 5) {
                    holder.txtRange.setText("Range:-" + resultParts[2] + resultParts[3] + resultParts[4]);
                }
                // The regex matches a single backslash, so all backslashes are removed, e.g.
                // "mg\/dL" becomes "mg/dL"; concatenating the parsed HTML turns it back into plain
                // text.
                holder.txtUnit.setText("Unit:-" + Html.fromHtml(unit.replaceAll("\\\\", "")));
            }
        }

        String remarks = value(item.getServiceRemarks());
        if (remarks.equals("")) {
            holder.webView.setVisibility(View.GONE);
        } else {
            holder.webView.setVisibility(View.VISIBLE);
            WebSettings settings = holder.webView.getSettings();
            // JavaScript and file access are turned off before the remarks are loaded as HTML with
            // no base URL.
            settings.setJavaScriptEnabled(false);
            settings.setAllowFileAccess(false);
            holder.webView.loadDataWithBaseURL(null, remarks, "text/html", "UTF-8", null);
        }

        if (FIELD_TYPE_SENSITIVITY.equalsIgnoreCase(value(item.getFieldType()))) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // The whole item travels in the extras under the key ObjectLabDetails.
                    bundle.putSerializable("ObjectLabDetails", item);
                    Intent intent = new Intent(context, LabDetail_Sensitivity.class);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            });
        } else {
            holder.itemView.setOnClickListener(null);
            // setOnClickListener leaves the view clickable even with a null listener, so clickable
            // is turned off to stop press feedback on recycled non-culture rows.
            holder.itemView.setClickable(false);
        }
    }

    @Override
    public int getItemCount() {
        if (myDetailsList != null) {
            return myDetailsList.size();
        } else {
            return 0;
        }
    }

    /**
     * Null becomes ""; unlike VitalAdapter's version, whitespace is kept.
     */
    private String value(String text) {
        return text == null ? "" : text;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtParameterName;
        TextView txtResult;
        TextView txtUnit;
        TextView txtRange;
        TextView tvMathodName;
        LinearLayout li_row_detail;
        WebView webView;

        ViewHolder(View itemView) {
            super(itemView);
            txtParameterName = (TextView) itemView.findViewById(R.id.txt_parameter_name);
            txtResult = (TextView) itemView.findViewById(R.id.txt_result);
            txtUnit = (TextView) itemView.findViewById(R.id.txt_unit);
            txtRange = (TextView) itemView.findViewById(R.id.txt_Range);
            tvMathodName = (TextView) itemView.findViewById(R.id.tv_mathod_name);
            li_row_detail = (LinearLayout) itemView.findViewById(R.id.li_row_detail);
            webView = (WebView) itemView.findViewById(R.id.web_view);
        }
    }
}
