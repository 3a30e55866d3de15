/*
 * Binds each StoreFunEntity to a row showing an icon from a drawable resource id, a title and a
 * second title. The layout defaults to rv_item_store_fun.
 */
package com.media.hvfp.mall.store.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.media.mall.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.media.hvfp.mall.databinding.RvItemStoreFunBinding
import com.media.hvfp.mall.entity.consumer.StoreFunEntity
import com.media.hvfp.mall.ext.getBinding

class StoreFunAdapter(layoutInt: Int = R.layout.rv_item_store_fun) : BaseQuickAdapter<StoreFunEntity, BaseViewHolder>(layoutInt) {
    override fun convert(holder: BaseViewHolder, item: StoreFunEntity) {
        holder.getBinding(RvItemStoreFunBinding::bind).run {
            ivFunImage.setImageResource(item.drawable)
            tvTitle.text = item.title
            tvSecondTitle.text = item.secondTitle
        }
    }

}
