/*
 * Binds a grid of feedback image addresses, where an empty string is the add slot that shows
 * ic_add_image and any other string loads with a grey shape drawable. The full bind and the
 * payload bind both hide the cell at the last position once the list holds maxItems entries.
 * insertItem keeps the list in step with that limit when an image is added.
 */
package com.media.hvfp.mall.me.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.media.mall.AppResources
import com.media.hvfp.mall.databinding.FeedbackRvItemBinding
import com.media.hvfp.mall.ext.getBinding
import logging.Logger
import org.almenex.hvfp.base.imageloader.ImageLoaderV4

class FeedBackAdapter(layoutResId: Int) :
    BaseQuickAdapter<String, BaseViewHolder>(layoutResId) {
    //总计可添加的图片数量
    val maxItems = 4
    /**
     * Full bind hides the whole root of the last cell when the list holds exactly maxItems, so
     * four entries hide position 3. Otherwise it restores both the root and the image, because a
     * recycled holder may still carry GONE from an earlier bind.
     */
    override fun convert(holder: BaseViewHolder, item: String) {
        val binding = holder.getBinding(FeedbackRvItemBinding::bind)
        Logger.d("convert","position:${holder.bindingAdapterPosition} --data.size" + data.size)
        // The trailing add slot is hidden once the limit is reached
        if (holder.bindingAdapterPosition == data.size - 1 && data.size == maxItems) {
            binding.root.visibility = View.GONE
        } else {
            binding.root.visibility = View.VISIBLE
            binding.questionImage.visibility = View.VISIBLE
        }
        if (item == "") {
            ImageLoaderV4.getInstance().loadContextSizeOnly(
                binding.questionImage.context,
                item,
                binding.questionImage,
                AppResources.Drawable2.ic_add_image
            )
        } else {
            ImageLoaderV4.getInstance().loadContextSizeOnly(
                binding.questionImage.context,
                item,
                binding.questionImage,
                AppResources.Drawable2.shape_e5e5e5_0dp
            )
        }
    }

    /**
     * Partial refresh acts only when payloads are present. It then toggles just questionImage, not
     * the root, and reloads the image using the same empty-string choice of drawable.
     */
    override fun convert(holder: BaseViewHolder, item: String, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        if (payloads.size > 0) {
            val binding = holder.getBinding(FeedbackRvItemBinding::bind)

            Logger.d("payloads","data.size" + data.size)
                if (holder.bindingAdapterPosition == data.size - 1 && data.size == maxItems) {
                    binding.questionImage.visibility = View.GONE

                } else {
                    binding.questionImage.visibility = View.VISIBLE
                }
               ImageLoaderV4.getInstance().loadContextSizeOnly(
                    binding.questionImage.context,
                    item,
                    binding.questionImage,
                    if (item == "") AppResources.Drawable2.ic_add_image else AppResources.Drawable2.shape_e5e5e5_0dp
                )
        }
    }

    fun insertItem(position: Int, item: String) {
        Logger.d("addItem","position:${position} data.size" + data.size)
        // The new item takes the place of the add slot when it fills the last place
        if (position == data.size - 1 && data.size == maxItems - 1) {
            // With maxItems 4, inserting into a three-entry list at position 2 drops the last
            // entry first, so after the add the list still holds three entries.
            removeAt(data.size - 1)
            data.add(position, item)
            notifyItemInserted(position)
        } else {
            data.add(position, item)
            notifyItemInserted(position)
            // Rebinds from position onward so every cell whose index shifted recomputes the
            // last-position check.
            notifyItemRangeChanged(position, data.size - 1)
        }
    }
}
