/*
 * Binds culture sensitivity rows, one per list entry, showing antibiotic, interpretation and MIC.
 * The organism label appears only where the organism differs from the previous entry. An organism
 * is therefore labelled once only if all its entries are adjacent in the list.
 */
package com.valtefen.vkthpl.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valtefen.vkthpl.R;
import com.valtefen.vkthpl.model.ResponseSensitivity;

import java.util.ArrayList;

/**
 * Organism / antibiotic rows of a culture result. The organism name is shown on the first row of
 * each run of the same organism. A null list shows no rows.
 */
public class RecyclerViewLabDetailsSensitivity extends RecyclerView.Adapter<RecyclerViewLabDetailsSensitivity.ViewHolder> {
    private final Context context;
    private final ArrayList<ResponseSensitivity.ArraySensitivity> sensitivityList;

    public RecyclerViewLabDetailsSensitivity(Context context, ArrayList<ResponseSensitivity.ArraySensitivity> sensitivityList) {
        this.context = context;
        this.sensitivityList = sensitivityList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_lab_sensitivity, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ResponseSensitivity.ArraySensitivity item = sensitivityList.get(position);
        String organism = value(item.getOrganismName());
        // Compares with the previous entry only: organisms A, A, B, A show the label at positions
        // 0, 2 and 3. Null and empty names count as equal.
        if (position == 0 || !organism.equals(value(sensitivityList.get(position - 1).getOrganismName()))) {
            holder.txtOrganism.setText(organism);
            // Set VISIBLE again because a recycled holder may have it hidden.
            holder.txtOrganism.setVisibility(View.VISIBLE);
        } else {
            holder.txtOrganism.setVisibility(View.GONE);
        }
        // These three are set on every bind, so recycled rows never keep old text.
        holder.txtAntibiotic.setText(value(item.getAntibioticName()));
        holder.txtInterpretation.setText(value(item.getInterpretation()));
        holder.txtMic.setText(value(item.getMIC()));
    }

    @Override
    public int getItemCount() {
        if (sensitivityList != null) {
            return sensitivityList.size();
        } else {
            return 0;
        }
    }

    /**
     * Null becomes "", so comparisons and setText never see null.
     */
    private String value(String text) {
        return text == null ? "" : text;
    }

    /**
     * Holds the four views of row_lab_sensitivity, looked up once per created holder.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtOrganism;
        TextView txtAntibiotic;
        TextView txtInterpretation;
        TextView txtMic;

        ViewHolder(View itemView) {
            super(itemView);
            txtOrganism = (TextView) itemView.findViewById(R.id.txt_organism);
            txtAntibiotic = (TextView) itemView.findViewById(R.id.txt_antibiotic);
            txtInterpretation = (TextView) itemView.findViewById(R.id.txt_interpretation);
            txtMic = (TextView) itemView.findViewById(R.id.txt_mic);
        }
    }
}
