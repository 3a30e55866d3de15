/*
 * Binds goods entries into list rows, each showing a styled price, the goods name and a cover
 * image. The price is a yuan sign at three quarters size followed by the amount, converted from a
 * cents string, at normal size. Images load through the shared image loader with a grey
 * placeholder. An empty image address skips loading and shows that placeholder directly.
 */
package com.media.hvfp.mall.local.adapter

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.RelativeSizeSpan
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.media.mall.R
import com.media.hvfp.mall.databinding.RvItemArticleGoodsBinding
import com.media.hvfp.mall.entity.MallMountListEntity
import com.media.hvfp.mall.ext.centsStringToYuan
import com.media.hvfp.mall.ext.getBinding
import org.almenex.hvfp.base.imageloader.ImageLoaderV4

class ArticleGoodsAdapter(

    val mContext: Context,
    layoutInt: Int,
    data: MutableList<MallMountListEntity>

) : BaseQuickAdapter<MallMountListEntity, BaseViewHolder>(layoutInt, data) {

    override fun convert(holder: BaseViewHolder, item: MallMountListEntity) {

        // Row views are reached through the binding that getBinding returns for this holder.
        holder.getBinding<RvItemArticleGoodsBinding>(
            RvItemArticleGoodsBinding::bind
        ).run {

            goodsPrice.run {
                text = SpannableStringBuilder().run {
                    val relativeSizeSpan = RelativeSizeSpan(0.75f)
                    // Each span's start is read before its append and its end after, so the span
                    // covers only that text; the sign and the amount thus get separate sizes.
                    val startIndex = this.length
                    append("￥")
                    val endIndex = this.length
                    setSpan(relativeSizeSpan, startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    val relativeSizeSpan2 = RelativeSizeSpan(1f)
                    val startIndex2 = this.length
                    append(centsStringToYuan(item.data.price.toString()).toString())
                    val endIndex2 = this.length
                    setSpan(relativeSizeSpan2, startIndex2, endIndex2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    this
                }.let { SpannedString(it) }
            }

            goodsName.text = item.data.goodsName

            // An empty address means no image, so the loader is not called and the placeholder is
            // set instead.
            if (item.data.picUrl.mediaUrl != "") {
                ImageLoaderV4.getInstance().loadContextSizeOnly(
                    mContext,
                    item.data.picUrl.mediaUrl,
                    goodsImage,
                    R.drawable.shape_e5e5e5_0dp
                )
            } else goodsImage.setImageResource(R.drawable.shape_e5e5e5_0dp)

        }

    }

}
