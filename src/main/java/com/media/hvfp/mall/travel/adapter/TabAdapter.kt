/*
 * Shows tab-style rows whose look follows each item's selected flag, and moves the selection with
 * selectItem. selectedPosition remembers the highlighted row; selectItem sets it, and so does any
 * bind of a selected item. Selection changes are pushed with notifyItemChanged and a payload. That
 * sends the rebind to the payload overload of convert, so only the background and text colour are
 * restyled.
 */
package com.media.hvfp.mall.travel.adapter

import android.content.Context
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.media.mall.AppResources
import com.media.hvfp.mall.travel.entity.OrderTabEntity

class TabAdapter(val mContext: Context, layoutInt: Int) :
    BaseQuickAdapter<OrderTabEntity, BaseViewHolder>(layoutInt) {
    /**
     * -1 means that no row has been recorded as selected yet.
     */
    private var selectedPosition = -1

    override fun convert(holder: BaseViewHolder, item: OrderTabEntity, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        // With an empty payload list nothing happens here; the tab text is set only by the
        // two-argument convert.
        if (payloads.size > 0) {
            val tv_pintuan = holder.getView<TextView>(AppResources.Id.tv_pintuan)
            if (item.selected) {
                selectedPosition = holder.layoutPosition
                tv_pintuan.setBackgroundResource(AppResources.Drawable2.bg_shape_e2f5f5_8dp)
                tv_pintuan.setTextColor(ContextCompat.getColor(mContext, AppResources.Color2.gray_009f9a))
            } else {
                tv_pintuan.setBackgroundResource(AppResources.Drawable2.bg_shape_f4f4f4_8dp)
                tv_pintuan.setTextColor(ContextCompat.getColor(mContext, AppResources.Color2.gray_171725))
            }
        }
    }

    /**
     * position is used both as an index into data and as the adapter position to refresh, so it
     * must be a valid data index. Example: with 1 selected, selectItem(3) clears 1, marks 3 and
     * refreshes both rows. Calling selectItem(3) again matches neither branch and changes nothing.
     */
    fun selectItem(position: Int) {
        if (selectedPosition != position && selectedPosition != -1) {
            data[selectedPosition].selected = false
            notifyItemChanged(selectedPosition, 2)
            selectedPosition = position
            data[selectedPosition].selected = true
            notifyItemChanged(selectedPosition, 2)
        } else if (selectedPosition == -1) {
            selectedPosition = position
            data[selectedPosition].selected = true
            notifyItemChanged(position, 2)
        }
    }

    override fun convert(holder: BaseViewHolder, item: OrderTabEntity) {
        val tv_pintuan = holder.getView<TextView>(AppResources.Id.tv_pintuan)
        tv_pintuan.text = item.name
        if (item.selected) {
            selectedPosition = holder.layoutPosition
            tv_pintuan.setBackgroundResource(AppResources.Drawable2.bg_shape_e2f5f5_8dp)
            tv_pintuan.setTextColor(ContextCompat.getColor(mContext, AppResources.Color2.gray_009f9a))
        } else {
            tv_pintuan.setBackgroundResource(AppResources.Drawable2.bg_shape_f4f4f4_8dp)
            tv_pintuan.setTextColor(ContextCompat.getColor(mContext, AppResources.Color2.gray_171725))
        }
    }

}
