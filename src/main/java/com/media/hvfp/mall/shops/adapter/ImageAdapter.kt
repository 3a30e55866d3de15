/*
 * Shows a grid of picked local images that ends with an empty-path placeholder acting as the add
 * button, capped at maxCount entries. convert decides per row whether to draw the add icon or to
 * load the image with a delete badge. removeItemAt and addItems keep the placeholder only while
 * there is room, so insertions and removals should go through them.
 */
package com.media.hvfp.mall.shops.adapter

import android.view.View
import logging.Logger
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.media.mall.AppResources
import com.media.hvfp.mall.databinding.RvItemImageBinding
import com.media.hvfp.mall.entity.LocalMultiMediaEntity
import com.media.hvfp.mall.ext.getOrCreateBinding
import org.almenex.hvfp.base.imageloader.ImageLoaderV4

class ImageAdapter(layoutInt: Int) :
    BaseQuickAdapter<LocalMultiMediaEntity, BaseViewHolder>(layoutInt) {
    var maxCount: Int = 9

    override fun convert(holder: BaseViewHolder, item: LocalMultiMediaEntity) {
        val binding = holder.getOrCreateBinding { RvItemImageBinding.bind(it) }
        Logger.log("convert", "layoutPosition:${holder.layoutPosition} ---itemCount:${this.itemCount}---data.size:${this.data.size}")
        // The last item shows the add button unless the list is full and it holds a real image
        if (holder.layoutPosition >= itemCount - 1 && data.size <= maxCount){
            // With maxCount 9 and nine entries, the last one is either the placeholder (empty
            // path, add icon) or a ninth real image, which keeps its delete badge.
            if (data.size == maxCount)
                if (item.mediaPath == ""){
                    binding.ivImage.setImageResource(AppResources.Drawable2.ic_rv_image_add)
                    binding.ivDeleteImage.visibility = View.GONE
                }
                else{
                    binding.ivDeleteImage.visibility = View.VISIBLE
                    ImageLoaderV4.getInstance().loadContextSizeOnly(
                        binding.ivImage.context,
                        item.mediaPath,
                        binding.ivImage,
                        AppResources.Drawable2.shape_e5e5e5_0dp
                    )
                }
            else
            {
                // Below the cap, the last row always shows the add icon and hides the delete
                // badge, whatever its path holds.
                binding.ivImage.setImageResource(AppResources.Drawable2.ic_rv_image_add)
                binding.ivDeleteImage.visibility = View.GONE
            }
        }else{
            binding.ivDeleteImage.visibility = View.VISIBLE
            ImageLoaderV4.getInstance().loadContextSizeOnly(
                binding.ivImage.context,
                item.mediaPath,
                binding.ivImage,
                AppResources.Drawable2.shape_e5e5e5_0dp
            )
        }

    }

    // Removes an item and restores the empty placeholder at the end if it is missing
    fun removeItemAt(position: Int){
        removeAt(position)
        val data = data
        // A real image in the last slot after removal means the list had been full with no
        // placeholder, so one is appended to allow adding again.
        if (data[data.size -1].mediaPath != "") {
            addData(LocalMultiMediaEntity())
        }
    }

    // Drops the trailing placeholder when the new items fill the list
    fun addItems(position: Int,item: List<LocalMultiMediaEntity>){
        Logger.log("addItem","position:${position} data.size:${data.size}----item.size:${item.size}")
        // Reads as (position is the last index and the list is full) or (position plus new count
        // reaches maxCount). For example, with five images plus the placeholder, inserting four at
        // position 5 gives 4 + 5 = 9, so the placeholder is dropped and nine images remain.
        if (position == data.size -1 && data.size == maxCount ||item.size + position == maxCount){
            removeAt(data.size -1)
        }
        addData(position,item)
    }

}
