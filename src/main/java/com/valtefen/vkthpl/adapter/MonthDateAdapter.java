/*
 * Shows an array of date strings as circular chips, one of which a tap selects. The tapped
 * position goes into row_index and its text is copied into the static WriteUsFragment.times. A
 * full refresh then redraws every row, so only the selected chip is highlighted.
 */
package com.valtefen.vkthpl.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valtefen.vkthpl.R;
import com.valtefen.vkthpl.fragment.WriteUsFragment;

public class MonthDateAdapter extends RecyclerView.Adapter<MonthDateAdapter.ViewHolder> {

    /**
     * -1 means no date is selected yet, so every chip starts grey.
     */
    public int row_index = -1;
    private Context mContext;
    private String[] list;
    private LayoutInflater inflater;

    public MonthDateAdapter(Context mContext, String[] list) {
        this.mContext = mContext;
        this.list = list;
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.date_item_row, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        holder.tvDate.setText(list[position]);
        holder.tvDate.setTag(position);
        holder.tvDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // notifyDataSetChanged rebinds every visible row, which clears the highlight from
                // the previously selected chip.
                row_index = position;
                WriteUsFragment.times = String.valueOf(holder.tvDate.getText());
                notifyDataSetChanged();
            }
        });

        // Highlight the selected date
        if (row_index == position) {
            holder.tvDate.setTextColor(mContext.getResources().getColor(R.color.white));
            holder.tvDate.setBackground(mContext.getResources().getDrawable(R.drawable.circular_layout_light));
        } else {
            // The unselected style is reapplied here because a recycled holder may still carry the
            // highlighted style.
            holder.tvDate.setTextColor(mContext.getResources().getColor(R.color.mid_grey));
            holder.tvDate.setBackground(mContext.getResources().getDrawable(R.drawable.circular_button));
        }

    }

    @Override
    public int getItemCount() {
        // No null check: the array passed to the constructor must be non-null.
        return list.length;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tvDate;

        public ViewHolder(View view) {
            super(view);
            tvDate = (TextView) view.findViewById(R.id.tv_date);
            // Starts each new holder in the unselected style; onBindViewHolder sets the final
            // style on every bind anyway.
            tvDate.setTextColor(mContext.getResources().getColor(R.color.mid_grey));
            tvDate.setBackground(mContext.getResources().getDrawable(R.drawable.circular_button));
        }
    }
}
