// Stand-in for a third-party day-strip date picker that no registry here serves; only the members the app calls.
// Built in code: a horizontal scrolling strip of clickable day cells (weekday above day number) from the start date
// to the end date inclusive. A tap marks the cell selected and reports local midnight of that day to the listener.
package com.harrywhewell.scrolldatepicker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DayScrollDatePicker extends LinearLayout {

    private static final int COLOR_TEXT = Color.BLACK;
    private static final int COLOR_CELL_BG = Color.WHITE;
    private static final int COLOR_SELECTED_BG = Color.rgb(0x1E, 0x88, 0xE5);
    private static final int COLOR_SELECTED_TEXT = Color.WHITE;

    private Calendar startDate;
    private Calendar endDate;
    private Date selectedDate;
    private OnDateSelectedListener onDateSelectedListener;

    private LinearLayout strip;

    public DayScrollDatePicker(Context context) {
        super(context);
        init();
    }

    /**
     * Here attrs only reach LinearLayout and no picker attributes are read, so the colours stay
     * fixed. The library's picker takes its colours from layout attributes.
     */
    public DayScrollDatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        HorizontalScrollView scrollView = new HorizontalScrollView(getContext());
        scrollView.setHorizontalScrollBarEnabled(false);
        strip = new LinearLayout(getContext());
        strip.setOrientation(HORIZONTAL);
        scrollView.addView(strip, new HorizontalScrollView.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setStartDate(int day, int month, int year) {
        startDate = midnight(day, month, year);
        render();
    }

    public void setEndDate(int day, int month, int year) {
        endDate = midnight(day, month, year);
        render();
    }

    public void getSelectedDate(OnDateSelectedListener onDateSelectedListener) {
        this.onDateSelectedListener = onDateSelectedListener;
    }

    private void selectDate(Date date) {
        selectedDate = date;
        render();
        if (onDateSelectedListener != null) {
            onDateSelectedListener.onDateSelected(new Date(date.getTime()));
        }
    }

    private void render() {
        strip.removeAllViews();
        if (startDate == null || endDate == null) {
            return;
        }
        SimpleDateFormat weekdayFormat = new SimpleDateFormat("EEE", Locale.getDefault());
        int padding = dp(8);
        Calendar day = (Calendar) startDate.clone();
        while (!day.after(endDate)) {
            final Date date = day.getTime();
            boolean isSelected = selectedDate != null && selectedDate.getTime() == date.getTime();
            int textColor = isSelected ? COLOR_SELECTED_TEXT : COLOR_TEXT;

            OnClickListener clickListener = new OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectDate(date);
                }
            };

            LinearLayout cell = new LinearLayout(getContext());
            cell.setOrientation(VERTICAL);
            cell.setGravity(Gravity.CENTER);
            cell.setPadding(padding * 2, padding, padding * 2, padding);
            cell.setBackgroundColor(isSelected ? COLOR_SELECTED_BG : COLOR_CELL_BG);
            cell.setTag(date);
            cell.setSelected(isSelected);
            cell.setClickable(true);
            cell.setOnClickListener(clickListener);

            TextView weekdayView = new TextView(getContext());
            weekdayView.setText(weekdayFormat.format(date));
            weekdayView.setGravity(Gravity.CENTER);
            weekdayView.setTextColor(textColor);
            weekdayView.setOnClickListener(clickListener);

            TextView dayView = new TextView(getContext());
            dayView.setText(String.valueOf(day.get(Calendar.DAY_OF_MONTH)));
            dayView.setGravity(Gravity.CENTER);
            dayView.setTextColor(textColor);
            dayView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            dayView.setTypeface(Typeface.DEFAULT_BOLD);
            dayView.setOnClickListener(clickListener);

            cell.addView(weekdayView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            cell.addView(dayView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            LayoutParams cellParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            cellParams.setMargins(dp(2), 0, dp(2), 0);
            strip.addView(cell, cellParams);

            day.add(Calendar.DAY_OF_MONTH, 1);
        }
    }

    private static Calendar midnight(int day, int month, int year) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day);
        return calendar;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
