/*
 * Binds tourist-route records into list cells showing the recommender, title, category tag, cover
 * and favorite state. Full binds set every view and load the avatar and cover through
 * ImageLoaderV4 with a gray placeholder. Binds carrying a payload take a shorter path that only
 * resets the favorite icon. Unlike the goods grid, the cover is loaded without an explicit size,
 * and its view is not resized here.
 */
package com.media.hvfp.mall.home.adapter

import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.media.hvfp.mall.databinding.RvItemHomeTouristRouteBinding
import com.media.mall.AppResources
import com.media.hvfp.mall.entity.consumer.HomeTouristRoteEntity
import com.media.hvfp.mall.ext.getOrCreateBinding
import org.almenex.hvfp.base.imageloader.ImageLoaderV4

/**
 * 首页旅游路线列表适配器
 */
class HomeTouristRouteAdapter(val mContext: Context, layoutInt: Int) :
    BaseQuickAdapter<HomeTouristRoteEntity, BaseViewHolder>(layoutInt) {

    /**
     * Any non-empty payload is treated as a favorite change: its content is ignored, and the other
     * views keep what the last full bind set. An empty payload list changes nothing on this path.
     */
    override fun convert(
        holder: BaseViewHolder,
        item: HomeTouristRoteEntity,
        payloads: List<Any>
    ) {
        if (payloads.size > 0) {
            val binding = holder.getOrCreateBinding(RvItemHomeTouristRouteBinding::bind)
            if(item.favorite){
                binding.ivTouristRouteCollection.setImageResource(AppResources.Drawable2.ic_home_collection_checked)
            }else{
                binding.ivTouristRouteCollection.setImageResource(AppResources.Drawable2.ic_home_collection_normal)
            }
        }
    }

    override fun convert(
        holder: BaseViewHolder,
        item: HomeTouristRoteEntity
    ) {
        val binding = holder.getOrCreateBinding(RvItemHomeTouristRouteBinding::bind)
        binding.tvUserName.text = "推荐官-${item.merchants.user.nickname}"
        binding.tvTitle.text = item.name.toString()
        binding.tvCategoryLabel.text = item.tag.toString()
        if (item.merchants.user.avatar != "") {
            ImageLoaderV4.getInstance().loadContextSizeOnly(
                mContext, item.merchants.user.avatar, binding.sivUserAvatar,
                AppResources.Drawable2.shape_e5e5e5_0dp
            )
        } else {
            binding.sivUserAvatar.setImageResource(AppResources.Drawable2.shape_e5e5e5_0dp)
        }
        // An empty cover URL falls back to the placeholder shape rather than leaving the previous
        // route's cover on a recycled view.
        if (item.picUrl.mediaUrl != "") {
            ImageLoaderV4.getInstance().loadContextSizeOnly(
                mContext, item.picUrl.mediaUrl, binding.sivVideoCover,
                AppResources.Drawable2.shape_e5e5e5_0dp
            )
        } else {
            binding.sivVideoCover.setImageResource(AppResources.Drawable2.shape_e5e5e5_0dp)
        }

        if(item.favorite){
            binding.ivTouristRouteCollection.setImageResource(AppResources.Drawable2.ic_home_collection_checked)
        }else{
            binding.ivTouristRouteCollection.setImageResource(AppResources.Drawable2.ic_home_collection_normal)
        }
    }
}
