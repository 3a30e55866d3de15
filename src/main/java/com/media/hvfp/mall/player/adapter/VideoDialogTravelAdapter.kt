/*
 * Binds travel listing entries into rows of a quick-adapter list. For each row it fetches or
 * creates the view binding from the holder and fills in the entry's name, sales count, serving
 * days, category name and address. It then sets a top margin that depends on whether the row is
 * the last in the data list.
 */
package com.media.hvfp.mall.player.adapter

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.media.hvfp.mall.databinding.DialogRvItemVideoTravelBinding
import com.media.hvfp.mall.entity.TravelMountListEntity
import com.media.hvfp.mall.ext.getOrCreateBinding

class VideoDialogTravelAdapter(
    val mContext: Context,
    layoutInt: Int
) :
    BaseQuickAdapter<TravelMountListEntity, BaseViewHolder>(layoutInt) {

    override fun convert(holder: BaseViewHolder, item: TravelMountListEntity) {
        val binding: DialogRvItemVideoTravelBinding =
            holder.getOrCreateBinding(DialogRvItemVideoTravelBinding::bind)
        binding.tvTitle.text = item.data.name.toString()
        // Sales count and serve days are shown as numbers followed by fixed suffixes, e.g.
        // salesCount 120 shows as "120+人已拼成" and serveDays 3 as "3天".
        binding.tvSaleNum.text = item.data.salesCount.toString() + "+人已拼成"
        binding.tvDate.text = item.data.serveDays.toString() + "天"
        binding.tvTag.text = item.data.category.name.toString()
        binding.tvLocation.text = item.data.addressInfo.toString()

            // Rows are recycled, so both branches set the margin explicitly instead of relying on
            // the previous bind. The row whose layoutPosition equals data.size - 1 gets a 0dp top
            // margin and every other row 10dp, converted to pixels with the system display
            // metrics. With 5 entries, position 4 gets 0 and positions 0 to 3 get 10dp.
            if (holder.layoutPosition == data.size - 1) {
                val layoutParams = binding.getRoot().getLayoutParams()as RecyclerView.LayoutParams
                layoutParams.setMargins(0, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0f, Resources.getSystem().displayMetrics).toInt(), 0, 0)
                binding.getRoot().setLayoutParams(layoutParams)
            } else {
                val layoutParams = binding.getRoot().getLayoutParams()as RecyclerView.LayoutParams
                layoutParams.setMargins(0, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, Resources.getSystem().displayMetrics).toInt(), 0, 0)
                binding.getRoot().setLayoutParams(layoutParams)
            }


    }
}
