/*
 * Binds travel entries mounted on a video into list rows, showing the location text, the name and
 * a sales line built from salesCount; for example, 120 becomes "120+人已拼成".
 */
package com.media.hvfp.mall.player.adapter

import android.content.Context

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.media.hvfp.mall.databinding.RvItemVideoTravelBinding
import com.media.hvfp.mall.entity.TravelMountListEntity
import com.media.hvfp.mall.ext.getBinding

class VideoTravelAdapter(val mContext: Context, layoutInt: Int, data: MutableList<TravelMountListEntity>) :
    BaseQuickAdapter<TravelMountListEntity, BaseViewHolder>(layoutInt, data) {

    override fun convert(holder: BaseViewHolder, item: TravelMountListEntity) {
        val binding = holder.getBinding(RvItemVideoTravelBinding::bind)
        binding.tvLocation.text = item.data.mapBottomInfo
        binding.tvTitle.text = item.data.name
        binding.tvInfo.text = item.data.salesCount.toString() + "+人已拼成"
    }
}
