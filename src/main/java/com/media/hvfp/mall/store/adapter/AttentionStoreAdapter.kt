/*
 * Binds one followed-store row. Each row shows the store's name, its sold count and its logo, or a
 * grey placeholder when the logo string is empty. It also shows a horizontal list of the store's
 * goods. Every bind builds a new goods adapter and layout manager, so a recycled holder never
 * keeps the previous store's goods. Tapping a goods cell opens GoodsDetailsActivity with that
 * goods id under "goodsDetailsId".
 */
package com.media.hvfp.mall.store.adapter

import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.media.mall.AppResources
import com.media.hvfp.mall.databinding.RvItemStoreInfoBinding
import com.media.hvfp.mall.entity.consumer.MyFavoriteStoreEntity
import com.media.hvfp.mall.ext.getOrCreateBinding
import com.media.hvfp.mall.store.activity.GoodsDetailsActivity
import org.almenex.hvfp.base.imageloader.ImageLoaderV4

class AttentionStoreAdapter(val mContext: Context, layoutInt: Int)
    : BaseQuickAdapter<MyFavoriteStoreEntity, BaseViewHolder>(layoutInt, null) {

    override fun convert(holder: BaseViewHolder, item: MyFavoriteStoreEntity) {
        with(holder.getOrCreateBinding(RvItemStoreInfoBinding::bind)){
            tvStoreName.text = item.merchants.merchantName
            tvSalesGoods.text = "已售卖${item.merchants.salesCount}件"
            // Only an exactly empty logo string skips the image loader. The same drawable is also
            // the loader's placeholder.
            if (item.merchants.merchantLogo != ""){
                ImageLoaderV4.getInstance().loadContextSizeOnly(mContext, item.merchants.merchantLogo, sivStoreImage,AppResources.Drawable2.shape_e5e5e5_0dp)
            }else{
                sivStoreImage.setImageResource(AppResources.Drawable2.shape_e5e5e5_0dp)
            }

            // Passes item.spuList straight to the nested adapter, which may receive null.
            val attentionGoodsAdapter = AttentionStoreGoodsAdapter(mContext, AppResources.Layout2.rv_item_attention_store_goods, item.spuList)
            rvGoods.layoutManager = LinearLayoutManager(mContext,RecyclerView.HORIZONTAL, false)
            rvGoods.adapter = attentionGoodsAdapter

            // The listener captures this bind's adapter, so the position indexes the goods of the
            // current store, not a recycled one.
            attentionGoodsAdapter.setOnItemClickListener { _, _, position ->
                val id = attentionGoodsAdapter.data[position].id
                mContext.startActivity(
                        Intent(mContext, GoodsDetailsActivity::class.java).putExtras(bundleOf(
                                "goodsDetailsId" to id
                        ))
                )
            }
        }

    }
}
