/*
 * Fills a compact product card with a label of category name and district joined by a bullet, the
 * item name, the distance in kilometres and the cover image.
 */
package com.media.hvfp.mall.travel.adapter

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.media.mall.AppResources
import com.media.hvfp.mall.entity.merchants.SpuPageEntity
import org.almenex.hvfp.base.imageloader.ImageLoaderV4

class TravelDetailsBottomAdapter(val mContext: Context, layoutInt: Int) :
    BaseQuickAdapter<SpuPageEntity, BaseViewHolder>(layoutInt) {
    override fun convert(holder: BaseViewHolder, item: SpuPageEntity) {
        val tvLabel = holder.getView<TextView>(AppResources.Id.tv_label)
        val tvTitle = holder.getView<TextView>(AppResources.Id.tv_title)
        tvLabel.text = "${item.category.name}•${item.location.adname}"
        tvTitle.text = item.name
        val tvDistance = holder.getView<TextView>(AppResources.Id.tv_distance)
        // Distance is in metres; shown in kilometres with two decimals
        val number =item.distance/1000.0
        tvDistance.text = "${String.format("%.2f", number)} km"
        // The cover URL is passed to the loader without an empty check, with the grey shape as the
        // placeholder.
        ImageLoaderV4.getInstance().loadContextSizeOnly(
            mContext,
            item.picUrl.mediaUrl,
            holder.getView<ImageView>(AppResources.Id.iv_image),
            AppResources.Drawable2.shape_e5e5e5_0dp
        )
    }

}
