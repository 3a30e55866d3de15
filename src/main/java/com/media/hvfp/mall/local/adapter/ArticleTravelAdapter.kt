/*
 * Binds travel entries into list rows showing a cover image, a styled price line, the entry name
 * and its category. The price line puts a bold blue block ahead of a small grey sales count. That
 * block is a small yuan sign followed by the amount, converted from cents. Start indexes are
 * recorded before each append and spans are attached later, so each span covers only its own
 * segment. An empty image address shows the grey placeholder instead of loading.
 */
package com.media.hvfp.mall.local.adapter

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.media.mall.R
import com.media.hvfp.mall.databinding.RvItemArticleTravelBinding
import com.media.hvfp.mall.entity.TravelMountListEntity
import com.media.hvfp.mall.ext.centsStringToYuan
import com.media.hvfp.mall.ext.getBinding
import org.almenex.hvfp.base.imageloader.ImageLoaderV4

class ArticleTravelAdapter(

    val mContext: Context,
    layoutInt: Int,
    data: MutableList<TravelMountListEntity>

) : BaseQuickAdapter<TravelMountListEntity, BaseViewHolder>(layoutInt, data) {

    override fun convert(holder: BaseViewHolder, item: TravelMountListEntity) {

        holder.getBinding<RvItemArticleTravelBinding>(
            RvItemArticleTravelBinding::bind
        ).run {

            if (item.data.picUrl.mediaUrl != "") {
                ImageLoaderV4.getInstance().loadContextSizeOnly(
                    mContext,
                    item.data.picUrl.mediaUrl,
                    coverImage,
                    R.drawable.shape_e5e5e5_0dp
                )
            } else coverImage.setImageResource(R.drawable.shape_e5e5e5_0dp)

            priceInfo.run {
                text = SpannableStringBuilder().run {
                    val foregroundColorSpan = ForegroundColorSpan(
                        ContextCompat.getColor(
                            mContext,
                            R.color.blue_100
                        )
                    )
                    // The colour and bold spans start at the same index as the sign. They are only
                    // set after the amount is appended, so they cover both the sign and the
                    // amount.
                    val foregroundColorSpanStartIndex = this.length

                    val styleSpan = StyleSpan(Typeface.BOLD)
                    val styleSpanStartIndex = this.length

                    // A scale of 0.584 draws the sign smaller than the amount, which keeps scale
                    // 1.
                    val relativeSizeSpan = RelativeSizeSpan(0.584f)
                    val startIndex = this.length
                    append("￥")
                    val endIndex = this.length

                    val relativeSizeSpan2 = RelativeSizeSpan(1f)
                    val startIndex2 = this.length
                    append(centsStringToYuan(item.data.price.toString()).toString())
                    val endIndex2 = this.length

                    setSpan(
                        relativeSizeSpan,
                        startIndex,
                        endIndex,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    setSpan(
                        relativeSizeSpan2,
                        startIndex2,
                        endIndex2,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    // The current length is used as the end here, so the bold span takes in the
                    // sign and the amount but none of the sales text appended afterwards.
                    setSpan(
                        styleSpan,
                        styleSpanStartIndex,
                        length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    setSpan(
                        foregroundColorSpan,
                        foregroundColorSpanStartIndex,
                        length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )

                    // The sales segment gets its own grey colour and half size, starting where the
                    // price ends; with a sales count of 12 the line ends in 已售12, grey and half
                    // size.
                    val foregroundColorSpan2 = ForegroundColorSpan(
                        ContextCompat.getColor(
                            mContext,
                            R.color.gray_999
                        )
                    )
                    // This start is taken before the sales text is appended, so the grey span set
                    // below with the current length covers exactly that text.
                    val foregroundColorSpan2StartIndex = this.length
                    val relativeSizeSpan3 = RelativeSizeSpan(0.5f)
                    val startIndex3 = this.length
                    append("已售" + item.data.salesCount)
                    val endIndex3 = this.length

                    setSpan(relativeSizeSpan3, startIndex3, endIndex3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    setSpan(
                        foregroundColorSpan2,
                        foregroundColorSpan2StartIndex,
                        length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )

                    this
                }.let { SpannedString(it) }
            }

            title.text = item.data.name
            // The category name is shown after a fixed label prefix.
            type.text = "类型：" + item.data.category.name

        }

    }

}
