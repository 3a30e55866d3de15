/*
 * Fills calendar date cells. Each cell shows the weekday and date formatted from `travelDate` by
 * DateUtils2, plus price text and colours chosen by `calenderType`. Selected cells get a dot
 * marker and a highlight colour. The selection styling runs after the type styling, so it
 * overrides the colours the type set for both the date and the price.
 */
package com.media.hvfp.mall.travel.adapter

import android.content.Context
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.media.mall.AppResources.Color2
import com.media.mall.AppResources.Id
import com.media.hvfp.mall.ext.centsStringToYuan
import com.media.hvfp.mall.travel.entity.CalenderEntity
import com.media.hvfp.mall.widget.DateUtils2
import java.math.BigDecimal

/**
 * The layout passed in must contain `tv_week`, `tv_date`, `tv_price` and `tv_select`, since
 * convert looks up each of these ids.
 */
class CalendarAdapter(val mContext: Context, layoutInt: Int) : BaseQuickAdapter<CalenderEntity, BaseViewHolder>( layoutInt,null) {
    private val hundred = BigDecimal("100")

    override fun convert(holder: BaseViewHolder, item: CalenderEntity) {
        holder.getView<TextView>(Id.tv_week).text = DateUtils2.formatWeek(item.travelDate)
        val tvDate = holder.getView<TextView>(Id.tv_date).apply {
            text = DateUtils2.formatDate(item.travelDate)
        }
        val tvPrice = holder.getView<TextView>(Id.tv_price)
        val tvSelect = holder.getView<TextView>(Id.tv_select)

        // A `calenderType` other than 0 to 4 leaves the price text and colours as the recycled
        // view last had them.
        if (item.calenderType == 0) {
            tvPrice.text = "暂无"
            tvPrice.setTextColor(ContextCompat.getColor(mContext, Color2.gray_e2e2ea))
            tvDate.setTextColor(ContextCompat.getColor(mContext, Color2.gray_e2e2ea))
        }else if (item.calenderType == 1) {
            tvPrice. setTextColor(ContextCompat.getColor(mContext, Color2.black))
            tvDate.setTextColor(ContextCompat.getColor(mContext, Color2.black))
            // Only type 1 shows an amount: `item.price` is turned into a string and passed to
            // centsStringToYuan, with the ￥ sign added in front.
            tvPrice.text = "￥${centsStringToYuan(item.price.toString())}"
        }else if (item.calenderType == 2) {
            tvPrice.text = "在拼"
            tvPrice. setTextColor(ContextCompat.getColor(mContext, Color2.black))
            tvDate.setTextColor(ContextCompat.getColor(mContext, Color2.black))
        }else if (item.calenderType == 3) {
            tvPrice.text = "已满"
            tvPrice.setTextColor(ContextCompat.getColor(mContext, Color2.gray_666))
            tvDate.setTextColor(ContextCompat.getColor(mContext, Color2.gray_666))
        }else if (item.calenderType == 4) {
            tvPrice.text = "暂无"
            tvPrice.setTextColor(ContextCompat.getColor(mContext, Color2.gray_e2e2ea))
            tvDate.setTextColor(ContextCompat.getColor(mContext, Color2.gray_e2e2ea))
        }

        // Both branches set `tv_select`, so a recycled cell never keeps a stale dot.
        if (item.select){
            tvDate.setTextColor(ContextCompat.getColor(mContext, Color2.gray_009f9a))
            tvPrice.setTextColor(ContextCompat.getColor(mContext, Color2.gray_009f9a))
            tvSelect.text = "•"
        }else{
            tvSelect.text = ""
        }
    }
}
