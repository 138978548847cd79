/*
 * Shows a list of vital-sign records as rows in a RecyclerView, one row per CaseSheetBean.Vital.
 * onCreateViewHolder inflates the vital_table_verticle_row layout, and the holder looks up its
 * TextViews once. onBindViewHolder then copies each string field of the record into its TextView.
 * A missing or empty value becomes blank text, the two blood-pressure parts are joined with a
 * slash, and the visit date is split at its first space onto two lines. The adapter keeps the
 * caller's list itself rather than a copy, so any change to that list must be followed by a notify
 * call.
 */
package com.valtefen.vkthpl.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valtefen.vkthpl.R;
import com.valtefen.vkthpl.bean.CaseSheetBean;

import java.util.ArrayList;

public class VitalTableAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The caller's list is stored as is, and both getItemCount and onBindViewHolder read it live,
     * so add or remove items only on the main thread and then notify the adapter.
     */
    private final ArrayList<CaseSheetBean.Vital> mVitalDataList;
    /**
     * Stored but not read here; inflation uses the parent's context instead.
     */
    private final Context context;

    public VitalTableAdapter(Context context, ArrayList<CaseSheetBean.Vital> VitalDataList) {
        this.context = context;
        this.mVitalDataList = VitalDataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing true would
        // add the view to the parent a second time.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.vital_table_verticle_row, parent, false);
        // viewType is not checked, so every row, whatever its type, gets this one holder class.
        return new VitalTableAdapter.VitalTableViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final CaseSheetBean.Vital data_item = mVitalDataList.get(position);
        // The cast holds because onCreateViewHolder only ever creates VitalTableViewHolder
        // instances.
        VitalTableViewHolder holder_view = ((VitalTableViewHolder) holder);

        // Each field sets text in both branches, so a recycled row never keeps a value left over
        // from the item it showed before.
        if (data_item.getBMI() != null && !data_item.getBMI().equals("")){
            holder_view.getTv_bmi_val().setText(data_item.getBMI());
        } else {
            holder_view.getTv_bmi_val().setText("");
        }

        // Blood pressure is shown only when both parts are present; for example systolic "120" and
        // diastolic "80" give "120/80", while a missing diastolic leaves the cell blank rather
        // than showing "120/".
        if (data_item.getBPSystolic() != null && !data_item.getBPSystolic().equals("") && data_item.getBPDiastolic() != null && !data_item.getBPDiastolic().equals("")){
            String BP = data_item.getBPSystolic()+"/"+data_item.getBPDiastolic();
            holder_view.getTv_bp_val().setText(BP);
        } else {
            holder_view.getTv_bp_val().setText("");
        }

        if (data_item.getBSA() != null && !data_item.getBSA().equals("")){
            holder_view.getTv_bsa_val().setText(data_item.getBSA());
        } else {
            holder_view.getTv_bsa_val().setText("");
        }

        if (data_item.getHeight() != null && !data_item.getHeight().equals("")){
            holder_view.getTv_height_val().setText(data_item.getHeight());
        } else {
            holder_view.getTv_height_val().setText("");
        }

        if (data_item.getWeight() != null && !data_item.getWeight().equals("")){
            holder_view.getTv_weight_val().setText(data_item.getWeight());
        } else {
            holder_view.getTv_weight_val().setText("");
        }

        if (data_item.getPulse() != null && !data_item.getPulse().equals("")){
            holder_view.getTv_pulse_val().setText(data_item.getPulse());
        } else {
            holder_view.getTv_pulse_val().setText("");
        }

        if (data_item.getRespiration() != null && !data_item.getRespiration().equals("")){
            holder_view.getTv_rr_val().setText(data_item.getRespiration());
        } else {
            holder_view.getTv_rr_val().setText("");
        }

        if (data_item.getTemperature() != null && !data_item.getTemperature().equals("")){
            holder_view.getTv_temp_val().setText(data_item.getTemperature());
        } else {
            holder_view.getTv_temp_val().setText("");
        }

        if (data_item.getHeadCircumference() != null && !data_item.getHeadCircumference().equals("")){
            holder_view.getTv_hc_val().setText(data_item.getHeadCircumference());
        } else {
            holder_view.getTv_hc_val().setText("");
        }

        if (data_item.getVitalDate() != null && !data_item.getVitalDate().equals("")){
            String date = data_item.getVitalDate();
            // Both copies start as the full value, and only the branch that finds a space trims
            // them.
            String time = data_item.getVitalDate();

            // Show date and time on separate lines
            if(date.contains(" ")){
                // The date part is everything before the first space and the time part is
                // everything after it, so "A B C" shows "A" on the first line and "B C" on the
                // second.
                date = date.substring(0,date.indexOf(" "));
                time = time.substring(time.indexOf(" ")+1,time.length());
                holder_view.getTv_visitDate_val().setText(date+"\n"+time);
            } else {
                // A value with no space is shown whole on a single line.
                holder_view.getTv_visitDate_val().setText(date);
            }

        } else {
            holder_view.getTv_visitDate_val().setText("");
        }
    }

    @Override
    public int getItemCount() {
        // The row count comes straight from the stored list, so it changes as soon as that list
        // does.
        return mVitalDataList.size();
    }

    /**
     * An inner, non-static class, so each holder also keeps a reference to the adapter that
     * created it.
     */
    class VitalTableViewHolder extends RecyclerView.ViewHolder {
        TextView tv_visitDate_val, tv_height_val, tv_weight_val,tv_hc_val, tv_temp_val,
                tv_rr_val, tv_pulse_val, tv_bp_val,tv_mac_val,tv_bmi_val,tv_bsa_val,tv_spo_val;


        /**
         * onBindViewHolder reaches the views only through these getters, so a setter can swap the
         * TextView that a later bind writes into.
         */
        public TextView getTv_visitDate_val() {
            return tv_visitDate_val;
        }

        public void setTv_visitDate_val(TextView tv_visitDate_val) {
            this.tv_visitDate_val = tv_visitDate_val;
        }

        public TextView getTv_height_val() {
            return tv_height_val;
        }

        public void setTv_height_val(TextView tv_height_val) {
            this.tv_height_val = tv_height_val;
        }

        public TextView getTv_weight_val() {
            return tv_weight_val;
        }

        public void setTv_weight_val(TextView tv_weight_val) {
            this.tv_weight_val = tv_weight_val;
        }

        public TextView getTv_hc_val() {
            return tv_hc_val;
        }

        public void setTv_hc_val(TextView tv_hc_val) {
            this.tv_hc_val = tv_hc_val;
        }

        public TextView getTv_temp_val() {
            return tv_temp_val;
        }

        public void setTv_temp_val(TextView tv_temp_val) {
            this.tv_temp_val = tv_temp_val;
        }

        public TextView getTv_rr_val() {
            return tv_rr_val;
        }

        public void setTv_rr_val(TextView tv_rr_val) {
            this.tv_rr_val = tv_rr_val;
        }

        public TextView getTv_pulse_val() {
            return tv_pulse_val;
        }

        public void setTv_pulse_val(TextView tv_pulse_val) {
            this.tv_pulse_val = tv_pulse_val;
        }

        public TextView getTv_bp_val() {
            return tv_bp_val;
        }

        public void setTv_bp_val(TextView tv_bp_val) {
            this.tv_bp_val = tv_bp_val;
        }

        public TextView getTv_mac_val() {
            return tv_mac_val;
        }

        public void setTv_mac_val(TextView tv_mac_val) {
            this.tv_mac_val = tv_mac_val;
        }

        public TextView getTv_bmi_val() {
            return tv_bmi_val;
        }

        public void setTv_bmi_val(TextView tv_bmi_val) {
            this.tv_bmi_val = tv_bmi_val;
        }

        public TextView getTv_bsa_val() {
            return tv_bsa_val;
        }

        public void setTv_bsa_val(TextView tv_bsa_val) {
            this.tv_bsa_val = tv_bsa_val;
        }

        public TextView getTv_spo_val() {
            return tv_spo_val;
        }

        public void setTv_spo_val(TextView tv_spo_val) {
            this.tv_spo_val = tv_spo_val;
        }

        public VitalTableViewHolder(View itemView) {
            super(itemView);

            // findViewById returns null when the layout has no view with that id, and the next
            // bind would then fail on setText.
            tv_visitDate_val = itemView.findViewById(R.id.tv_visitDate_val);
            tv_height_val = itemView.findViewById(R.id.tv_height_val);
            tv_weight_val = itemView.findViewById(R.id.tv_weight_val);
            tv_hc_val = itemView.findViewById(R.id.tv_hc_val);
            tv_temp_val = itemView.findViewById(R.id.tv_temp_val);
            tv_rr_val = itemView.findViewById(R.id.tv_rr_val);
            tv_pulse_val = itemView.findViewById(R.id.tv_pulse_val);
            tv_bp_val = itemView.findViewById(R.id.tv_bp_val);
            tv_mac_val = itemView.findViewById(R.id.tv_mac_val);
            tv_bmi_val = itemView.findViewById(R.id.tv_bmi_val);
            tv_bsa_val = itemView.findViewById(R.id.tv_bsa_val);
            tv_spo_val = itemView.findViewById(R.id.tv_spo_val);

        }
    }
}
