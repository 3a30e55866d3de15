/*
 * Binds tourist-route cards from the same detail entity as the search list: category name and
 * icon, cover picture, title, distance text and a favorite icon. A full bind fills everything. A
 * bind that carries any payload only swaps the favorite icon, so a caller can toggle item.favorite
 * and refresh one card without reloading its images.
 */
package com.media.hvfp.mall.travel.adapter

import android.content.Context

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.media.mall.AppResources
import com.media.hvfp.mall.databinding.RvMapTouristRouteBinding
import com.media.hvfp.mall.ext.getOrCreateBinding
import com.media.hvfp.mall.travel.entity.SpuGetDetailEntity

import org.almenex.hvfp.base.imageloader.ImageLoaderV4

class MapTouristRouteAdapter(val mContext: Context, layoutInt: Int) :
    BaseQuickAdapter<SpuGetDetailEntity, BaseViewHolder>(layoutInt) {

    override fun convert(holder: BaseViewHolder, item: SpuGetDetailEntity, payloads: List<Any>) {
        super.convert(holder, item, payloads)

        // Only the favorite icon is redrawn here, and the other views keep what the last full bind
        // set.
        if (payloads.isNotEmpty()) {
            val binding = holder.getOrCreateBinding(RvMapTouristRouteBinding::bind)
            if (item.favorite) {
                binding.ivTouristRouteCollection.setImageResource(AppResources.Drawable2.collect_xz)
            } else {
                binding.ivTouristRouteCollection.setImageResource(AppResources.Drawable2.collect_sc)
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: SpuGetDetailEntity) {
        val binding = holder.getOrCreateBinding(RvMapTouristRouteBinding::bind)

        binding.tvCategoryName.text = item.category.name.toString()

        if (item.favorite) {
            binding.ivTouristRouteCollection.setImageResource(AppResources.Drawable2.collect_xz)
        } else {
            binding.ivTouristRouteCollection.setImageResource(AppResources.Drawable2.collect_sc)
        }
        // An empty URL shows the placeholder directly instead of starting a load, which also
        // replaces a picture left by a recycled card.
        if (item.picUrl.mediaUrl != "") {
            ImageLoaderV4.getInstance().loadContextSizeOnly(mContext, item.picUrl.mediaUrl, binding.ivImage, AppResources.Drawable2.shape_e5e5e5_0dp)
        } else {
            binding.ivImage.setImageResource(AppResources.Drawable2.shape_e5e5e5_0dp)
        }
        if (item.category.iconUrl != "") {
            ImageLoaderV4.getInstance().loadContextSizeOnly(mContext, item.category.iconUrl, binding.ivCategoryImage, AppResources.Drawable2.shape_e5e5e5_0dp)
        } else {
            binding.ivCategoryImage.setImageResource(AppResources.Drawable2.shape_e5e5e5_0dp)
        }

        binding.tvTitle.text = item.name.toString()
        // toString shows mapBottomInfo's string form, so the type of mapBottomInfo decides the
        // format displayed.
        binding.tvMapDistance.text = item.mapBottomInfo.toString()
    }

}
