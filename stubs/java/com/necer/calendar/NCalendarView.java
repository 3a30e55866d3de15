// Stands in for NCalendar (com.necer; not on Maven Central): one page of the calendar (a month grid
// from app.calendar.CalendarUtils, or one week), painted through NCalendar's DayDecorator; a tap
// checks the tapped date. Created by the repo's NPagerAdapter.
package com.necer.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.necer.enumeration.CalendarState;

import java.time.LocalDate;
import java.util.List;

import app.calendar.CalendarUtils;

/**
 * Draws one calendar page after walking up its parents to the enclosing NCalendar, which supplies
 * the row height, checked dates and day decorator. The page holds a week's dates in week state and
 * a month grid otherwise, laid out seven cells per row. On a tap, the cell under the finger is
 * turned into a date index and passed to NCalendar.onDateClicked.
 */
public class NCalendarView extends android.view.View {
    private final NCalendar calendar;
    private final LocalDate pageDate;
    private final List<LocalDate> dates;
    private final RectF cell = new RectF();

    public NCalendarView(Context context, ViewGroup parent, LocalDate pageDate) {
        super(context);
        this.calendar = findCalendar(parent);
        this.pageDate = pageDate;
        int firstDay = calendar.getFirstDayOfWeekTag();
        this.dates = calendar.getCalendarState() == CalendarState.WEEK
                ? CalendarUtils.INSTANCE.getWeekDates(pageDate, firstDay)
                : CalendarUtils.INSTANCE.getMonthCalendarDates(pageDate, firstDay, false);
    }

    private static NCalendar findCalendar(ViewParent view) {
        while (view != null && !(view instanceof NCalendar)) {
            view = view.getParent();
        }
        if (view == null) {
            throw new IllegalStateException("NCalendarView must be paged inside an NCalendar");
        }
        return (NCalendar) view;
    }

    public LocalDate getPageDate() {
        return pageDate;
    }

    public List<LocalDate> getDates() {
        return dates;
    }

    int rows() {
        return dates.size() / 7;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), rows() * calendar.getRowHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        List<LocalDate> checked = calendar.getTotalCheckedDateList();
        float w = getWidth() / 7f;
        float h = calendar.getRowHeight();
        calendar.setPaintingPage(pageDate);
        for (int i = 0; i < dates.size(); i++) {
            LocalDate date = dates.get(i);
            cell.set((i % 7) * w, (i / 7) * h, (i % 7 + 1) * w, (i / 7 + 1) * h);
            calendar.getDayDecorator().drawSelection(canvas, cell, date, checked);
            calendar.getDayDecorator().drawDay(canvas, cell, date, checked);
            calendar.getDayDecorator().drawMarkers(canvas, cell, date, checked);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getWidth() > 0) {
            int col = Math.min(6, (int) (event.getX() / (getWidth() / 7f)));
            int row = Math.min(rows() - 1, (int) (event.getY() / calendar.getRowHeight()));
            int index = row * 7 + col;
            if (index >= 0 && index < dates.size()) {
                calendar.onDateClicked(this, dates.get(index));
                performClick();
            }
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    boolean isInPage(LocalDate date) {
        if (calendar.getCalendarState() == CalendarState.WEEK) {
            return dates.contains(date);
        }
        return CalendarUtils.INSTANCE.isSameMonth(date, pageDate);
    }
}
