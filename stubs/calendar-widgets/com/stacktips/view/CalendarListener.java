// Stand-in for the listener of a third-party month calendar view that no registry here serves; only the members the
// app implements.
package com.stacktips.view;

import java.util.Date;

public interface CalendarListener {

    void onDateSelected(Date date);

    void onMonthChanged(Date date);
}
