/*
 * Shows the same feedback rows for a ListView through ArrayAdapter, with no footer row. getView
 * reuses convertView through a holder stored in its tag, fills title, subtitle and rating from
 * mData, and when myEnabled is true attaches a listener that stores a FeedBackTemp in
 * FeedBackFragment.listHashMap keyed by sub-department id and shows FeedBackFragment.tvSubmit. The
 * static counter is incremented on every getView call.
 */
package com.valtefen.vkthpl.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import com.valtefen.vkthpl.R;
import com.valtefen.vkthpl.fragment.FeedBackFragment;
import com.valtefen.vkthpl.pojo.FeedBackTemp;

import java.util.List;

public class FeedackAdapterWithListView extends ArrayAdapter {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 2;
    public static int count, updateCount;

    private List<FeedBackTemp> mData;
    private Context mContext;
    boolean myEnabled = false;
    private LayoutInflater inflater;

    public FeedackAdapterWithListView(List<FeedBackTemp> mData, Context mContext, boolean myEnabled) {
        // Resource id 0 is passed because getView inflates feedback_row_itm itself.
        super(mContext, 0, mData);
        this.mData = mData;
        this.mContext = mContext;
        this.myEnabled = myEnabled;
    }

    @Override
    public int getCount(){
        return mData.size();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final FeedBackTemp feedBack = new FeedBackTemp();
        final MyViewHolder holder;
        // Only a new view is inflated and has its children looked up; a recycled view gets its
        // holder back from the tag.
        if (convertView == null ){
            inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.feedback_row_itm, parent, false);
            holder = new MyViewHolder();
            holder.title = (TextView) convertView.findViewById(R.id.tv_title_name);
            holder.subTitle = (TextView) convertView.findViewById(R.id.tv_sub_title_name);
            holder.ratingBar = (RatingBar) convertView.findViewById(R.id.ratingbar);
            holder.title.setVisibility(View.VISIBLE);
            convertView.setTag(holder);
        }else{
            holder = (FeedackAdapterWithListView.MyViewHolder) convertView.getTag();
        }

        FeedBackTemp item = mData.get(position);
        // Both branches set the title's visibility, since a recycled view may hold the other
        // state.
        if (item.getTitle().length() > 0) {
            holder.title.setText(item.getTitle());
            holder.title.setVisibility(View.VISIBLE);
        } else {
            holder.title.setVisibility(View.GONE);
        }
        holder.subTitle.setText(item.getSubTitle());
        // Cleared before setRating so applying this row's stored value to a recycled view does not
        // trigger the listener from its previous position.
        holder.ratingBar.setOnRatingBarChangeListener(null);
        holder.ratingBar.setRating(Float.valueOf((item.getRating())));
        // Holds the position that the listener reads at the moment the rating changes.
        holder.ratingBar.setTag(position);
        if(myEnabled){
            // setIsIndicator makes the bar read-only while it stays enabled, and the listener
            // below is attached only when the bar is not an indicator.
            holder.ratingBar.setIsIndicator(false);
        }else{
            holder.ratingBar.setIsIndicator(true);
        }

        if(!holder.ratingBar.isIndicator()) {
            holder.ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                @Override
                public void onRatingChanged(RatingBar ratingbar, float rating, boolean b) {

                    int mPosition = Integer.valueOf(String.valueOf(holder.ratingBar.getTag()));
                    FeedBackFragment.tvSubmit.setVisibility(View.VISIBLE);
                    String ratingValue = String.valueOf(rating);
                    feedBack.setRating(String.valueOf(rating));
                    feedBack.setPosition(mPosition);
                    feedBack.setDeptId(mData.get(mPosition).getDeptId());
                    feedBack.setSubDeptId(mData.get(mPosition).getSubDeptId());
                    // A later rating for the same sub-department replaces the earlier FeedBackTemp
                    // in the map.
                    FeedBackFragment.listHashMap.put(mData.get(mPosition).getSubDeptId(), feedBack);
                }
            });
        }


        count = count+1;
        return convertView;
    }

    /**
     * Static nested holder kept in each row view's tag so child lookups happen once per inflated
     * view.
     */
    private static class  MyViewHolder  {
        public TextView title, subTitle;
        public RatingBar ratingBar;
    }


}
