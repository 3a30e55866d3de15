/*
 * Shows goods categories as selectable chips, with an outlined style for the selected one, and
 * moves the selection with selectItem. selectedPosition tracks the highlighted row; selectItem
 * updates it, and so does any bind of an item whose select flag is true. Changes are sent with
 * notifyItemChanged and a payload, so the payload overload of convert redraws the chip.
 */
package com.media.hvfp.mall.travel.adapter

import android.content.Context
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.media.mall.AppResources
import com.media.hvfp.mall.entity.consumer.GoodsCategoryEntity

class TourismFilteringAdapter(val mContext: Context, layoutInt: Int) :
    BaseQuickAdapter<GoodsCategoryEntity, BaseViewHolder>(layoutInt) {
    /**
     * -1 means that no selected row has been seen yet.
     */
    private var selectedPosition = -1
    override fun convert(holder: BaseViewHolder, item: GoodsCategoryEntity, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        // A payload bind sets the name again as well as the style; with no payloads nothing
        // happens here.
        if (payloads.size > 0) {
            val tv_pintuan = holder.getView<TextView>(AppResources.Id.tv_pintuan)
            tv_pintuan.text = item.name
            if (item.select) {
                selectedPosition = holder.layoutPosition
                tv_pintuan.setBackgroundResource(AppResources.Drawable2.bg_shape_stroke_009f9a_8dp)
                tv_pintuan.setTextColor(ContextCompat.getColor(mContext, AppResources.Color2.gray_009f9a))
            } else {
                tv_pintuan.setBackgroundResource(AppResources.Drawable2.bg_shape_stroke_f1f1f5_8dp)
                tv_pintuan.setTextColor(
                    ContextCompat.getColor(
                        mContext, AppResources.Color2.gray_696974
                    )
                )
            }
        }
    }

    /**
     * position serves as both the data index and the adapter position, so it must be in range.
     * Example: with 2 selected, selectItem(0) clears 2, marks 0 and refreshes both chips. Calling
     * it with the current position does nothing, so a chip cannot be toggled off here.
     */
    fun selectItem(position: Int) {
        if (selectedPosition != position && selectedPosition != -1) {
            data[selectedPosition].select = false
            notifyItemChanged(selectedPosition, 2)
            selectedPosition = position
            data[selectedPosition].select = true
            notifyItemChanged(position, 2)
        } else if (selectedPosition == -1) {
            selectedPosition = position
            data[selectedPosition].select = true
            notifyItemChanged(position, 2)
        }
    }

    override fun convert(holder: BaseViewHolder, item: GoodsCategoryEntity) {
        val tv_pintuan = holder.getView<TextView>(AppResources.Id.tv_pintuan)
        tv_pintuan.text = item.name
        if (item.select) {
            selectedPosition = holder.layoutPosition
            tv_pintuan.setBackgroundResource(AppResources.Drawable2.bg_shape_stroke_009f9a_8dp)
            tv_pintuan.setTextColor(ContextCompat.getColor(mContext, AppResources.Color2.gray_009f9a))
        } else {
            tv_pintuan.setBackgroundResource(AppResources.Drawable2.bg_shape_stroke_f1f1f5_8dp)
            tv_pintuan.setTextColor(ContextCompat.getColor(mContext, AppResources.Color2.gray_696974))
        }

    }

}
