// Stand-in for NCalendar 3.x (com.necer.listener.OnCalendarChangedListener): told of the selected
// day and of the month/week switch.
package com.necer.listener;

import com.necer.entity.NDate;

public interface OnCalendarChangedListener {

    /** isClick: the day was tapped (false when the calendar moved to another page by itself). */
    void onCalendarDateChanged(NDate date, boolean isClick);

    void onCalendarStateChanged(boolean isMonthSate);
}
