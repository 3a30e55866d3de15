/*
 * Binds each category into a header row: the icon is loaded with ImageLoaderV4 when iconUrl has
 * text, otherwise a placeholder shape is shown, and the title comes from the name.
 */
package com.media.hvfp.mall.store.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.media.mall.AppResources
import com.media.hvfp.mall.databinding.RvItemStoreHeaderFunBinding
import com.media.hvfp.mall.entity.consumer.GoodsCategoryEntity
import com.media.hvfp.mall.ext.getOrCreateBinding
import org.almenex.hvfp.base.imageloader.ImageLoaderV4

class StoreHeaderFunAdapter(
    layoutInt: Int
) : BaseQuickAdapter<GoodsCategoryEntity, BaseViewHolder>(layoutInt) {

    override fun convert(holder: BaseViewHolder, item: GoodsCategoryEntity) {
        val binding = holder.getOrCreateBinding { RvItemStoreHeaderFunBinding.bind(it) }
        // The else branch always sets an image, so a recycled holder never keeps the previous
        // category's icon.
        if (item.iconUrl != "") {
            ImageLoaderV4.getInstance().loadContext(binding.ivFunImage.context, item.iconUrl, binding.ivFunImage)
        } else {
            binding.ivFunImage.setImageResource(AppResources.Drawable2.shape_e5e5e5_0dp)
        }
        binding.tvTitle.text = item.name.toString()
    }

}
