/*
 * Builds a horizontal row of buttons that acts as a single-choice segmented control, set up from
 * XML attributes: segment count, comma-separated titles, selected and unselected text colors, an
 * accent color and a text size. initLayout reads these attributes once, creates every button and
 * styles the first as selected. A button click first notifies the registered
 * OnSegmentSelectedListener, then handleClick restyles all children so that only the tapped one
 * has the selected look. The accent color is applied by casting button backgrounds to
 * GradientDrawable, so both background drawables must be shape drawables.
 */
package com.valtefen.vkthpl.custom_widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.valtefen.vkthpl.R;

import java.util.ArrayList;
import java.util.List;

public class SegmentView extends LinearLayout {

    public static final String TAG = SegmentView.class.getSimpleName();
    /**
     * Read from the attributes; zero or a negative value gives an empty row.
     */
    private int numberOfSegments = 0;
    private SegmentView segmentView;
    private int selectedTextColor;
    private int unSelectedTextColor;
    private List<String> titlesOfSegment;
    /**
     * Accent color for border and fill. 0 means it was not set, and the drawables then keep their
     * own colors, so a fully transparent accent counts as unset too.
     */
    private int segmentColorSelected;
    private OnSegmentSelectedListener onSegmentSelectedListener;

    public SegmentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout(context, attrs);
    }

    public SegmentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context,attrs, defStyleAttr);
        initLayout(context, attrs);

    }

    private void initLayout(Context context, AttributeSet attrs) {
        segmentView = this;
        titlesOfSegment = new ArrayList<>();

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SegmentView);

        // Attribute indices within R.styleable.SegmentView
        numberOfSegments = typedArray.getInt(0, 0);
        String titles = typedArray.getString(4);
        selectedTextColor = typedArray.getColor(2, Color.WHITE);
        unSelectedTextColor = typedArray.getColor(5, Color.parseColor("#c13d1f"));
        segmentColorSelected= typedArray.getColor(1, 0);
        int textSize = typedArray.getDimensionPixelSize(3, 0);

        // Split on commas without trimming, so a space after a comma stays part of the next title.
        if (titles != null && !titles.isEmpty()){
            String titleArray[] = titles.split(",");
            for (String title : titleArray){
                titlesOfSegment.add(title);
            }
        }
        typedArray.recycle();

        segmentView.setOrientation(HORIZONTAL);

        for (int i=0; i<numberOfSegments; i++){
            // Weight 1 on every button makes the segments share the row width equally.
            LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1);
            Button segmentButton = new Button(context);

            // Final copy of the loop index, so each click listener captures its own button's
            // position.
            final int segmentPosition = i;

            // Titles are used only when their count equals the segment count; for example, three
            // segments with "A,B" fall back to the labels Segment 0, Segment 1 and Segment 2.
            if (titlesOfSegment!=null && titlesOfSegment.size() == numberOfSegments) {
                segmentButton.setText(titlesOfSegment.get(i));
            } else {
                segmentButton.setText("Segment " +i);
            }
                segmentButton.setTextColor(Color.WHITE);
            // A size from the attribute is applied in raw pixels; otherwise 14 is used, which
            // setTextSize(float) treats as scaled pixels.
            if (textSize != 0){
                segmentButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            } else {
                segmentButton.setTextSize(14);
            }

                // The first segment starts selected, the same as the state handleClick(0, ...)
                // produces.
                if (i == 0) {
                    segmentButton.setBackgroundResource(R.drawable.btn_bg_orange_selected);
                    segmentButton.setTextColor(selectedTextColor);
                    updateBorderAndSolidColor(segmentButton);

                } else {
                    segmentButton.setBackgroundResource(R.drawable.btn_bg_orange);
                   segmentButton.setTextColor(unSelectedTextColor);
                   if (segmentColorSelected!=0){
                        changeStrokeColor(segmentButton, segmentColorSelected);
                   }

                }

            segmentButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The listener fires before the restyle, and it also fires when the
                        // already selected segment is tapped.
                        if (onSegmentSelectedListener != null){
                            onSegmentSelectedListener.onSegmentSelected(segmentPosition);
                        }
                        handleClick(segmentPosition, view);
                    }
                });


                segmentView.addView(segmentButton, layoutParams);
            }

    }

    private void updateBorderAndSolidColor(Button segmentButtton) {
        if (segmentColorSelected!=0) {
            changeStrokeColor(segmentButtton, segmentColorSelected);
        }
        if (segmentColorSelected!=0) {
            changeSolidColor(segmentButtton, segmentColorSelected);
        }
    }

    public void setOnSegmentSelectedListener(OnSegmentSelectedListener onSegmentSelectedListener) {
        this.onSegmentSelectedListener = onSegmentSelectedListener;
    }

    /**
     * Restyles every child by position: the tapped one gets the selected background, the selected
     * text color and the accent border and fill, while the others get the plain background and
     * only the accent border. Every child must be a Button for the cast to hold.
     */
    private void handleClick(int position, View view) {

        for (int i=0; i<segmentView.getChildCount(); i++) {

            Button tabButton = (Button) segmentView.getChildAt(i);
                if (i == position) {
                    tabButton.setBackgroundResource(R.drawable.btn_bg_orange_selected);
                    tabButton.setTextColor(selectedTextColor);
                    updateBorderAndSolidColor(tabButton);
                } else {
                    tabButton.setBackgroundResource(R.drawable.btn_bg_orange);
                    tabButton.setTextColor(unSelectedTextColor);
                    if (segmentColorSelected!=0) {
                        changeStrokeColor(tabButton, segmentColorSelected);
                    }

                }

        }
    }

    private void changeStrokeColor(Button tabButton, int segmentColor) {
        GradientDrawable drawable = (GradientDrawable) tabButton.getBackground();
        drawable.setStroke(3, segmentColor);
    }
    private void changeSolidColor(Button tabButton, int segmentColor) {
        // mutate() gives this button its own drawable state before the fill changes, so the new
        // color does not carry over to other drawables loaded from the same resource.
        GradientDrawable drawable = (GradientDrawable) tabButton.getBackground().mutate();
        drawable.setColor(segmentColor);
    }
}
