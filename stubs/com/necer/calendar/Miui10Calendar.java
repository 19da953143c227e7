// Stand-in for NCalendar 3.x (com.necer.calendar.Miui10Calendar): a month calendar above the
// layout's own content. Tapping a day selects it; a sideways fling turns the page (month, or week
// when folded); an upward fling folds the month to the selected day's week, a downward one unfolds.
package com.necer.calendar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.necer.entity.NDate;
import com.necer.listener.OnCalendarChangedListener;

import org.joda.time.LocalDate;

public class Miui10Calendar extends LinearLayout {

    private static final int SELECTED = 0xFFE8453C, TEXT = 0xFF333333, OTHER_MONTH = 0xFFBBBBBB;

    private final LinearLayout mGrid;
    private final TextView[] mCells = new TextView[42];
    private final GestureDetector mDetector;
    private LocalDate mMonth;
    private LocalDate mSelected;
    private boolean mMonthState = true;
    private boolean mFlung;
    private OnCalendarChangedListener mListener;

    public Miui10Calendar(Context context, AttributeSet attrs) {
        // attrs go only to LinearLayout; the library reads its own calendar attributes from them.
        super(context, attrs);
        setOrientation(VERTICAL);
        mSelected = LocalDate.now();
        mMonth = mSelected.withDayOfMonth(1);
        int cellHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());

        LinearLayout weekBar = new LinearLayout(context);
        for (String name : new String[]{"日", "一", "二", "三", "四", "五", "六"}) {
            TextView tv = cell(context);
            tv.setText(name);
            tv.setTextColor(Color.GRAY);
            weekBar.addView(tv, new LayoutParams(0, cellHeight * 3 / 4, 1));
        }
        addView(weekBar, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mGrid = new LinearLayout(context);
        mGrid.setOrientation(VERTICAL);
        for (int row = 0; row < 6; row++) {
            LinearLayout rowLayout = new LinearLayout(context);
            for (int col = 0; col < 7; col++) {
                final int index = row * 7 + col;
                mCells[index] = cell(context);
                mCells[index].setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        select(firstShownDay().plusDays(index), true);
                    }
                });
                rowLayout.addView(mCells[index], new LayoutParams(0, cellHeight, 1));
            }
            mGrid.addView(rowLayout);
        }
        addView(mGrid, 1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Only flings over the grid fold here; in the library scrolling the content below
                // folds and unfolds the calendar.
                if (e1 == null || e1.getY() > mGrid.getBottom()) return false;
                mFlung = true;
                if (Math.abs(velocityX) > Math.abs(velocityY)) {
                    turnPage(velocityX < 0 ? 1 : -1);
                } else if (mMonthState == velocityY < 0) {
                    mMonthState = !mMonthState;
                    render();
                    if (mListener != null) mListener.onCalendarStateChanged(mMonthState);
                }
                return true;
            }
        });
        render();
    }

    private static TextView cell(Context context) {
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    public void setOnCalendarChangedListener(OnCalendarChangedListener listener) {
        mListener = listener;
        // the first page tells its selected day once the view is up
        post(new Runnable() {
            @Override
            public void run() {
                notifyDate(false);
            }
        });
    }

    private void notifyDate(boolean isClick) {
        if (mListener != null) mListener.onCalendarDateChanged(new NDate(mSelected), isClick);
    }

    private void select(LocalDate date, boolean isClick) {
        mSelected = date;
        mMonth = date.withDayOfMonth(1);
        render();
        notifyDate(isClick);
    }

    /** Next (+1) or previous (-1) month, or week when folded; today is picked on the current month. */
    private void turnPage(int step) {
        if (mMonthState) {
            // No date range here; the library keeps paging within its start and end dates.
            LocalDate month = mMonth.plusMonths(step);
            LocalDate today = LocalDate.now();
            select(month.equals(today.withDayOfMonth(1)) ? today : month, false);
        } else {
            select(mSelected.plusWeeks(step), false);
        }
    }

    /** The Sunday on or before the first of the shown month. */
    private LocalDate firstShownDay() {
        return mMonth.minusDays(mMonth.getDayOfWeek() % 7);
    }

    private void render() {
        LocalDate first = firstShownDay();
        LocalDate today = LocalDate.now();
        int selectedRow = org.joda.time.Days.daysBetween(first, mSelected).getDays() / 7;
        for (int i = 0; i < mCells.length; i++) {
            LocalDate day = first.plusDays(i);
            TextView tv = mCells[i];
            // Only the day number; the library's cells also show the lunar date.
            tv.setText(String.valueOf(day.getDayOfMonth()));
            boolean selected = day.equals(mSelected);
            if (selected) {
                GradientDrawable circle = new GradientDrawable();
                circle.setShape(GradientDrawable.OVAL);
                circle.setColor(SELECTED);
                tv.setBackground(circle);
            } else {
                tv.setBackground(null);
            }
            tv.setTextColor(selected ? Color.WHITE : day.equals(today) ? SELECTED
                    : day.getMonthOfYear() == mMonth.getMonthOfYear() ? TEXT : OTHER_MONTH);
            tv.setTypeface(null, day.equals(today) ? Typeface.BOLD : Typeface.NORMAL);
        }
        for (int row = 0; row < 6; row++) {
            mGrid.getChildAt(row).setVisibility(mMonthState || row == selectedRow ? VISIBLE : GONE);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) mFlung = false;
        mDetector.onTouchEvent(ev);
        return mFlung;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        mDetector.onTouchEvent(ev);
        return true;
    }
}
