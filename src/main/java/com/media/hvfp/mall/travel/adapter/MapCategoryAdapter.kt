/*
 * Shows goods categories as labels with one highlighted choice. Both the full bind and the payload
 * bind go through updateCategoryView, which paints the label from the entity's select flag and
 * records the selected row in selectedPosition. selectItem flips the flags in data and requests
 * payload refreshes, so only the two affected rows are redrawn.
 */
package com.media.hvfp.mall.travel.adapter

import android.content.Context
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.media.mall.AppResources
import com.media.hvfp.mall.databinding.RvItemMapCategoryBinding
import com.media.hvfp.mall.entity.consumer.GoodsCategoryEntity
import com.media.hvfp.mall.ext.getOrCreateBinding

class MapCategoryAdapter(val mContext: Context, layoutInt: Int) :
    BaseQuickAdapter<GoodsCategoryEntity, BaseViewHolder>(layoutInt) {

    /**
     * -1 means no selected row is known yet. It is set by selectItem, or learned while binding a
     * row whose select flag is already true.
     */
    private var selectedPosition = -1

    override fun convert(holder: BaseViewHolder, item: GoodsCategoryEntity, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        // Any non-empty payload, such as the 2 sent by selectItem, only repaints the label's text
        // and colors.
        if (payloads.isNotEmpty()) {
            val binding = holder.getOrCreateBinding(RvItemMapCategoryBinding::bind)
            updateCategoryView(holder, binding.categoryLabel, item)
        }
    }

    override fun convert(holder: BaseViewHolder, item: GoodsCategoryEntity) {
        val binding = holder.getOrCreateBinding(RvItemMapCategoryBinding::bind)
        updateCategoryView(holder, binding.categoryLabel, item)
    }

    private fun updateCategoryView(holder: BaseViewHolder, tvCategory: TextView, item: GoodsCategoryEntity) {
        tvCategory.text = item.name
        if (item.select) {
            selectedPosition = holder.layoutPosition
            tvCategory.setBackgroundResource(AppResources.Drawable2.shape_checked_category_bg)
            tvCategory.setTextColor(ContextCompat.getColor(mContext, AppResources.Color2.white))
        } else {
            tvCategory.setBackgroundResource(AppResources.Drawable2.shape_normal_category_bg)
            tvCategory.setTextColor(ContextCompat.getColor(mContext, AppResources.Color2.gray_696974))
        }
    }

    // Moves the selection to the given position, refreshing only the affected items via a payload.
    fun selectItem(position: Int) {
        // Example: with row 1 selected, selectItem(3) clears row 1, marks row 3 and refreshes both
        // rows, while selectItem(1) in that state changes nothing, since the current row is never
        // deselected.
        if (selectedPosition != position && selectedPosition != -1) {
            data[selectedPosition].select = false
            notifyItemChanged(selectedPosition, 2)
            selectedPosition = position
            data[position].select = true
            notifyItemChanged(position, 2)
        }else if(selectedPosition == -1){
            selectedPosition = position
            data[position].select = true
            notifyItemChanged(position, 2)
        }
    }

}
