/*
 * Binds each MediaListEntity to a single picture cell, loading its mediaUrl through ImageLoaderV4
 * into siv_rural_tourism.
 */
package com.media.hvfp.mall.travel.adapter

import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.media.mall.AppResources
import com.media.hvfp.mall.travel.entity.MediaListEntity
import org.almenex.hvfp.base.imageloader.ImageLoaderV4

class ItemImageTravelDetailsAdapter(mContext: Context, layoutInt: Int) : BaseQuickAdapter<MediaListEntity, BaseViewHolder>(layoutInt) {
    private val mContext = mContext

    fun getAppContext(): Context {
        return mContext
    }

    override fun convert(holder: BaseViewHolder, item: MediaListEntity) {
        val siv_rural_tourism = holder.getView<ShapeableImageView>(AppResources.Id.siv_rural_tourism)

        // An empty mediaUrl shows the placeholder shape with no load; a non-empty one loads with
        // that same shape as placeholder, so every bind gives the recycled cell a new image
        // source.
        if (item.mediaUrl == "") {
            siv_rural_tourism.setImageResource(AppResources.Drawable2.shape_e5e5e5_0dp)
        } else {
            ImageLoaderV4.getInstance().loadContextSizeOnly(
                siv_rural_tourism.context, item.mediaUrl,
                siv_rural_tourism, AppResources.Drawable2.shape_e5e5e5_0dp
            )
        }
    }
}
