/*
 * Shows store cards as a banner image above a red price. convert loads picUrl, or sets the grey
 * placeholder when picUrl is empty. It then turns marketPrice into a trimmed decimal string with
 * BigDecimal and sets a two-segment spanned price: a reduced currency sign followed by the amount.
 */
package com.media.hvfp.mall.store.adapter

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.media.mall.R
import com.media.hvfp.mall.databinding.StoreCardRvItemBinding
import com.media.hvfp.mall.entity.consumer.StoreCardEntity
import com.media.hvfp.mall.ext.getBinding
import org.almenex.hvfp.base.imageloader.ImageLoaderV4
import java.math.BigDecimal
import java.math.RoundingMode

class StoreCardAdapter(val mContext: Context, layoutInt: Int) :
    BaseQuickAdapter<StoreCardEntity, BaseViewHolder>(layoutInt) {

    /**
     * Both price segments use this colour.
     */
    private val redColor = ContextCompat.getColor(mContext, R.color.red_600)
    private val hundred = BigDecimal("100")

    override fun convert(holder: BaseViewHolder, item: StoreCardEntity) {
        holder.getBinding(StoreCardRvItemBinding::bind).run {
            // An empty URL skips the loader. A non-empty one passes the same drawable to the
            // loader as its placeholder.
            if (item.picUrl != "") {
                ImageLoaderV4.getInstance().loadContextSizeOnly(
                    mContext,
                    item.picUrl,
                    banner,
                    R.drawable.shape_e5e5e5_0dp
                )
            } else {
                banner.setImageResource(R.drawable.shape_e5e5e5_0dp)
            }
            // The value is divided by 100 to 2 places with HALF_UP, and trailing zeros are then
            // dropped. So 12345 becomes 123.45, 12340 becomes 123.4, and 12000 becomes 120,
            // because toPlainString stops the stripped 1.2E+2 from showing in exponent form.
            val finalAmount = BigDecimal(item.marketPrice)
                .divide(hundred, 2, RoundingMode.HALF_UP)
                .stripTrailingZeros()
                .toPlainString()


            // Offsets are taken before each append, so each pair of spans covers only its own
            // segment.
            currentPrice.text = SpannedString(SpannableStringBuilder().apply {

                // The currency sign is drawn at 0.8 of the text size.
                val sizeSpanRMB = RelativeSizeSpan(0.8f)
                val colorSpanRMB = ForegroundColorSpan(redColor)
                var start = length
                append("￥")
                setSpan(colorSpanRMB, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                setSpan(sizeSpanRMB, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

                // A size of 1f keeps the amount at the TextView's own size.
                val sizeSpanPrice = RelativeSizeSpan(1f)
                val colorSpanPrice = ForegroundColorSpan(redColor)
                start = length
                append(finalAmount)
                setSpan(colorSpanPrice, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                setSpan(sizeSpanPrice, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            })
        }
    }
}
