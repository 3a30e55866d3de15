/*
 * Builds ViewPager pages as calendar views, each placed by its offset from currPage in weeks or
 * months from startDate. updateData swaps all four values at once and then notifies the pager.
 */
package com.necer.calendar

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.necer.enumeration.CalendarState
import java.time.LocalDate

class NPagerAdapter(var startDate: LocalDate, var calendarState: CalendarState?, var pageCount: Int, var currPage: Int) : PagerAdapter() {

    fun updateData(localDate: LocalDate, calendarState: CalendarState, pageCount: Int, currPage: Int) {
        this.startDate = localDate
        this.calendarState = calendarState
        this.pageCount = pageCount
        this.currPage = currPage
        notifyDataSetChanged()
    }

    override fun isViewFromObject(view: View, any: Any): Boolean {
        // The page object that instantiateItem returns is the view itself, so a plain equality
        // check matches them.
        return view == any
    }

    override fun getCount(): Int {
        return pageCount
    }


    override fun instantiateItem(viewGroup: ViewGroup, position: Int): Any {
        // Any state other than WEEK, including null, gives month pages.
        val nCalendarView = if (calendarState == CalendarState.WEEK) {
            // With currPage 500 and position 498, the page starts two weeks before startDate.
            NCalendarView(viewGroup.context, viewGroup, startDate.plusWeeks((position - currPage).toLong()))
        } else {
            NCalendarView(viewGroup.context, viewGroup, startDate.plusMonths((position - currPage).toLong()))
        }
        nCalendarView.tag = position
        viewGroup.addView(nCalendarView)
        return nCalendarView
    }

    override fun destroyItem(viewGroup: ViewGroup, position: Int, any: Any) {
        viewGroup.removeView(any as View)
    }

    // Every page is rebuilt after notifyDataSetChanged
    override fun getItemPosition(any: Any): Int {
        return POSITION_NONE
    }
}
