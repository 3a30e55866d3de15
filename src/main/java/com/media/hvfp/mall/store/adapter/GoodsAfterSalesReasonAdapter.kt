/*
 * Shows a plain list of after-sales reason strings, setting each row's reason text view to the
 * string as given, with no formatting or click handling of its own.
 */
package com.media.hvfp.mall.store.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.media.hvfp.mall.databinding.RvItemAfterSalesReasonBinding
import com.media.hvfp.mall.ext.getBinding

class GoodsAfterSalesReasonAdapter(layoutId: Int) :
    BaseQuickAdapter<String, BaseViewHolder>(layoutId) {

    override fun convert(holder: BaseViewHolder, item: String) {
        val binding = holder.getBinding(RvItemAfterSalesReasonBinding::bind)
        binding.tvReason.text = item
    }
}
