/*
 * Binds one tourist route entry into a list row and supports load-more paging. Its convert method
 * fills the name, tag, merchant nickname and a sold count, then loads the cover picture with the
 * context passed to the constructor.
 */
package com.media.hvfp.mall.me.adapter

import android.content.Context

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.media.mall.R
import com.media.hvfp.mall.databinding.RvItemMySendTouristRouteBinding
import com.media.hvfp.mall.entity.consumer.HomeTouristRoteEntity
import com.media.hvfp.mall.ext.getBinding

import com.chad.library.adapter.base.module.LoadMoreModule

import org.almenex.hvfp.base.imageloader.ImageLoaderV4

class MySendTouristRouteAdapter(mContext: Context, layoutResId: Int) :
    BaseQuickAdapter<HomeTouristRoteEntity, BaseViewHolder>(layoutResId), LoadMoreModule{
    val adapterContext: Context = mContext

    override fun convert(holder: BaseViewHolder, item: HomeTouristRoteEntity) {
        val binding = holder.getBinding(RvItemMySendTouristRouteBinding::bind)

        binding.nameText.text = item.name.toString()
        binding.categoryLocationText.text = item.tag.toString()
        binding.recommendPersonNameText.text = item.merchants.user.nickname.toString()
        // The sales count is appended straight after the sold label, so 12 is shown as 已售12 with
        // no separator.
        binding.saleNumText.text = "已售" + item.salesCount

        // An empty media URL skips the loader and shows the grey placeholder shape directly.
        if(item.picUrl.mediaUrl != ""){
            ImageLoaderV4.getInstance().loadContextSizeOnly(adapterContext, item.picUrl.mediaUrl, binding.shapeImage,
                R.drawable.shape_e5e5e5_0dp)
        }else{
            binding.shapeImage.setImageResource(R.drawable.shape_e5e5e5_0dp)
        }
    }

}
