/*
 * Binds a grid of locally picked media in which an entry whose media path is empty is drawn as an
 * add-image tile without a delete button, and every other entry loads its picture from its path.
 * The list is capped by maxCount. Removal and insertion rearrange entries around that cap and the
 * trailing empty slot. isPlaceholder indexes data directly, so callers must pass a position inside
 * data.
 */
package com.media.hvfp.mall.home.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.media.mall.AppResources
import com.media.hvfp.mall.databinding.LayoutImageItemBinding
import com.media.hvfp.mall.entity.LocalMultiMediaEntity
import com.media.hvfp.mall.ext.getOrCreateBinding
import logging.Logger
import org.almenex.hvfp.base.imageloader.ImageLoaderV4

class AddImageAdapter(layoutInt: Int) :
    BaseQuickAdapter<LocalMultiMediaEntity, BaseViewHolder>(layoutInt) {

    override fun convert(holder: BaseViewHolder, item: LocalMultiMediaEntity) {
        holder.getOrCreateBinding(LayoutImageItemBinding::bind).run {
            // The check uses the holder's current adapter position rather than the bound item, so
            // it reads whichever entry sits at that index in data.
            if (isPlaceholder(holder.bindingAdapterPosition)) {
                deleteImage.visibility = View.GONE
                image.setImageResource(AppResources.Drawable2.ic_add_image)
            } else {
                deleteImage.visibility = View.VISIBLE
                ImageLoaderV4.getInstance().loadContextSizeOnly(
                    image.context,
                    item.mediaPath,
                    image,
                    AppResources.Drawable2.shape_e5e5e5_0dp
                )
            }
        }
    }

    // When the list is full, appends an empty "add" slot before removing the item at position.
    fun addPlaceholderIfNeeded(position: Int) {
        // With maxCount 9, a list of nine entries whose last one is real gets a tenth, empty slot
        // first; after the removal, eight real items plus the add slot remain.
        if ((data.size >= maxCount) && data[data.size - 1].mediaPath != "") {
            addData(LocalMultiMediaEntity())
        }
        removeAt(position)
    }

    val maxCount: Int = 9

    // An empty media path marks the "add image" slot.
    fun isPlaceholder(position: Int): Boolean {
        return data[position].mediaPath == ""
    }

    fun insertItems(position: Int, item: List<LocalMultiMediaEntity>) {
        Logger.log("addItem pre", "position:${position} data.size${data.size}")
        // For example, position 8 with one new item gives 8 + 1 >= 9, so the entry currently at 8
        // is removed before the new items go in at that index.
        if (((position + item.size) >= maxCount)) {
            removeAt(position)
        }
        addData(position, item)
        // With size 9 and position 3, count is 5, so positions 3 to 7 are redrawn.
        val count = data.size - 1 - position
        Logger.log("addItem after", "position:${position} data.size${data.size}--count:$count")
        notifyItemRangeChanged(position, count)
    }
}
