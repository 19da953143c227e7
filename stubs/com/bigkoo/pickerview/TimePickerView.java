// Stand-in for Android-PickerView 3.x (com.bigkoo.pickerview.TimePickerView): wheels for year,
// month, day, hour, minute and second (each shown or not by setType); submit gives the listener
// the picked Date.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.view.BasePickerView;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView extends BasePickerView {

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder extends BasePickerView.PickerOptions<Builder> {
        final OnTimeSelectListener listener;
        boolean[] type = {true, true, true, false, false, false};
        int startYear = 1900, endYear = 2100;
        boolean cyclic;
        String[] labels = {"年", "月", "日", "时", "分", "秒"};

        public Builder(Context context, OnTimeSelectListener listener) {
            super(context);
            this.listener = listener;
        }

        /** Which of year, month, day, hour, minute, second get a wheel. */
        public Builder setType(boolean[] type) { this.type = type; return this; }
        public Builder setRange(int startYear, int endYear) { this.startYear = startYear; this.endYear = endYear; return this; }
        public Builder isCyclic(boolean cyclic) { this.cyclic = cyclic; return this; }
        public Builder setContentSize(int size) { contentSize = size; return this; }
        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            labels = new String[]{year, month, day, hours, mins, seconds};
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }

    private final Builder builder;
    private final NumberPicker[] wheels = new NumberPicker[6];

    private TimePickerView(Builder builder) {
        super(builder);
        this.builder = builder;
        int[][] ranges = {{builder.startYear, Math.max(builder.startYear, builder.endYear)}, {1, 12}, {1, 31}, {0, 23}, {0, 59}, {0, 59}};
        for (int i = 0; i < 6; i++) {
            wheels[i] = addWheel(builder.cyclic, builder.type[i] ? builder.labels[i] : null);
            setWheelRange(wheels[i], ranges[i][0], ranges[i][1], i == 0 ? "%d" : "%02d", builder.labels[i], null);
            wheels[i].setVisibility(builder.type[i] ? View.VISIBLE : View.GONE);
        }
        NumberPicker.OnValueChangeListener monthChange = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fitDays();
            }
        };
        wheels[0].setOnValueChangedListener(monthChange);
        wheels[1].setOnValueChangedListener(monthChange);
        setDate(Calendar.getInstance());
    }

    /** Puts the wheels on this date and time. */
    public void setDate(Calendar date) {
        int[] fields = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
        for (int i = 0; i < 6; i++) {
            wheels[i].setValue(date.get(fields[i]) + (i == 1 ? 1 : 0));
            if (i == 1) fitDays();
        }
    }

    /** The day wheel ends on the last day of the picked month. */
    private void fitDays() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(wheels[0].getValue(), wheels[1].getValue() - 1, 1);
        int day = wheels[2].getValue();
        setWheelRange(wheels[2], 1, c.getActualMaximum(Calendar.DAY_OF_MONTH), "%02d", builder.labels[2], null);
        wheels[2].setValue(day);
    }

    @Override
    protected void returnData(View clickView) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(wheels[0].getValue(), wheels[1].getValue() - 1, wheels[2].getValue(),
                wheels[3].getValue(), wheels[4].getValue(), wheels[5].getValue());
        if (builder.listener != null) builder.listener.onTimeSelect(c.getTime(), clickView);
    }
}
