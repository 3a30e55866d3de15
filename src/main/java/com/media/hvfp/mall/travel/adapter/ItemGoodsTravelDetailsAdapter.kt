/*
 * Binds goods entries into rows that show name, price, sales count and picture, and opens
 * GoodsDetailsActivity for the item when its tv_group_price view is tapped. The price goes through
 * centsStringToYuan, and pictures load through ImageLoaderV4, with a flat placeholder when the URL
 * is empty.
 */
package com.media.hvfp.mall.travel.adapter

import android.content.Context
import android.content.Intent
import android.widget.TextView
import androidx.core.os.bundleOf
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.media.mall.AppResources
import com.media.hvfp.mall.entity.consumer.GoodsEntity
import com.media.hvfp.mall.ext.centsStringToYuan
import com.media.hvfp.mall.store.activity.GoodsDetailsActivity
import org.almenex.hvfp.base.imageloader.ImageLoaderV4

class ItemGoodsTravelDetailsAdapter(mContext: Context, layoutInt: Int) : BaseQuickAdapter<GoodsEntity, BaseViewHolder>(layoutInt) {
    private val mContext = mContext

    fun getAppContext(): Context {
        return mContext
    }

    override fun convert(holder: BaseViewHolder, item: GoodsEntity) {
        val siv_rural_tourism = holder.getView<ShapeableImageView>(AppResources.Id.siv_rural_tourism)
        val tv_name = holder.getView<TextView>(AppResources.Id.tv_name)
        val tv_price = holder.getView<TextView>(AppResources.Id.tv_price)
        val tv_group_price = holder.getView<TextView>(AppResources.Id.tv_group_price)
        // salesCount is joined after 已售 by string concatenation, so 12 shows as 已售12.
        holder.getView<TextView>(AppResources.Id.tv_salesCount).text = "已售"+item.salesCount
        tv_name.text = item.name
        var price: String = item.price.toString() // 价格
        tv_price.text = price.centsStringToYuan().toString()

        if (item.picUrl.mediaUrl == "") {
            siv_rural_tourism.setImageResource(AppResources.Drawable2.shape_e5e5e5_0dp)
        } else {
            ImageLoaderV4.getInstance().loadContextSizeOnly(
                siv_rural_tourism.context, item.picUrl.mediaUrl,
                siv_rural_tourism, AppResources.Drawable2.shape_e5e5e5_0dp
            )
        }

        // A new listener is set on every bind, so a recycled row always opens the item now bound
        // to it; the goods id goes into the extras under "goodsDetailsId", and the activity is
        // started through the constructor's context.
        tv_group_price.setOnClickListener {
            val intent = Intent(mContext, GoodsDetailsActivity::class.java).putExtras(
                bundleOf("goodsDetailsId" to item.id)
            )
            mContext.startActivity(intent)
        }
    }
}
