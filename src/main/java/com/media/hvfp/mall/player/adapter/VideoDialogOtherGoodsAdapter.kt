/*
 * Binds each row of the other-goods list in a video dialog from a MallMountListEntity, showing the
 * price, the goods name and an image. It matches VideoDialogGoodsAdapter's row binding but has no
 * index and no start time. It keeps no state besides the context used for image loading.
 */
package com.media.hvfp.mall.player.adapter

import android.content.Context

import androidx.core.text.buildSpannedString
import androidx.core.text.scale

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.media.mall.AppResources
import com.media.hvfp.mall.databinding.DialogRvItemVideoOtherGoodsBinding
import com.media.hvfp.mall.entity.MallMountListEntity
import com.media.hvfp.mall.ext.centsStringToYuan
import com.media.hvfp.mall.ext.getBinding

import org.almenex.hvfp.base.imageloader.ImageLoaderV4

class VideoDialogOtherGoodsAdapter(
    val mContext: Context,
    layoutInt: Int
) :
    BaseQuickAdapter<MallMountListEntity, BaseViewHolder>(layoutInt) {

    override fun convert(holder: BaseViewHolder, item: MallMountListEntity) {
        val binding = holder.getBinding(DialogRvItemVideoOtherGoodsBinding::bind)
        // The currency sign is drawn at three quarters of the text size, so at 16sp it is 12sp,
        // and the price passes through centsStringToYuan.
        binding.tvGoodsPrice.text = buildSpannedString {
            scale(0.75f) {
                append("￥")
            }
            scale(1f) {
                append(item.data.price.toString().centsStringToYuan().toString())
            }
        }
        binding.tvGoodsName.text = item.data.goodsName
        // An empty media URL sets the placeholder shape directly instead of calling the image
        // loader.
        if(item.data.picUrl.mediaUrl!=""){
            ImageLoaderV4.getInstance()
                .loadContextSizeOnly(
                    mContext,
                    item.data.picUrl.mediaUrl,
                    binding.ivGoodsImage,
                    AppResources.Drawable2.shape_e5e5e5_0dp
                )
        }else{
            binding.ivGoodsImage.setImageResource(AppResources.Drawable2.shape_e5e5e5_0dp)
        }
    }
}
