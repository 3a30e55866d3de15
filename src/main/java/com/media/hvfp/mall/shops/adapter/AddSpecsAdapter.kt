/*
 * Binds each goods spec row, showing the spec property's name next to all of its values joined on
 * one line, reusing one view binding per recycled holder.
 */
package com.media.hvfp.mall.shops.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.media.hvfp.mall.databinding.RvItemAddSpecsBinding
import com.media.hvfp.mall.entity.merchants.GoodsSpecsEntity
import com.media.hvfp.mall.ext.getOrCreateBinding

class AddSpecsAdapter(layoutInt:Int): BaseQuickAdapter<GoodsSpecsEntity, BaseViewHolder>(layoutInt) {
    override fun convert(holder: BaseViewHolder, item: GoodsSpecsEntity) {
        val binding = holder.getOrCreateBinding { RvItemAddSpecsBinding.bind(it) }
        binding.tvSpecsName.text = item.specsPropertyEntity.name
        // joinToString uses its default separator here, so values named Red and Blue show as "Red,
        // Blue".
        binding.tvSpecsValue.text = item.specsPropertyValue.joinToString {
            it.name
        }
    }
}
