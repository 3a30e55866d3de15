/*
 * Binds collected tourist-route entries into rows, each read through its spu: product name, tag,
 * the merchant user's nickname, a sales count and a cover image. Load-more paging is mixed in. The
 * context passed in serves both getHostContext and the image loader call.
 */
package com.media.hvfp.mall.me.adapter

import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.media.mall.AppResources
import com.media.hvfp.mall.databinding.RvItemTouristRouteBinding
import com.media.hvfp.mall.entity.consumer.CollectionTouristEntity
import com.media.hvfp.mall.ext.getBinding
import com.chad.library.adapter.base.module.LoadMoreModule
import org.almenex.hvfp.base.imageloader.ImageLoaderV4

/**
 * Description : 旅游路线
 */
class TouristRouteAdapter(private val mContext: Context, layoutResId: Int,) : BaseQuickAdapter<CollectionTouristEntity, BaseViewHolder>(layoutResId), LoadMoreModule {

    fun getHostContext(): Context {
        return mContext
    }

    override fun convert(holder: BaseViewHolder, item: CollectionTouristEntity) {
        val binding = holder.getBinding(RvItemTouristRouteBinding::bind)
        binding.apply {
            tvName.text = item.spu.name.toString()
            tvCategoryLocation.text = item.spu.tag.toString()
            tvRecommendPersonName.text = item.spu.merchants.user.nickname.toString()
            // The count is appended to the literal prefix, e.g. salesCount 12 renders as 已售12.
            tvSaleNum.text = "已售${item.spu.salesCount}"

            // An empty media URL skips the loader and sets the same placeholder drawable that is
            // otherwise passed to the loader, so a reused row does not keep the previous row's
            // image.
            if (item.spu.picUrl.mediaUrl != "") {
                ImageLoaderV4.getInstance().loadContextSizeOnly(mContext, item.spu.picUrl.mediaUrl, sivImage, AppResources.Drawable2.shape_e5e5e5_0dp)
            } else {
                sivImage.setImageResource(AppResources.Drawable2.shape_e5e5e5_0dp)
            }
        }
    }

}
