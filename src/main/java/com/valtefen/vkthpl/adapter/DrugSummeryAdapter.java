/*
 * Shows report summary items as RecyclerView cards. Each card has a title, a subtitle, three
 * detail lines, instructions, a date and an entered-by name, and each part is optional. Every bind
 * first hides all parts, then shows only those with a value that is not null, not empty and not
 * the text "null". The subtitle of a "Progress Notes" item, and instructions that contain an HTML
 * tag, are rendered as HTML in a WebView instead of a TextView.
 */
package com.valtefen.vkthpl.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valtefen.vkthpl.R;
import com.valtefen.vkthpl.model.ReportSummeryItem;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DrugSummeryAdapter extends RecyclerView.Adapter<DrugSummeryAdapter.MyViewHolder> {
    private Context context;
    private
    static int posTitle = 1;
    private ArrayList<ReportSummeryItem> data;

    /**
     * Keeps the caller's list by reference; later changes to it appear only after the caller
     * notifies the adapter.
     */
    public DrugSummeryAdapter(Context context, ArrayList<ReportSummeryItem> data) {
        this.context = context;
        this.data = data;
        DrugSummeryAdapter.posTitle = 1;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent and false gives the row RecyclerView layout params without
        // attaching it; RecyclerView attaches it itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_row_drugdetailslist, parent, false);


        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Holders are recycled, so every part is hidden first; otherwise a part shown for an
        // earlier item would stay visible on a card that lacks it.
        holder.mWebView.setVisibility(View.GONE);
        holder.myWebViewTemplete.setVisibility(View.GONE);
        holder.tvTitleName.setVisibility(View.GONE);
        holder.tvSubTitleName.setVisibility(View.GONE);
        holder.tvFLineDetails.setVisibility(View.GONE);
        holder.tvSecLineDetails.setVisibility(View.GONE);
        holder.tvThirdLineDetails.setVisibility(View.GONE);
        holder.tv_drug_instructions.setVisibility(View.GONE);
        holder.tvDate.setVisibility(View.GONE);
        holder.tvDoctorName.setVisibility(View.GONE);

        // A null or empty title skips this block.
        if (!TextUtils.isEmpty(data.get(position).getTitleName())) {
            if (position == 0) {
                posTitle = 1;
            } else {
                posTitle++;
            }
            holder.tvTitleName.setText("" + data.get(position).getTitleName());
            holder.tvTitleName.setVisibility(View.VISIBLE);
            setData(position);
        }

        // This block skips the field when the value is null, an empty string or the text
        // "null". The same rule applies to every field below.
        if (!String.valueOf(data.get(position).getSubTitleName()).equals("null") && !TextUtils.isEmpty(data.get(position).getSubTitleName())) {
            holder.tvSubTitleName.setText("" + data.get(position).getSubTitleName());
            holder.tvSubTitleName.setVisibility(View.VISIBLE);
            // The title is checked for null before equals. For a "Progress Notes" item the
            // subtitle text is hidden and the same subtitle is loaded into mWebView as the HTML
            // document.
            if (data.get(position).getTitleName() != null && data.get(position).getTitleName().equals("Progress Notes")) {
                holder.tvSubTitleName.setVisibility(View.GONE);
                holder.mWebView.setVisibility(View.VISIBLE);
                holder.mWebView.loadData("" + data.get(position).getSubTitleName(), "text/html", null);
            }
            setData(position);
        }

        if (!String.valueOf(data.get(position).getFirstLinedetails()).equals("null") && !TextUtils.isEmpty(data.get(position).getFirstLinedetails())) {
            holder.tvFLineDetails.setText("" + data.get(position).getFirstLinedetails());
            holder.tvFLineDetails.setVisibility(View.VISIBLE);
            setData(position);
        }

        if (!String.valueOf(data.get(position).getSecLinedetails()).equals("null") && !TextUtils.isEmpty(data.get(position).getSecLinedetails())) {
            holder.tvSecLineDetails.setText("" + data.get(position).getSecLinedetails());
            holder.tvSecLineDetails.setVisibility(View.VISIBLE);
            setData(position);
        }
        if (!String.valueOf(data.get(position).getThirdLinedetails()).equals("null") && !TextUtils.isEmpty(data.get(position).getThirdLinedetails())) {
            holder.tvThirdLineDetails.setText("" + data.get(position).getThirdLinedetails());
            holder.tvThirdLineDetails.setVisibility(View.VISIBLE);
            setData(position);
        }

        if (!String.valueOf(data.get(position).getTvDrugInstructions()).equals("null") && !TextUtils.isEmpty(data.get(position).getTvDrugInstructions())) {
            // Instructions containing HTML tags are rendered in the web view
            String pattern = ".*\\<[^>]+>.*";
            Pattern r = Pattern.compile(pattern, Pattern.DOTALL);
            Matcher matcher = r.matcher("" + data.get(position).getTvDrugInstructions());
            if (matcher.matches()) {
                // Only one of the two instruction views is left visible, so switching a recycled
                // card between HTML and plain text hides the other view.
                holder.tv_drug_instructions.setVisibility(View.GONE);

                holder.myWebViewTemplete.setVisibility(View.VISIBLE);
                holder.myWebViewTemplete.loadData("" + data.get(position).getTvDrugInstructions(), "text/html", null);
            } else {
                holder.tv_drug_instructions.setVisibility(View.VISIBLE);
                holder.myWebViewTemplete.setVisibility(View.GONE);
                holder.tv_drug_instructions.setText("" + data.get(position).getTvDrugInstructions());
            }


            setData(position);
        }
        if (!String.valueOf(data.get(position).getDate()).equals("null") && !TextUtils.isEmpty(data.get(position).getDate())) {
            holder.tvDate.setVisibility(View.VISIBLE);
            // The date is shown with the "Date: " prefix; the other fields are shown as they are.
            holder.tvDate.setText("Date: " + data.get(position).getDate());
            setData(position);
        }
        if (!String.valueOf(data.get(position).getEnterBy()).equals("null") && !TextUtils.isEmpty(data.get(position).getEnterBy())) {
            holder.tvDoctorName.setText("" + data.get(position).getEnterBy());
            holder.tvDoctorName.setVisibility(View.VISIBLE);
            setData(position);
        }


    }

    private void setData(int position) {
    }

    @Override
    public int getItemCount() {
        // The list must not be null, since size() is called on it directly.
        return data.size();
    }

    /**
     * Looks up every view once when a row is inflated, so onBindViewHolder only sets text,
     * visibility and content.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tvTitleName, tvSubTitleName, tvOtherSummery, tvFLineDetails, tvSecLineDetails, tvThirdLineDetails, tv_drug_instructions, tvDate, tvDoctorName;
        WebView mWebView, myWebViewTemplete;

        public MyViewHolder(View view) {
            super(view);

            tvTitleName = (TextView) view.findViewById(R.id.tv_title_name);
            tvSubTitleName = (TextView) view.findViewById(R.id.tv_sub_title_name);
            tvFLineDetails = (TextView) view.findViewById(R.id.tv_f_line_details);
            tvSecLineDetails = (TextView) view.findViewById(R.id.tv_sec_details);
            tvThirdLineDetails = (TextView) view.findViewById(R.id.tv_third_instructions);
            tv_drug_instructions = (TextView) view.findViewById(R.id.tv_drug_instructions);
            tvDate = (TextView) view.findViewById(R.id.tv_date);
            tvDoctorName = (TextView) view.findViewById(R.id.tv_doctor_name);
            mWebView = (WebView) view.findViewById(R.id.myWebView);
            myWebViewTemplete = (WebView) view.findViewById(R.id.myWebViewTemplete);
        }

    }
}
