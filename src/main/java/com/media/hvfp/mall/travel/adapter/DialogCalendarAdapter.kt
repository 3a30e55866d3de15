/*
 * Fills one cell of a month grid from a CalendarItem. Cells outside the current month are hidden.
 * For the others, calenderType picks the price text and colours, and a selected cell then
 * overrides both colours and shows a dot. Each branch sets text and colour explicitly because
 * holders are reused across cells.
 */
package com.media.hvfp.mall.travel.adapter

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.media.mall.AppResources
import com.media.hvfp.mall.ext.centsStringToYuan
import com.media.hvfp.mall.travel.entity.CalendarItem

class DialogCalendarAdapter(val mContext: Context, layoutInt: Int) :
    BaseQuickAdapter<CalendarItem, BaseViewHolder>(layoutInt) {

    override fun convert(holder: BaseViewHolder, item: CalendarItem) {
        val tvDate = holder.getView<TextView>(AppResources.Id.tv_date)
        val tvPrice = holder.getView<TextView>(AppResources.Id.tv_price)
        val tvSelect = holder.getView<TextView>(AppResources.Id.tv_select)
        // Only current-month cells get their day number and become visible again. This step is
        // needed after a recycled holder was hidden for another month.
        if (item.isCurrentMonth) {
            tvDate.text = item.day.toString()
            tvDate.visibility = View.VISIBLE
            tvPrice.visibility = View.VISIBLE
            tvSelect.visibility = View.VISIBLE
            // Types 0 and 4 render the same way, and type 1 is the only one that shows a price.
            // Any calenderType outside 0–4 leaves the price text and colours from the holder's
            // previous bind.
            if (item.calenderType == 0){
                tvPrice.text = "暂无"
                tvPrice.setTextColor(ContextCompat.getColor(mContext, AppResources.Color2.gray_e2e2ea))
                tvDate.setTextColor(ContextCompat.getColor(mContext, AppResources.Color2.gray_e2e2ea))
            }else if (item.calenderType == 1){
                tvPrice.setTextColor(ContextCompat.getColor(mContext, AppResources.Color2.black))
                tvDate.setTextColor(ContextCompat.getColor(mContext, AppResources.Color2.black))
                tvPrice.text = "￥"+ centsStringToYuan(item.price.toString())
            }else if (item.calenderType == 2){
                tvPrice.text = "在拼"
                tvPrice.setTextColor(ContextCompat.getColor(mContext, AppResources.Color2.black))
                tvDate.setTextColor(ContextCompat.getColor(mContext, AppResources.Color2.black))
            }else if (item.calenderType == 3){
                tvPrice.text = "已满"
                tvPrice.setTextColor(ContextCompat.getColor(mContext, AppResources.Color2.gray_666))
                tvDate.setTextColor(ContextCompat.getColor(mContext, AppResources.Color2.gray_666))
            }else if (item.calenderType == 4){
                tvPrice.text = "暂无"
                tvPrice.setTextColor(ContextCompat.getColor(mContext, AppResources.Color2.gray_e2e2ea))
                tvDate.setTextColor(ContextCompat.getColor(mContext, AppResources.Color2.gray_e2e2ea))
            }
            // select is a nullable Boolean, and only true marks the cell. Null and false both fall
            // through and clear the dot.
            if (item.select != null) {
                if (item.select == true) {
                    tvDate.setTextColor(ContextCompat.getColor(mContext, AppResources.Color2.gray_009f9a))
                    tvPrice.setTextColor(ContextCompat.getColor(mContext, AppResources.Color2.gray_009f9a))
                    tvSelect.text = "•"
                    // The early return skips the clearing below, so the dot and the teal colours
                    // stay on this cell.
                    return
                }
            }
            tvSelect.text = ""
        } else {
            // Other-month cells are only hidden with GONE. Their date and price text are not
            // reset.
            tvDate.visibility = View.GONE
            tvPrice.visibility = View.GONE
            tvSelect.visibility = View.GONE
        }
    }
}
