/*
 * Shows each string as an image URL in the item's sivAddImage view, with a gray placeholder
 * drawable as the fallback.
 */
package com.media.hvfp.mall.me.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.media.hvfp.mall.databinding.RvQualificationsItemBinding
import com.media.mall.AppResources
import com.media.hvfp.mall.ext.getBinding
import org.almenex.hvfp.base.imageloader.ImageLoaderV4

class QualificationsAdapter(layoutInt: Int): BaseQuickAdapter<String, BaseViewHolder>(layoutInt) {
    override fun convert(holder: BaseViewHolder, item: String) {
        val binding = holder.getBinding<RvQualificationsItemBinding>(RvQualificationsItemBinding::bind)
        // An empty string skips the loader and sets the placeholder directly, so a recycled view
        // never keeps its earlier image.
        if (item != ""){
            ImageLoaderV4.getInstance().loadContextSizeOnly(binding.sivAddImage.context, item, binding.sivAddImage ,AppResources.Drawable2.shape_e5e5e5_0dp)
        }else{
            binding.sivAddImage.setImageResource(AppResources.Drawable2.shape_e5e5e5_0dp)
        }

    }
}
