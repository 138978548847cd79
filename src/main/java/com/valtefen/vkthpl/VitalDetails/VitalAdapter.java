/*
 * Fills a ListView with one row per vital set: the date, who entered it, and a multi-line summary
 * of only the values that are present. getView reuses recycled rows through the Holder stored as
 * the view's tag. It then builds the summary with addLine, which skips null or blank values and
 * puts a newline between the lines it keeps. value() turns null into "" and trims.
 */
package com.valtefen.vkthpl.VitalDetails;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.valtefen.vkthpl.R;

import java.util.ArrayList;

/**
 * Lists the vitals of one visit, one row per recorded set. A null list shows no rows.
 */
public class VitalAdapter extends BaseAdapter {
    private final ArrayList<VitalResponse.VitalList> vitalList;
    private final LayoutInflater inflater;

    /**
     * The FragmentManager is not needed by the rows and may be null.
     */
    public VitalAdapter(Context context, ArrayList<VitalResponse.VitalList> vitalList, FragmentManager fragmentManager) {
        this.vitalList = vitalList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        if (vitalList != null) {
            return vitalList.size();
        } else {
            return 0;
        }
    }

    @Override
    public VitalResponse.VitalList getItem(int position) {
        return vitalList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        // Inflate and look up the three views only for a new row; a recycled row brings its Holder
        // in the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.row_record_item, parent, false);
            holder = new Holder();
            holder.txtDate = (TextView) convertView.findViewById(R.id.tv_record_date);
            holder.txtTitle = (TextView) convertView.findViewById(R.id.tv_record_title);
            holder.txtDetails = (TextView) convertView.findViewById(R.id.tv_record_details);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        VitalResponse.VitalList vital = vitalList.get(position);
        holder.txtDate.setText(value(vital.getVitalDate()));
        // The prefix is always shown, even when Enteredby is missing.
        holder.txtTitle.setText("Entered by: " + value(vital.getEnteredby()));

        StringBuilder details = new StringBuilder();
        addLine(details, "Height", vital.getHeight());
        addLine(details, "Weight", vital.getWeight());
        addLine(details, "Temperature", vital.getTemperature());
        addLine(details, "Pulse", vital.getPulse());
        addLine(details, "Respiration", vital.getRespiration());
        // BP needs both parts; e.g. 120 and 80 give "BP: 120/80", while a missing diastolic drops
        // the BP line entirely.
        if (!value(vital.getBPSystolic()).equals("") && !value(vital.getBPDiastolic()).equals("")) {
            addLine(details, "BP", vital.getBPSystolic() + "/" + vital.getBPDiastolic());
        }
        addLine(details, "SPO2", vital.getSPO2());
        addLine(details, "BMI", vital.getBMI());
        addLine(details, "BSA", vital.getBSA());
        addLine(details, "Head Circumference", vital.getHeadCircumference());
        addLine(details, "MAC", vital.getMAC());
        holder.txtDetails.setText(details.toString());
        return convertView;
    }

    // Only recorded values get a line.
    private void addLine(StringBuilder details, String name, String val) {
        // Blankness is tested on the trimmed value, but the untrimmed val is appended; e.g. Height
        // "170" and Pulse "72" with Weight null give "Height: 170", a newline, then "Pulse: 72".
        if (!value(val).equals("")) {
            if (details.length() > 0) {
                details.append("\n");
            }
            details.append(name).append(": ").append(val);
        }
    }

    private String value(String val) {
        // Null becomes ""; otherwise surrounding whitespace is removed.
        return val == null ? "" : val.trim();
    }

    /**
     * Caches the row's views so findViewById runs once per inflated row.
     */
    class Holder {
        TextView txtDate;
        TextView txtTitle;
        TextView txtDetails;
    }
}
