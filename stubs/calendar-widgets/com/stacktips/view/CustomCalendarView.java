// Stand-in for a third-party month calendar view that no registry here serves; only the members the app calls.
// Built in code: a "MMM yyyy" title between previous/next month buttons, a weekday row and a 7-column grid of
// clickable day cells. Tapping a day marks it selected and reports it; the buttons move the month and report it.
package com.stacktips.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class CustomCalendarView extends LinearLayout {

    private static final int COLOR_TEXT = Color.BLACK;
    private static final int COLOR_OVERFLOW = Color.LTGRAY;
    private static final int COLOR_TODAY = Color.rgb(0x1E, 0x88, 0xE5);
    private static final int COLOR_SELECTED_BG = Color.rgb(0x1E, 0x88, 0xE5);
    private static final int COLOR_SELECTED_TEXT = Color.WHITE;

    private final Calendar shownMonth = Calendar.getInstance();
    private int firstDayOfWeek = Calendar.SUNDAY;
    private boolean showOverflowDate = true;
    private Date selectedDate;
    private CalendarListener calendarListener;

    private TextView titleView;
    private LinearLayout weekdayRow;
    private LinearLayout grid;

    public CustomCalendarView(Context context) {
        super(context);
        init();
    }

    /**
     * Here attrs only reach LinearLayout and no calendar attributes are read, so the colours stay
     * the fixed constants. The library's view takes its colours and styling from layout
     * attributes.
     */
    public CustomCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        toFirstOfMonth(shownMonth);

        LinearLayout header = new LinearLayout(getContext());
        header.setOrientation(HORIZONTAL);
        header.setGravity(Gravity.CENTER_VERTICAL);

        Button previous = new Button(getContext());
        previous.setText("<");
        previous.setContentDescription("Previous month");
        previous.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                moveMonth(-1);
            }
        });

        titleView = new TextView(getContext());
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextColor(COLOR_TEXT);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);

        Button next = new Button(getContext());
        next.setText(">");
        next.setContentDescription("Next month");
        next.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                moveMonth(1);
            }
        });

        header.addView(previous, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        header.addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        header.addView(next, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        weekdayRow = new LinearLayout(getContext());
        weekdayRow.setOrientation(HORIZONTAL);
        addView(weekdayRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        grid = new LinearLayout(getContext());
        grid.setOrientation(VERTICAL);
        addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        render();
    }

    public void setFirstDayOfWeek(int firstDayOfWeek) {
        this.firstDayOfWeek = firstDayOfWeek;
        render();
    }

    public void setShowOverflowDate(boolean showOverflowDate) {
        this.showOverflowDate = showOverflowDate;
        render();
    }

    public void refreshCalendar(Calendar calendar) {
        shownMonth.setTimeInMillis(calendar.getTimeInMillis());
        toFirstOfMonth(shownMonth);
        render();
    }

    public void setCalendarListener(CalendarListener calendarListener) {
        this.calendarListener = calendarListener;
    }

    private void moveMonth(int amount) {
        shownMonth.add(Calendar.MONTH, amount);
        render();
        if (calendarListener != null) {
            calendarListener.onMonthChanged(shownMonth.getTime());
        }
    }

    private void selectDate(Date date) {
        selectedDate = date;
        render();
        if (calendarListener != null) {
            calendarListener.onDateSelected(new Date(date.getTime()));
        }
    }

    private void render() {
        titleView.setText(new SimpleDateFormat("MMM yyyy", Locale.getDefault()).format(shownMonth.getTime()));

        weekdayRow.removeAllViews();
        String[] weekdays = new DateFormatSymbols(Locale.getDefault()).getShortWeekdays();
        for (int i = 0; i < 7; i++) {
            int day = (firstDayOfWeek - 1 + i) % 7 + 1;
            TextView label = new TextView(getContext());
            label.setText(weekdays[day]);
            label.setGravity(Gravity.CENTER);
            label.setTextColor(Color.DKGRAY);
            weekdayRow.addView(label, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }

        grid.removeAllViews();
        Calendar today = Calendar.getInstance();
        toMidnight(today);

        Calendar cell = (Calendar) shownMonth.clone();
        int leading = (shownMonth.get(Calendar.DAY_OF_WEEK) - firstDayOfWeek + 7) % 7;
        cell.add(Calendar.DAY_OF_MONTH, -leading);
        int month = shownMonth.get(Calendar.MONTH);

        for (int row = 0; row < 6; row++) {
            LinearLayout week = new LinearLayout(getContext());
            week.setOrientation(HORIZONTAL);
            boolean rowHasShownDay = false;
            for (int col = 0; col < 7; col++) {
                final Date date = cell.getTime();
                boolean inMonth = cell.get(Calendar.MONTH) == month;
                TextView dayView = new TextView(getContext());
                dayView.setText(String.valueOf(cell.get(Calendar.DAY_OF_MONTH)));
                dayView.setGravity(Gravity.CENTER);
                dayView.setTag(date);
                int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                        getResources().getDisplayMetrics());
                dayView.setPadding(0, padding, 0, padding);
                if (inMonth || showOverflowDate) {
                    rowHasShownDay |= inMonth;
                    boolean isToday = date.getTime() == today.getTimeInMillis();
                    boolean isSelected = selectedDate != null && date.getTime() == selectedDate.getTime();
                    dayView.setTextColor(inMonth ? (isToday ? COLOR_TODAY : COLOR_TEXT) : COLOR_OVERFLOW);
                    if (isToday) {
                        dayView.setTypeface(Typeface.DEFAULT_BOLD);
                    }
                    if (isSelected) {
                        dayView.setBackgroundColor(COLOR_SELECTED_BG);
                        dayView.setTextColor(COLOR_SELECTED_TEXT);
                    }
                    dayView.setSelected(isSelected);
                    dayView.setClickable(true);
                    dayView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            selectDate(date);
                        }
                    });
                } else {
                    dayView.setVisibility(View.INVISIBLE);
                    dayView.setClickable(false);
                }
                week.addView(dayView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
                cell.add(Calendar.DAY_OF_MONTH, 1);
            }
            if (!rowHasShownDay) {
                week.setVisibility(showOverflowDate ? View.VISIBLE : View.GONE);
            }
            grid.addView(week, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    private static void toFirstOfMonth(Calendar calendar) {
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        toMidnight(calendar);
    }

    private static void toMidnight(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }
}
