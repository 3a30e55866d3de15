/*
 * Shows a checkable list of SKUs, each row labelled with its property names and a leading checked
 * or normal icon. A full bind sets both the text and the icon. When the adapter is notified with
 * any payload, only the icon is swapped and the text is left untouched. Both icon drawables are
 * built once per adapter and shared by every row.
 */
package com.media.hvfp.mall.shops.adapter

import android.content.Context
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.media.mall.AppResources
import com.media.hvfp.mall.databinding.RvItemGoodsSpecsDetailsBinding
import com.media.hvfp.mall.entity.merchants.AddGoodsSkuEntity
import com.media.hvfp.mall.ext.getOrCreateBinding

class SpecsDetailsAdapter(
    val mContext: Context,
    layoutInt: Int
) : BaseQuickAdapter<AddGoodsSkuEntity, BaseViewHolder>(layoutInt) {
    val checkedDrawable = ContextCompat.getDrawable(mContext, AppResources.Drawable2.ic_show_checked)
    val uncheckedDrawable = ContextCompat.getDrawable(mContext, AppResources.Drawable2.ic_show_normal)
    init {
        //第一个 0 是距左边距离，
        //第二个 0 是距上边距离
        checkedDrawable?.setBounds(0, 0, checkedDrawable.intrinsicWidth, checkedDrawable.intrinsicHeight)
        uncheckedDrawable?.setBounds(0, 0, uncheckedDrawable.intrinsicWidth, uncheckedDrawable.intrinsicHeight)
    }
    override fun convert(holder: BaseViewHolder, item: AddGoodsSkuEntity, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        // BaseQuickAdapter sends binds with an empty payload list to the two-argument convert, so
        // this branch handles only partial refreshes.
        if (payloads.size > 0){
            val binding = holder.getOrCreateBinding { RvItemGoodsSpecsDetailsBinding.bind(it) }
            if (item.checked)
                binding.ivPropertyName.setCompoundDrawables(checkedDrawable,null,null,null)
            else
                binding.ivPropertyName.setCompoundDrawables(uncheckedDrawable,null,null,null)
        }
    }

    override fun convert(holder: BaseViewHolder, item: AddGoodsSkuEntity) {
        val binding = holder.getOrCreateBinding { RvItemGoodsSpecsDetailsBinding.bind(it) }
        // Names are joined with "; ", so two properties show as "A; B" with no trailing separator.
        binding.ivPropertyName.text = item.properties.joinToString(
            "; ",
            transform = {
                it.showName()
            }
        )
        if (item.checked)
            binding.ivPropertyName.setCompoundDrawables(checkedDrawable,null,null,null)
        else
            binding.ivPropertyName.setCompoundDrawables(uncheckedDrawable,null,null,null)
    }


}
