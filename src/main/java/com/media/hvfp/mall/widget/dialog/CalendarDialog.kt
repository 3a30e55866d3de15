/*
 * Shows a bottom sheet with two seven-column day grids, one for the current month and one for the
 * next, built by CalendarGrid.buildMonthGrid. Construction copies the travel entries and runs
 * setupViews. setupViews fills both grids through bindCalendarItems, which copies each entry's
 * data onto the grid cell with the same year, month and day. Tapping a cell that has a travel date
 * passes it to the OnItemSelectListener and closes the dialog. Tapping a cell without one only
 * shows a toast.
 */
package com.media.hvfp.mall.widget.dialog

import android.app.Dialog
import android.content.Context
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.media.mall.AppResources
import com.media.hvfp.mall.databinding.DialogCalendarBinding
import com.media.hvfp.mall.travel.adapter.DialogCalendarAdapter
import com.media.hvfp.mall.travel.entity.CalendarItem
import com.media.hvfp.mall.travel.entity.CalenderEntity
import com.media.hvfp.mall.widget.CalendarGrid
import com.media.hvfp.mall.widget.ToastUtils2
import logging.Logger
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * 日历弹窗
 */
class CalendarDialog(
    context: Context,
    calendarlist: List<CalenderEntity>
) : Dialog(context, AppResources.Style.BottomDialogStyle) {
    /**
     * Property initializers run before the init block, so the binding already exists when
     * setupViews calls setContentView.
     */
    private val binding: DialogCalendarBinding =
        DialogCalendarBinding.inflate(LayoutInflater.from(context))

    /**
     * Each month has its own adapter, so a click position always indexes the data of the grid that
     * was tapped.
     */
    val currentMonthAdapter by lazy {
        DialogCalendarAdapter(context, AppResources.Layout2.item_dialog_calendar)
    }

    val nextMonthAdapter by lazy {
        DialogCalendarAdapter(context, AppResources.Layout2.item_dialog_calendar)
    }

    private var itemSelectListener: OnItemSelectListener? = null




    var calenderList: List<CalenderEntity> = ArrayList<CalenderEntity>()

    /**
     * This must stay above init, because Kotlin runs initializers and init blocks in source order
     * and setupViews parses dates with it; moved below init it would still be null during that
     * first parse.
     */
    var simpleDateFormat: SimpleDateFormat =  SimpleDateFormat("yyyy-MM-dd")


    init {
        // toMutableList makes a new list, so later changes to the caller's list do not reach the
        // dialog. Because the grids are filled right here, all entries must be passed in at
        // construction.
        calenderList = calendarlist.toMutableList()
        setupViews()
    }

    /**
     * The listener is read only when a cell is clicked, so setting it after construction still
     * works.
     */
    fun setOnItemSelectListener(listener: OnItemSelectListener) {
        this.itemSelectListener = listener
    }


    private fun onCloseClick(view: View) {
        this.dismiss()
    }

    private fun onCurrentMonthItemClick(
        baseQuickAdapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // A cell is selectable only when travelDate is non-null, and bindCalendarItems sets that
        // from a matching entry.
        val item = currentMonthAdapter.data[position]
        if (item.travelDate != null) {
            itemSelectListener?.onItemSelected(item)
            dismiss()
        } else {
            ToastUtils2.showToast(context,"当前日期暂无旅游")
        }
    }


    private fun onNextMonthItemClick(
        baseQuickAdapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        val item = nextMonthAdapter.data[position]
        if (item.travelDate != null) {
            itemSelectListener?.onItemSelected(item)
            dismiss()
        } else {
            ToastUtils2.showToast(context,"当前日期暂无旅游")
        }
    }

    fun setupViews() {
        setContentView(binding.root)

        // ===== 底部显示，宽度铺满 =====
        window?.apply {
            setGravity(Gravity.BOTTOM)
            // The window is full width with its height sized to the content.
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }

        // ===== RecyclerView 设置 =====
        binding.rlDangyue.layoutManager = GridLayoutManager(context, 7)
        binding.rlXiayue.layoutManager = GridLayoutManager(context, 7)

        binding.rlDangyue.adapter = currentMonthAdapter
        binding.rlXiayue.adapter = nextMonthAdapter

        // ===== 当前月 / 下一月 =====
        val calendar = Calendar.getInstance()
        val currentYear = calendar.get(Calendar.YEAR)
        val currentMonth = calendar.get(Calendar.MONTH)
        // 十二月时下一月为次年一月
        val nextYear = if (currentMonth == Calendar.DECEMBER) currentYear + 1 else currentYear
        // currentMonth is 0-based, so adding 2 gives the next month 1-based; for example
        // Calendar.MARCH (2) gives 4, which is April.
        val nextMonth = if (currentMonth == Calendar.DECEMBER) 1 else currentMonth + 2

        // buildMonthGrid takes a 1-based month, hence currentMonth + 1.
        val currentMonthGrid = CalendarGrid.buildMonthGrid(
            currentYear,
            currentMonth + 1
        )

        // bindCalendarItems changes the grid cells in place and returns the same list.
        currentMonthAdapter.setList(bindCalendarItems(currentMonthGrid, calenderList))
        currentMonthAdapter.setOnItemClickListener { adapter, view, position ->
            onCurrentMonthItemClick(adapter, view, position)
        }


        val nextMonthGrid = CalendarGrid.buildMonthGrid(
            nextYear,
            nextMonth
        )

        nextMonthAdapter.setList(bindCalendarItems(nextMonthGrid, calenderList))
        nextMonthAdapter.setOnItemClickListener { adapter, view, position ->
            onNextMonthItemClick(adapter, view, position)
        }

        // ===== 月份标题 =====
        binding.tvDangyue.text =
            "${currentYear}年${currentMonth + 1}月"

        binding.tvXiayue.text =
            "${nextYear}年${nextMonth}月"

        // ===== 关闭按钮 =====
        binding.ivClose.setOnClickListener {
            onCloseClick(it)
        }
    }


    /**
     * 将有旅游安排的日期信息填入对应的日历格子
     */
    fun bindCalendarItems(calendarList: List<CalendarItem>, cdlist: List<CalenderEntity>): List<CalendarItem> {
        // Every entry is checked against every cell. If two entries share a date, the later one
        // overwrites the earlier one's fields.
        for (calendarEntity in cdlist){
            try {
                // The pattern is "yyyy-MM-dd". A month field of 05 gives Calendar.MONTH 4, which
                // becomes 5 below to match the 1-based months of the grid cells.
                val parsedDate: Date? = simpleDateFormat.parse(calendarEntity.travelDate)


                val desc: Calendar = Calendar.getInstance()
                desc.setTime(parsedDate)
                val year = desc.get(Calendar.YEAR)
                val month = desc.get(Calendar.MONTH) + 1
                val day = desc.get(Calendar.DAY_OF_MONTH)

                for (calendarItem in calendarList) {
                    if (calendarItem.year == year && calendarItem.month == month && calendarItem.day == day) {
                        calendarItem.setCalenderType(calendarEntity.calenderType)
                        calendarItem.setCount(calendarEntity.count)
                        calendarItem.setPrice(calendarEntity.price)
                        calendarItem.setTravelDate(calendarEntity.travelDate)
                        calendarItem.setSelect(calendarEntity.select)
                    }
                }
            } catch (e: ParseException) {
                Log.i("kaiwen", "bbbbbb:" + e)
                e.printStackTrace()
            }
        }
        // The whole grid is serialized to JSON only for logging; the result is the same list
        // instance passed in.
        val gson = Gson()
        val json = gson.toJson(calendarList)
        Logger.log(json)
        return calendarList
    }

    /**
     * Receives the tapped cell after its fields have been filled from the matching entry.
     */
    interface OnItemSelectListener {
        fun onItemSelected(item: CalendarItem)
    }
}
