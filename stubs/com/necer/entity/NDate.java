// Stand-in for NCalendar 3.x (com.necer.entity.NDate): a calendar day, as a joda LocalDate.
package com.necer.entity;

import org.joda.time.LocalDate;

public class NDate {

    public LocalDate localDate;

    public NDate(LocalDate localDate) {
        this.localDate = localDate;
    }

    @Override
    public String toString() {
        return String.valueOf(localDate);
    }
}
