/*
 * Lists the goods mounted on a video and highlights the selected entry by swapping its background.
 * The selection is kept both in each item's videoGoodsSelect flag and in selectedPosition, and
 * setSelectedPosition updates both. It then redraws the old and new rows with a payload, which
 * sends them to the payload convert so only the background changes and the image is not reloaded.
 * The full convert handles first binds, filling in time, name and picture as well as the
 * background.
 */
package com.media.hvfp.mall.player.adapter

import android.content.Context

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.media.mall.AppResources
import com.media.hvfp.mall.databinding.RvItemVideoGoodsBinding
import com.media.hvfp.mall.entity.MallMountListEntity
import com.media.hvfp.mall.ext.getBinding

import logging.Logger

import org.almenex.hvfp.base.imageloader.ImageLoaderV4

class VideoGoodsAdapter(val mContext: Context, layoutInt: Int, data: MutableList<MallMountListEntity>) :
    BaseQuickAdapter<MallMountListEntity, BaseViewHolder>(layoutInt, data) {

    /**
     * -1 means no row has been chosen yet. Both convert methods also overwrite it with the layout
     * position of any bound item whose flag is set.
     */
    private var selectedPosition: Int = -1

    override fun convert(holder: BaseViewHolder, item: MallMountListEntity, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        if (payloads.isNotEmpty()) {
            val binding = holder.getBinding(RvItemVideoGoodsBinding::bind)
            if (item.videoGoodsSelect) {
                selectedPosition = holder.layoutPosition
                binding.root.setBackgroundResource(AppResources.Drawable2.bg_shape_video_goods_checked_50dp)
            } else {
                binding.root.setBackgroundResource(AppResources.Drawable2.bg_shape_video_goods_50dp)
            }
        }
    }

    /**
     * position must be an index into data, otherwise the list access throws. Example: with row 2
     * selected, passing 5 clears item 2, sets item 5 and notifies both rows; passing 2 again
     * changes nothing.
     */
    fun setSelectedPosition(position: Int) {
        Logger.logE("setPosition", "$selectedPosition-------position${position}")
        // 有可用的节点且和当前不同
        if (selectedPosition != position && selectedPosition != -1) {
            this.data[selectedPosition].videoGoodsSelect = false
            notifyItemChanged(selectedPosition, 1)

            selectedPosition = position
            this.data[position].videoGoodsSelect = true
            notifyItemChanged(position, 1)
        } else if (selectedPosition == -1) { // 初始化的时候
            selectedPosition = position
            this.data[position].videoGoodsSelect = true
            notifyItemChanged(position, 1)
        }
    }

    override fun convert(holder: BaseViewHolder, item: MallMountListEntity) {
        val binding = holder.getBinding(RvItemVideoGoodsBinding::bind)
        binding.tvTime.text = item.startTime.toString()
        binding.tvGoodsName.text = item.data.goodsName


        // An empty media URL skips the loader and shows the grey placeholder shape directly.
        if (item.data.picUrl.mediaUrl != "") {
            ImageLoaderV4.getInstance()
                .loadContextSizeOnly(mContext, item.data.picUrl.mediaUrl, binding.ivGoodsImage, AppResources.Drawable2.shape_e5e5e5_0dp)
        } else {
            binding.ivGoodsImage.setImageResource(AppResources.Drawable2.shape_e5e5e5_0dp)
        }

        if (item.videoGoodsSelect) {
            selectedPosition = holder.layoutPosition
            binding.root.setBackgroundResource(AppResources.Drawable2.bg_shape_video_goods_checked_50dp)
        } else {
            binding.root.setBackgroundResource(AppResources.Drawable2.bg_shape_video_goods_50dp)
        }
    }
}
