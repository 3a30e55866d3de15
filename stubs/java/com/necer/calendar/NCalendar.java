// Stands in for NCalendar (com.necer; not on Maven Central): a week-day bar over a ViewPager of month
// or week pages (the repo's NPagerAdapter, 1901-01 .. 2099-12), with the check modes, date jump, page
// turning and month/week switch the app calls. Attributes are read through calendar.res.ResourceIds.
package com.necer.calendar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.necer.enumeration.CalendarState;
import com.necer.enumeration.CheckModel;
import com.necer.enumeration.DateChangeBehavior;
import com.necer.listener.OnCalendarChangedListener;
import com.necer.listener.OnCalendarMultipleChangedListener;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.calendar.CalendarUtils;
import calendar.res.ResourceIds;
import ui.calendar.render.DayDecorator;

/**
 * A plain vertical layout with no drag handling, unlike NCalendar, which folds between month and
 * week as its content child is scrolled; here the state changes only through toMonth and toWeek.
 */
public class NCalendar extends LinearLayout {
    private static final LocalDate START = LocalDate.of(1901, 1, 1);
    private static final LocalDate END = LocalDate.of(2099, 12, 31);
    private static final String[] WEEK_NAMES = {"日", "一", "二", "三", "四", "五", "六"};

    private final ViewPager pager;
    private final NPagerAdapter adapter;
    private final int firstDayOfWeekTag;
    private final int rowHeight;
    private final List<LocalDate> checked = new ArrayList<>();
    private final DayDecorator dayDecorator;
    private CalendarState state = CalendarState.MONTH;
    private CheckModel checkModel = CheckModel.SINGLE_DEFAULT_CHECKED;
    private LocalDate pivot = LocalDate.now();
    private LocalDate paintingPage = pivot;
    private OnCalendarChangedListener changedListener;
    private OnCalendarMultipleChangedListener multipleChangedListener;

    public NCalendar(Context context) {
        this(context, null);
    }

    public NCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Only firstDayOfWeek and solarTextSize are read; lunar text, colours and the other
        // styling attributes NCalendar draws days with are ignored, and the Painter always uses
        // its own fixed colours.
        TypedArray a = context.obtainStyledAttributes(attrs, ResourceIds.Styleable.NCalendar);
        firstDayOfWeekTag = a.getInt(ResourceIds.Styleable.NCalendar_firstDayOfWeek, 300);
        float solarTextSize = a.getDimension(ResourceIds.Styleable.NCalendar_solarTextSize, dp(15));
        a.recycle();
        rowHeight = (int) dp(48);
        dayDecorator = new Painter(solarTextSize);

        LinearLayout weekBar = new LinearLayout(context);
        for (int i = 0; i < 7; i++) {
            TextView name = new TextView(context);
            name.setGravity(Gravity.CENTER);
            name.setText(WEEK_NAMES[(i + (firstDayOfWeekTag == 301 ? 1 : 0)) % 7]);
            weekBar.addView(name, new LayoutParams(0, (int) dp(32), 1f));
        }
        addView(weekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        pager = new ViewPager(context);
        adapter = new NPagerAdapter(pivot, state, pageCount(state), pageOf(state, pivot));
        pager.setAdapter(adapter);
        pager.setCurrentItem(adapter.getCurrPage(), false);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, pagerHeight()));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                onPageShown(dateOfPage(position), DateChangeBehavior.PAGE);
            }
        });
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    int getFirstDayOfWeekTag() { return firstDayOfWeekTag; }

    int getRowHeight() { return rowHeight; }

    DayDecorator getDayDecorator() { return dayDecorator; }

    public CalendarState getCalendarState() { return state; }

    public List<LocalDate> getTotalCheckedDateList() { return Collections.unmodifiableList(checked); }

    public void setCheckMode(CheckModel checkModel) {
        this.checkModel = checkModel;
        checked.clear();
        if (checkModel == CheckModel.SINGLE_DEFAULT_CHECKED) {
            checked.add(pivot);
        }
        refresh();
    }

    public void setOnCalendarChangedListener(OnCalendarChangedListener listener) { changedListener = listener; }

    public void setOnCalendarMultipleChangedListener(OnCalendarMultipleChangedListener listener) { multipleChangedListener = listener; }

    /** Checks the date given as yyyy-MM-dd and shows its page. */
    public void jumpDate(String formatDate) {
        LocalDate date;
        try {
            date = LocalDate.parse(formatDate, DateTimeFormatter.ISO_LOCAL_DATE);
        } catch (DateTimeParseException e) {
            throw new IllegalArgumentException("date must be yyyy-MM-dd: " + formatDate, e);
        }
        if (date.isBefore(START) || date.isAfter(END)) {
            throw new IllegalArgumentException("date out of 1901-01-01 .. 2099-12-31: " + formatDate);
        }
        check(date);
        showPageOf(date, DateChangeBehavior.API);
    }

    public void toMonth() { switchState(CalendarState.MONTH); }

    public void toWeek() { switchState(CalendarState.WEEK); }

    public void toLastPager() { pager.setCurrentItem(pager.getCurrentItem() - 1, true); }

    public void toNextPager() { pager.setCurrentItem(pager.getCurrentItem() + 1, true); }

    void onDateClicked(NCalendarView page, LocalDate date) {
        check(date);
        if (!page.isInPage(date)) {
            showPageOf(date, DateChangeBehavior.CLICK);
        } else {
            pivot = date;
            notifyChanged(page.getPageDate(), DateChangeBehavior.CLICK);
            refresh();
        }
    }

    private void check(LocalDate date) {
        if (checkModel == CheckModel.MULTIPLE) {
            if (!checked.remove(date)) {
                checked.add(date);
            }
        } else {
            checked.clear();
            checked.add(date);
        }
    }

    /**
     * Switches at once, without the fold animation NCalendar plays; the new pages are built around
     * the last checked date, or around the shown page's date when nothing is checked.
     */
    private void switchState(CalendarState newState) {
        if (state == newState) {
            return;
        }
        LocalDate anchor = checked.isEmpty() ? dateOfPage(pager.getCurrentItem()) : checked.get(checked.size() - 1);
        state = newState;
        pivot = anchor;
        adapter.updateData(pivot, state, pageCount(state), pageOf(state, pivot));
        pager.getLayoutParams().height = pagerHeight();
        pager.setCurrentItem(adapter.getCurrPage(), false);
        pager.requestLayout();
    }

    private void showPageOf(LocalDate date, DateChangeBehavior behavior) {
        int page = pageOf(state, date);
        pivot = date;
        if (page != pager.getCurrentItem()) {
            adapter.updateData(date, state, pageCount(state), page);
            pager.setCurrentItem(page, false);
        }
        notifyChanged(date, behavior);
        refresh();
    }

    private void onPageShown(LocalDate pageDate, DateChangeBehavior behavior) {
        if (checkModel == CheckModel.SINGLE_DEFAULT_CHECKED) {
            check(pageDate);
        }
        notifyChanged(pageDate, behavior);
        refresh();
    }

    private void notifyChanged(LocalDate pageDate, DateChangeBehavior behavior) {
        List<LocalDate> inPage = new ArrayList<>();
        for (LocalDate d : checked) {
            boolean same = state == CalendarState.WEEK
                    ? CalendarUtils.INSTANCE.weeksBetween(pageDate, d, firstDayOfWeekTag) == 0
                    : CalendarUtils.INSTANCE.isSameMonth(pageDate, d);
            if (same) {
                inPage.add(d);
            }
        }
        if (changedListener != null) {
            changedListener.onCalendarChange(pageDate.getYear(), pageDate.getMonthValue(),
                    inPage.isEmpty() ? null : inPage.get(inPage.size() - 1), behavior);
        }
        if (multipleChangedListener != null) {
            multipleChangedListener.onCalendarChange(pageDate.getYear(), pageDate.getMonthValue(), inPage,
                    new ArrayList<>(checked), behavior);
        }
    }

    private LocalDate dateOfPage(int position) {
        int offset = position - adapter.getCurrPage();
        return state == CalendarState.WEEK ? adapter.getStartDate().plusWeeks(offset) : adapter.getStartDate().plusMonths(offset);
    }

    private int pageOf(CalendarState s, LocalDate date) {
        return s == CalendarState.WEEK ? CalendarUtils.INSTANCE.weeksBetween(START, date, firstDayOfWeekTag)
                : CalendarUtils.INSTANCE.monthsBetween(START, date);
    }

    private int pageCount(CalendarState s) {
        return pageOf(s, END) + 1;
    }

    private int pagerHeight() {
        return state == CalendarState.WEEK ? rowHeight : rowHeight * 6;
    }

    private void refresh() {
        for (int i = 0; i < pager.getChildCount(); i++) {
            pager.getChildAt(i).invalidate();
        }
    }

    /** Default painting: day number, a filled circle on checked dates, a dot under today. */
    private final class Painter implements DayDecorator {
        private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);

        Painter(float textSize) {
            text.setTextSize(textSize);
            text.setTextAlign(Paint.Align.CENTER);
            fill.setColor(Color.parseColor("#F24949"));
        }

        @Override
        public void drawRange(Canvas canvas, RectF rect, LocalDate date) {
        }

        @Override
        public void drawDay(Canvas canvas, RectF rect, LocalDate date, List<LocalDate> checkedDates) {
            boolean isChecked = checkedDates.contains(date);
            boolean inMonth = state == CalendarState.WEEK || CalendarUtils.INSTANCE.isSameMonth(date, paintingPage);
            text.setColor(isChecked ? Color.WHITE : inMonth ? Color.BLACK : Color.LTGRAY);
            canvas.drawText(String.valueOf(date.getDayOfMonth()), rect.centerX(), rect.centerY() - (text.descent() + text.ascent()) / 2, text);
        }

        @Override
        public void drawSelection(Canvas canvas, RectF rect, LocalDate date, List<LocalDate> checkedDates) {
            if (checkedDates.contains(date)) {
                canvas.drawCircle(rect.centerX(), rect.centerY(), Math.min(rect.width(), rect.height()) * 0.4f, fill);
            }
        }

        @Override
        public void drawMarkers(Canvas canvas, RectF rect, LocalDate date, List<LocalDate> checkedDates) {
            if (CalendarUtils.INSTANCE.isToday(date) && !checkedDates.contains(date)) {
                canvas.drawCircle(rect.centerX(), rect.bottom - rect.height() * 0.12f, dp(2), fill);
            }
        }
    }

    /** The page NCalendarView is painting (month grids grey out the other months' days). */
    void setPaintingPage(LocalDate pageDate) {
        paintingPage = pageDate;
    }
}
