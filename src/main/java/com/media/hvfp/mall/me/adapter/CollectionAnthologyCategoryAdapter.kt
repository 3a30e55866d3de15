/*
 * Binds favourited anthology entries into the same row layout used for anthology categories, with
 * load-more support. The row details sit in a nullable collection field, so rows without one still
 * get bound.
 */
package com.media.hvfp.mall.me.adapter

import logging.Logger
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.media.mall.AppResources.Mipmap
import com.media.hvfp.mall.databinding.RvItemAnthologyCategoryBinding
import com.media.hvfp.mall.entity.CollectionAnthologyCategoryEntity
import com.media.hvfp.mall.ext.getOrCreateBinding
import com.chad.library.adapter.base.module.LoadMoreModule
import org.almenex.hvfp.base.imageloader.ImageLoaderV4

class CollectionAnthologyCategoryAdapter(layoutResId: Int) : BaseQuickAdapter<CollectionAnthologyCategoryEntity,
        BaseViewHolder>(layoutResId), LoadMoreModule {
    /**
     * Rows carrying a collection get their title, info and cover set, other rows are cleared; each bind is also
     * logged with the whole entity.
     */
    override fun convert(holder: BaseViewHolder, item: CollectionAnthologyCategoryEntity) {
        val binding = holder.getOrCreateBinding(RvItemAnthologyCategoryBinding::bind)
        // The entity is logged in its string form on every bind, so this runs each time a row is
        // rebound.
        Logger.log("CollectionAnthologyCategoryEntity","CollectionAnthologyCategoryEntity" + item)
        if (item.collection !=null) {
            binding.tvAnthologyName.setText(item.collection!!.title.toString())
            // Same info format as the category list, so pv 45 with 3 episodes shows "45 播放 ·
            // 发布至第3集".
            binding.tvAnthologyInfo.setText(item.collection!!.pv.toString() + " 播放 · 发布至第" + item.collection!!.actualEpisodes + "集")

            // An empty media URL shows the launcher icon without starting an image load.
            if (item.collection!!.collectionMedia.mediaUrl != "") {
                ImageLoaderV4.getInstance().loadContextSizeOnly(binding.sivCover.context, item.collection!!.collectionMedia.mediaUrl, binding.sivCover, Mipmap.ic_launcher)
            } else {
                binding.sivCover.setImageResource(Mipmap.ic_launcher)
            }
        } else {
            // Blank texts overwrite whatever a recycled row showed for an earlier item.
            binding.tvAnthologyName.setText("")
            binding.tvAnthologyInfo.setText("")
            binding.sivCover.setImageResource(Mipmap.ic_launcher)
        }
    }
}
