// Stand-in for the listener of a third-party day-strip date picker that no registry here serves; only the members the
// app implements.
package com.harrywhewell.scrolldatepicker;

import androidx.annotation.Nullable;

import java.util.Date;

public interface OnDateSelectedListener {

    void onDateSelected(@Nullable Date date);
}
