/*
 * Binds tourist route entries into list rows showing the name, tag, merchant nickname, sales count
 * and a picture, and supports load-more through LoadMoreModule. No sizes are computed here; the
 * loader receives only the target view and a fallback drawable.
 */
package com.media.hvfp.mall.me.adapter

import android.content.Context

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.media.mall.R
import com.media.hvfp.mall.databinding.RvItemOtherTouristRouteBinding
import com.media.hvfp.mall.entity.consumer.HomeTouristRoteEntity
import com.media.hvfp.mall.ext.getOrCreateBinding

import com.chad.library.adapter.base.module.LoadMoreModule

import org.almenex.hvfp.base.imageloader.ImageLoaderV4

/**
 * 个人主页       路线  adapter
 */
class OtherTouristRouteAdapter(mContext: Context, layoutResId: Int) :
    BaseQuickAdapter<HomeTouristRoteEntity, BaseViewHolder>(layoutResId), LoadMoreModule {

    /**
     * Used as the context for image loads.
     */
    val appContext = mContext

    override fun convert(holder: BaseViewHolder, item: HomeTouristRoteEntity) {

        val binding = holder.getOrCreateBinding(RvItemOtherTouristRouteBinding::bind)
        //标题
        binding.tvName.text = item.name.toString()
        binding.tvCategoryLocation.text =  item.tag.toString()
        //商家昵称
        binding.tvRecommendPersonName.text = item.merchants.user.nickname.toString()
        // The sales count follows the fixed 已售 prefix; for example, a salesCount of 12 gives 已售12.
        binding.tvSaleNum.text = "已售"+item.salesCount.toString()

        // An empty URL skips the loader and sets the fallback drawable directly, which also
        // replaces a recycled row's previous picture.
        if(item.picUrl.mediaUrl != "")
            ImageLoaderV4.getInstance().loadContextSizeOnly(appContext,item.picUrl.mediaUrl,binding.sivImage,R.drawable.shape_e5e5e5_0dp)
        else
            binding.sivImage.setImageResource(R.drawable.shape_e5e5e5_0dp)
    }
}
