/*
 * Fills a product card from an SpuPageEntity with these parts: a recommender line prefixed to the
 * merchant name, a favourite icon chosen by the favorite flag, the title and district name, the
 * distance, logo and cover images, and a comma-joined tag label. Each field is written on both
 * branches of its condition, so a recycled row never shows values from an earlier item. Images are
 * loaded through ImageLoaderV4 with a grey shape as the placeholder.
 */
package com.media.hvfp.mall.travel.adapter

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.media.mall.AppResources
import com.media.hvfp.mall.entity.merchants.SpuPageEntity
import org.almenex.hvfp.base.imageloader.ImageLoaderV4

class SecondaryAggregationAdapter(val mContext: Context, layoutInt: Int) :
    BaseQuickAdapter<SpuPageEntity, BaseViewHolder>(layoutInt) {
    override fun convert(holder: BaseViewHolder, item: SpuPageEntity) {
        val tvLabel = holder.getView<TextView>(AppResources.Id.tv_label)
        val tev_tuijie_Name = holder.getView<TextView>(AppResources.Id.tv_tuijie_name)
        tev_tuijie_Name.text = "推荐官-${item.merchants.merchantName}"
        val iv_collect_sc = holder.getView<ShapeableImageView>(AppResources.Id.siv_collect_sc)
        // When favorite is true the collect_xz drawable is used, and when it is false the
        // collect_sc one is used; nothing else in this adapter changes the icon.
        if (item.favorite) {
            iv_collect_sc.setImageResource(AppResources.Drawable2.collect_xz)
        } else {
            iv_collect_sc.setImageResource(AppResources.Drawable2.collect_sc)
        }
        val tv_title = holder.getView<TextView>(AppResources.Id.tv_title)
        val tvAddress = holder.getView<TextView>(AppResources.Id.tv_address)
        tvAddress.text = item.location.adname
        tv_title.text = item.name
        // Distance is in metres; shown in kilometres with two decimals
        val tv_distance = holder.getView<TextView>(AppResources.Id.tv_distance)
        // Example: 1500 gives 1.5 and the text "1.50 km"; 820 gives "0.82 km".
        val number =item.distance/1000.0
        tv_distance.text = "${String.format("%.2f", number)} km"
        // An empty logo URL sets the placeholder directly instead of starting a load, which also
        // replaces any image left over from a recycled row.
        if (item.merchants.merchantLogo==""){
            holder.getView<ShapeableImageView>(AppResources.Id.iv_header).setImageResource(AppResources.Drawable2.shape_e5e5e5_0dp)
        }else{
            ImageLoaderV4.getInstance().loadContextSizeOnly(
                mContext, item.merchants.merchantLogo, holder.getView<ImageView>(
                    AppResources.Id.iv_header), AppResources.Drawable2.shape_e5e5e5_0dp
            )
        }
        if (item.picUrl.mediaUrl==""){
            holder.getView<ShapeableImageView>(AppResources.Id.iv_image).setImageResource(AppResources.Drawable2.shape_e5e5e5_0dp)
        }else{
            ImageLoaderV4.getInstance().loadContextSizeOnly(
                mContext, item.picUrl.mediaUrl, holder.getView<ImageView>(
                    AppResources.Id.iv_image), AppResources.Drawable2.shape_e5e5e5_0dp
            )
        }
        // Tags are joined with a comma between them and none after the last: ["A","B"] gives
        // "A,B". When there are no tags the label is cleared.
        if (item.tagList.size>0){
            val tag = StringBuilder()
            for (i in item.tagList.indices) {
                if (i == item.tagList.size - 1) {
                    tag.append(item.tagList[i].tagName)
                } else {
                    val tag1 = item.tagList[i].tagName + ","
                    tag.append(tag1)
                }
            }
            tvLabel.text = tag.toString()
        } else {
            tvLabel.text = ""
        }
    }

}
