/*
 * Shows a grid of picked local media where the last row can act as an "add image" slot. The grid
 * holds at most selectMax entries. convert chooses each row's look from its position and the list
 * size. addItem inserts new picks and drops the trailing entry when the grid would become full, so
 * the add slot disappears at nine.
 */
package com.media.hvfp.mall.home.adapter

import android.view.View
import logging.Logger
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.media.mall.R
import com.media.hvfp.mall.databinding.LayoutImageItemBinding
import com.media.hvfp.mall.entity.LocalMultiMediaEntity
import com.media.hvfp.mall.ext.getOrCreateBinding
import org.almenex.hvfp.base.imageloader.ImageLoaderV4

class ImageAdapter(layoutInt: Int) :
    BaseQuickAdapter<LocalMultiMediaEntity, BaseViewHolder>(layoutInt) {

    // 最多可选图片数
    val selectMax = 9

    /**
     * Four cases, checked in order, for selectMax 9. The last row with fewer than 9 rows shows the
     * add icon without delete. The last row with exactly 9 rows shows the add icon only if its
     * mediaPath is empty. With 10 rows, every other row is hidden and cleared. Any remaining row
     * loads its image with a delete button.
     */
    override fun convert(holder: BaseViewHolder, item: LocalMultiMediaEntity) {
        val binding = holder.getOrCreateBinding(LayoutImageItemBinding::bind)

        Logger.log(
            "convert",
            "position:${holder.bindingAdapterPosition}---adapter size:${data.size - 1}----data.size${data.size}---selectMax${selectMax}"
        )
        // 如果是最后一条数据说明是添加图片的,不能删除图片
        if (holder.bindingAdapterPosition == data.size - 1 && data.size != selectMax) {
            binding.root.visibility = View.VISIBLE
            binding.deleteImage.visibility = View.GONE
            binding.image.setImageResource(R.drawable.ic_add_image)
        } else if (holder.bindingAdapterPosition == data.size - 1 && data.size == selectMax) {
            binding.root.visibility = View.VISIBLE
            if (item.mediaPath == "") {
                binding.deleteImage.visibility = View.GONE
                binding.image.setImageResource(R.drawable.ic_add_image)
            } else {
                binding.deleteImage.visibility = View.VISIBLE
                ImageLoaderV4.getInstance().loadContextSizeOnly(
                    binding.image.context,
                    item.mediaPath,
                    binding.image,
                    R.drawable.shape_e5e5e5_0dp
                )
            }

        } else if (data.size - 1 == selectMax) {
            binding.root.visibility = View.GONE
            binding.image.setImageResource(0)
        } else {
            binding.root.visibility = View.VISIBLE
            binding.deleteImage.visibility = View.VISIBLE
            ImageLoaderV4.getInstance().loadContextSizeOnly(
                binding.image.context,
                item.mediaPath,
                binding.image,
                R.drawable.shape_e5e5e5_0dp
            )
        }
    }

    /**
     * On a refresh with payloads, only the image view's visibility is recalculated; the rest of
     * the row keeps its last binding.
     */
    override fun convert(holder: BaseViewHolder, item: LocalMultiMediaEntity, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        if (payloads.isNotEmpty()){
            val binding = holder.getOrCreateBinding(LayoutImageItemBinding::bind)
            if (holder.bindingAdapterPosition == data.size - 1 && data.size == selectMax-9) {
                binding.image.visibility = View.GONE
            }else{
                binding.image.visibility = View.VISIBLE

            }
        }
    }

    /**
     * Inserts the given entries at position, which must be within 0..data.size for addAll.
     */
    fun addItem(position: Int, item: MutableList<LocalMultiMediaEntity>) {
        Logger.log("addItem", "position:$position data.size${data.size}")

        // 选满时先移除最后一条再插入
        if (position == data.size - 1 && data.size == selectMax){
            removeAt(data.size - 1)
            data.addAll(position, item)
            notifyItemRangeInserted(position, item.size)
        } else if (item.size + position == selectMax) {
            removeAt(data.size - 1)
            data.addAll(position, item)
            notifyItemRangeInserted(position, item.size)
        } else {
            data.addAll(position, item)
            notifyItemRangeInserted(position, item.size)
            // Rebinds rows from position onward so the add slot redraws. For example, with size 6
            // after the insert, 9 - 5 = 4 rows are refreshed.
            notifyItemRangeChanged(position, selectMax-(data.size-1))
        }


    }

}
