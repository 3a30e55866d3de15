/*
 * Binds one goods cell in a store row's horizontal list. It loads the goods image, or shows a grey
 * placeholder when the media URL is empty. It then writes the price after a yen sign.
 */
package com.media.hvfp.mall.store.adapter

import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.media.mall.AppResources
import com.media.hvfp.mall.databinding.RvItemAttentionStoreGoodsBinding
import com.media.hvfp.mall.entity.consumer.Spu
import com.media.hvfp.mall.ext.centsStringToYuan
import com.media.hvfp.mall.ext.getOrCreateBinding
import org.almenex.hvfp.base.imageloader.ImageLoaderV4

class AttentionStoreGoodsAdapter(val mContext: Context, layoutInt: Int, spu: MutableList<Spu>?)
    : BaseQuickAdapter<Spu, BaseViewHolder>(layoutInt, spu) {

    override fun convert(holder: BaseViewHolder, item: Spu) {
        with(holder.getOrCreateBinding(RvItemAttentionStoreGoodsBinding::bind)){
            //图片
            if (item.picUrl.mediaUrl != ""){
                ImageLoaderV4.getInstance().loadContextSizeOnly(mContext, item.picUrl.mediaUrl, storeImage,AppResources.Drawable2.shape_e5e5e5_0dp)
            }else{
                storeImage.setImageResource(AppResources.Drawable2.shape_e5e5e5_0dp)
            }
            //价格
            if (item.price == 0){
                price.text = "￥0"
            }else{
                price.text = "￥${item.price.toString().centsStringToYuan()}"
            }
        }

    }
}
