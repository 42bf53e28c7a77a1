// Stand-in for the NCalendar library: a calendar hosting the platform CalendarView; the month it
// reports counts from 1.
package com.necer.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.CalendarView;

import com.necer.enumeration.DateChangeBehavior;
import com.necer.listener.OnCalendarChangedListener;

import org.joda.time.LocalDate;

public abstract class BaseCalendar extends ViewGroup {

    final CalendarView calendarView;
    private OnCalendarChangedListener listener;

    public BaseCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        calendarView = new CalendarView(context);
        addView(calendarView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // open on today by the app's clock (the platform view's own default comes from the framework clock)
        calendarView.setDate(System.currentTimeMillis());
        calendarView.setOnDateChangeListener((view, year, month, dayOfMonth) ->
                notifyChange(new LocalDate(year, month + 1, dayOfMonth), DateChangeBehavior.CLICK));
    }

    public void setOnCalendarChangedListener(OnCalendarChangedListener listener) {
        this.listener = listener;
        notifyChange(LocalDate.now(), DateChangeBehavior.INITIALIZE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChild(calendarView, widthMeasureSpec, heightMeasureSpec);
        int width = calendarView.getMeasuredWidth() + getPaddingLeft() + getPaddingRight();
        int height = calendarView.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    private void notifyChange(LocalDate date, DateChangeBehavior behavior) {
        if (listener != null) {
            listener.onCalendarChange(this, date.getYear(), date.getMonthOfYear(), date, behavior);
        }
    }
}
