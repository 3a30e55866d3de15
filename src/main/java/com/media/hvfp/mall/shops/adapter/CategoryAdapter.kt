/*
 * Binds each category row, putting only the category's name into the row's label, with the view
 * binding created once per recycled holder and then reused.
 */
package com.media.hvfp.mall.shops.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.media.hvfp.mall.databinding.SpinnerItemProductCategoryBinding
import com.media.hvfp.mall.entity.merchants.CategoryEntity
import com.media.hvfp.mall.ext.getOrCreateBinding

class CategoryAdapter(layoutInt:Int): BaseQuickAdapter<CategoryEntity,BaseViewHolder>(layoutInt) {
    override fun convert(holder: BaseViewHolder, item: CategoryEntity) {
        val binding = holder.getOrCreateBinding { SpinnerItemProductCategoryBinding.bind(it) }
        binding.tvLabelText.text = item.name
    }

}
