/*
 * Binds each SKU row by listing the display names of its properties, one per line, in a single
 * text view.
 */
package com.media.hvfp.mall.shops.adapter

import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.media.hvfp.mall.databinding.RvItemSpecsGoodsSkuBinding
import com.media.hvfp.mall.entity.merchants.AddGoodsSkuEntity
import com.media.hvfp.mall.ext.getOrCreateBinding

class GoodsSkuAdapter(
    val mContext: Context,
    layoutInt: Int,
) : BaseQuickAdapter<AddGoodsSkuEntity, BaseViewHolder>(layoutInt) {

    override fun convert(holder: BaseViewHolder, item: AddGoodsSkuEntity) {
        val binding = holder.getOrCreateBinding { RvItemSpecsGoodsSkuBinding.bind(it) }
        // An empty separator plus a newline after every name gives "A\nB\n" for two properties, so
        // the text ends with a line break whenever any property exists.
        binding.tvSpecs.text = item.properties.joinToString(
            "",
            transform = {
                "${it.showName()}\n"
            }
        )
    }
}
