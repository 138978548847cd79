/*
 * Shows a RecyclerView list of feedback rows, each with an optional title, a subtitle and a
 * RatingBar, followed by one footer row holding a remarks field. onCreateViewHolder picks the
 * layout from getItemViewType, and onBindViewHolder fills each row from mData. When myEnabled is
 * true, a rating change builds a FeedBackTemp, stores it in the static
 * FeedBackFragment.listHashMap under the row's sub-department id and makes
 * FeedBackFragment.tvSubmit visible, so those fragment statics must exist before binding. A static
 * counter goes up on every bind across all instances.
 */
package com.valtefen.vkthpl.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valtefen.vkthpl.R;
import com.valtefen.vkthpl.fragment.FeedBackFragment;
import com.valtefen.vkthpl.pojo.FeedBackTemp;

import java.util.List;

public class FeedackAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 2;
    /**
     * Static, so shared by every instance of this adapter; count is incremented once per
     * onBindViewHolder call.
     */
    public static int count, updateCount;

    private List<FeedBackTemp> mData;
    private Context mContext;
    /**
     * Set at construction; decides whether RatingBars are enabled and whether they get a change
     * listener.
     */
    boolean myEnabled = false;

    public FeedackAdapter(List<FeedBackTemp> mData, Context mContext, boolean myEnabled) {
        this.mData = mData;
        this.mContext = mContext;
        this.myEnabled = myEnabled;
    }

    /*
     * Footer of the recyclerView holding the remarks field.
     */
    private class FooterViewHolder extends RecyclerView.ViewHolder {

        private TextView footerText;
        /**
         * Kept on the holder so the watcher from the previous bind can be removed when the footer
         * is rebound.
         */
        private TextWatcher watcher;

        public FooterViewHolder(View view) {
            super(view);

            footerText = (TextView) view.findViewById(R.id.tv_remarks);
        }

    }

    /*
     * One extra position is reserved for the footer.
     */
    @Override
    public int getItemCount() {
        // Example: three feedback items give four positions, 0 to 2 for rows and 3 for the footer.
        return mData.size() + 1;
    }

    /*
     * Returns whether the passed position is the footer or an item.
     */
    @Override
    public int getItemViewType(int position) {
        // The position just past the last item is the footer; 2 equals TYPE_FOOTER, which
        // onCreateViewHolder tests, and every other position is a normal row.
        if (mData.size() == position) {
            return 2;
        }
        return TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == TYPE_FOOTER) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.footer_view, parent, false);
            return new FooterViewHolder(view);
        }

        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.feedback_row_itm, parent, false);
        return new MyViewHolder(view);

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holders, final int position) {
        // A new FeedBackTemp per bind; both the rating listener and the footer watcher created in
        // this call write into this object.
        FeedBackTemp feedBack = new FeedBackTemp();
        if (holders instanceof MyViewHolder){
            final MyViewHolder holder = (MyViewHolder) holders;

            FeedBackTemp item = mData.get(position);
            // A recycled row may still show an old title, so the title is hidden first and shown
            // again only when the new title is non-empty.
            holder.title.setVisibility(View.GONE);
            if (item.getTitle().length() > 0) {
                holder.title.setText(item.getTitle());
                holder.title.setVisibility(View.VISIBLE);
            } else {
                holder.title.setVisibility(View.GONE);
            }
            holder.subTitle.setText(item.getSubTitle());
            // Detaching the old listener before setRating stops the stored value on a recycled row
            // from firing a listener left from its previous binding and writing into the map.
            holder.ratingBar.setOnRatingBarChangeListener(null);
            // The rating is held as a string; one that does not parse as a float throws
            // NumberFormatException here.
            holder.ratingBar.setRating(Float.valueOf(item.getRating()));
            // The tag carries the current position, which the listener reads when the rating
            // changes.
            holder.ratingBar.setTag(position);
            if(myEnabled){
                holder.ratingBar.setEnabled(true);
            }else{
                holder.ratingBar.setEnabled(false);
            }

            if(holder.ratingBar.isEnabled()) {
                holder.ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                    @Override
                    public void onRatingChanged(RatingBar ratingbar, float rating, boolean b) {

                        // Read back from the tag set at bind time and then used to look up the
                        // department ids in mData.
                        int mPosition = Integer.valueOf(String.valueOf(holder.ratingBar.getTag()));
                        FeedBackFragment.tvSubmit.setVisibility(View.VISIBLE);
                        String ratingValue = String.valueOf(rating);
                        feedBack.setRating(String.valueOf(rating));
                        feedBack.setPosition(mPosition);
                        feedBack.setDeptId(mData.get(mPosition).getDeptId());
                        feedBack.setSubDeptId(mData.get(mPosition).getSubDeptId());
                        // Keyed by sub-department id, so rating the same row again replaces its
                        // earlier entry rather than adding another.
                        FeedBackFragment.listHashMap.put(mData.get(mPosition).getSubDeptId(), feedBack);
                    }
                });
            }
        }else if (holders instanceof FooterViewHolder){

            final FooterViewHolder footerHolder = (FooterViewHolder) holders;
            FeedBackFragment.tvSubmit.setVisibility(View.VISIBLE);
            // A recycled footer still carries the watcher from its last bind; removing it keeps
            // one watcher on the field.
            if (footerHolder.watcher != null) {
                footerHolder.footerText.removeTextChangedListener(footerHolder.watcher);
            }
            footerHolder.watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // Empty text is ignored, so clearing the field leaves the last non-empty
                    // remarks in feedBack.
                    if(charSequence.length()!= 0) {
                        feedBack.setRemarks(String.valueOf(charSequence));
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            };
            footerHolder.footerText.addTextChangedListener(footerHolder.watcher);
        }
        count = count+1;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title, subTitle;
        public RatingBar ratingBar;

        public MyViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.tv_title_name);
            subTitle = (TextView) view.findViewById(R.id.tv_sub_title_name);
            ratingBar = (RatingBar) view.findViewById(R.id.ratingbar);
        }
    }


}
