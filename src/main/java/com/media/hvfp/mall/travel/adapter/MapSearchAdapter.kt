/*
 * Binds map search results, each row showing the result's name and its category icon. When the
 * icon URL is empty, a gray placeholder drawable is shown, which also clears any image left by a
 * recycled row.
 */
package com.media.hvfp.mall.travel.adapter

import android.content.Context
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.media.mall.AppResources
import com.media.hvfp.mall.databinding.RvItemMapSearchBinding
import com.media.hvfp.mall.ext.getOrCreateBinding
import com.media.hvfp.mall.travel.entity.SpuGetDetailEntity

import org.almenex.hvfp.base.imageloader.ImageLoaderV4

class MapSearchAdapter(val mContext: Context, layoutInt: Int) :
    BaseQuickAdapter<SpuGetDetailEntity, BaseViewHolder>(layoutInt) {
    override fun convert(holder: BaseViewHolder, item: SpuGetDetailEntity) {
        val binding = holder.getOrCreateBinding(RvItemMapSearchBinding::bind)

        binding.resultNameText.text = item.name

        if (item.category.iconUrl != "") {
            ImageLoaderV4.getInstance().loadContextSizeOnly(mContext, item.category.iconUrl, binding.categoryImage, AppResources.Drawable2.shape_e5e5e5_0dp)
        } else {
            binding.categoryImage.setImageResource(AppResources.Drawable2.shape_e5e5e5_0dp)
        }
        // The divider is hidden only under the last row, so a row bound before more items are
        // appended keeps its divider until it is rebound.
        if (data.size - 1 == holder.layoutPosition) {
            binding.lineView.visibility = View.GONE
        } else {
            binding.lineView.visibility = View.VISIBLE
        }

    }

}
