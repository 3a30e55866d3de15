/*
 * Binds a recommended product card from SpuRecommendPageEntity: the favourite icon, distance and
 * area, merchant name, product name, sales count, joined tag names, merchant logo and product
 * picture. Every field is written on each bind, including the empty cases, so a reused holder
 * shows nothing from its previous item. Images go through ImageLoaderV4 with the shape_e5e5e5_0dp
 * placeholder.
 */
package com.media.hvfp.mall.travel.adapter

import android.content.Context
import android.util.Log
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.media.mall.AppResources
import com.media.hvfp.mall.travel.entity.SpuRecommendPageEntity
import java.math.BigDecimal
import org.almenex.hvfp.base.imageloader.ImageLoaderV4

class DpuRecommendAdapter(val mContext: Context, layoutInt: Int) : BaseQuickAdapter<SpuRecommendPageEntity, BaseViewHolder>(layoutInt) {
    private val hundred = BigDecimal("100")
    override fun convert(holder: BaseViewHolder, item: SpuRecommendPageEntity) {
        val ivHead = holder.getView<ImageView>(AppResources.Id.iv_header)
        val tvRecommend = holder.getView<TextView>(AppResources.Id.tv_recommend)
        val ivPicUrl = holder.getView<ImageView>(AppResources.Id.siv_rural_tourism)
        val tvDescribe = holder.getView<TextView>(AppResources.Id.tv_describe)
        val tvTime = holder.getView<TextView>(AppResources.Id.tv_time)
        val tvDistance = holder.getView<TextView>(AppResources.Id.tv_distance)
        val tvSalesCount = holder.getView<TextView>(AppResources.Id.tv_sales_count)
        val tvLabel = holder.getView<TextView>(AppResources.Id.tv_label)
        val scCollect = holder.getView<ShapeableImageView>(AppResources.Id.siv_collect_sc)

        Log.i("jdoe","DpuRecommendAdapter")
        // The icon is set in both branches, so a recycled card never keeps the other item's
        // favourite state.
        if (item.favorite){
            scCollect.setImageResource(AppResources.Drawable2.collect_xz)
        }else{
            scCollect.setImageResource(AppResources.Drawable2.collect_sc)
        }
        // distance is divided by 1000 and shown with two decimals. For example, 1530 gives 1.53
        // and "1.53km   " followed by the area name. String.format uses the default locale, so the
        // decimal separator follows the device settings.
        val km = item.distance / 1000.0
        val decimalFormat = String.format("%.2f", km)
        tvDistance.text = decimalFormat + "km   " + item.location.adname
        tvRecommend.text = "推荐官-" + item.merchants.merchantName
        tvDescribe.text = item.name
        val xx = BigDecimal(item.price)
        // The count is followed by a fixed Chinese suffix.
        tvSalesCount.text = item.salesCount.toString() + " 人已拼成"
        // Tag names are joined with commas and no trailing comma, so tags A, B, C give "A,B,C".
        // With an empty tagList the label text is cleared.
        if (item.tagList.size > 0) {
            var s = StringBuilder()
            for (i in item.tagList.indices) {
                if (i == item.tagList.size - 1) {
                    s.append(item.tagList[i].tagName)
                } else {
                    s.append(item.tagList[i].tagName + ",")
                }
            }
            tvLabel.text = s.toString()
        } else {
            tvLabel.text = ""
        }

        //商家头像
        if (item.merchants.merchantLogo == "") {
            ivHead.setImageResource(AppResources.Drawable2.shape_e5e5e5_0dp)
        } else {
            ImageLoaderV4.getInstance()
                .loadContextSizeOnly(
                    ivHead.context,
                    item.merchants.merchantLogo,
                    ivHead,
                    AppResources.Drawable2.shape_e5e5e5_0dp
                )
        }
        //商品图片
        if (item.picUrl.mediaUrl == "") {
            ivPicUrl.setImageResource(AppResources.Drawable2.shape_e5e5e5_0dp)
        } else {
            ImageLoaderV4.getInstance()
                .loadContextSizeOnly(
                    ivPicUrl.context,
                    item.picUrl.mediaUrl,
                    ivPicUrl,
                    AppResources.Drawable2.shape_e5e5e5_0dp
                )
        }
    }
}
