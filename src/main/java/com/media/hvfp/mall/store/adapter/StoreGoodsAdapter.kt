/*
 * Shows goods as cells with a square image, a title and a price line. onAttachedToRecyclerView
 * sets itemWidth to a third of the screen width after one margin, and convert applies it to each
 * image's layout params and passes it to the loader as the target Size. itemWidth stays 0 until
 * attach.
 */
package com.media.hvfp.mall.store.adapter

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.util.TypedValue
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.media.mall.R
import com.media.hvfp.mall.databinding.StoreGoodsDetailsProductBinding
import com.media.hvfp.mall.entity.consumer.GoodsEntity
import com.media.hvfp.mall.ext.centsStringToYuan
import com.media.hvfp.mall.ext.getBinding
import app.geometry.Size
import org.almenex.hvfp.base.imageloader.ImageLoaderV4
import java.math.BigDecimal

/**
 * layoutInt must inflate a view that StoreGoodsDetailsProductBinding can bind.
 */
class StoreGoodsAdapter(val mContext: Context, layoutInt: Int) : BaseQuickAdapter<GoodsEntity, BaseViewHolder>(layoutInt) {

    private var itemWidth = 0
    private val blueColor = ContextCompat.getColor(mContext, R.color.blue_100)
    private val grayColor = ContextCompat.getColor(mContext, R.color.gray_999)
    private val hundred = BigDecimal("100")

    override fun convert(holder: BaseViewHolder, item: GoodsEntity) {
        holder.getBinding(StoreGoodsDetailsProductBinding::bind).run {
            // The size is applied before the URL check, so cells with no picture keep the same
            // square as loaded ones.
            val params = image.layoutParams as RelativeLayout.LayoutParams
            params.height = itemWidth
            params.width = itemWidth

            // Only an empty URL skips the loader. The loader receives a placeholder and the cell
            // size.
            if (item.picUrl.mediaUrl != "") {
                ImageLoaderV4.getInstance().loadContextOptions(
                    image.context,
                    item.picUrl.mediaUrl,
                    image,
                    R.drawable.shape_e5e5e5_0dp,
                    Size(itemWidth, params.height)
                )
            } else {
                image.setImageResource(R.drawable.shape_e5e5e5_0dp)
            }

            title.text = item.name.toString()
            // Each segment takes its start offset before append and spans up to the current
            // length.
            currentPrice.text = SpannedString(SpannableStringBuilder().apply {
                val sizeSpanRMB = RelativeSizeSpan(0.75f)
                val colorSpanRMB = ForegroundColorSpan(blueColor)
                val styleSpanRMB = StyleSpan(Typeface.BOLD)
                var start = length
                // The currency sign is bold, blue and 0.75 of the text size.
                append("￥")
                setSpan(styleSpanRMB, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                setSpan(colorSpanRMB, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                setSpan(sizeSpanRMB, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

                val sizeSpanPrice = RelativeSizeSpan(1f)
                val colorSpanPrice = ForegroundColorSpan(blueColor)
                val styleSpanPrice = StyleSpan(Typeface.BOLD)
                start = length
                // The price is shown after centsStringToYuan, bold and blue at full size.
                append(item.price.toString().centsStringToYuan().toString())
                setSpan(styleSpanPrice, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                setSpan(colorSpanPrice, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                setSpan(sizeSpanPrice, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

                // This separator stays unstyled because start is reset after it.
                append(" ")
                start = length
                val sizeSpanSales = RelativeSizeSpan(0.625f)
                val colorSpanSales = ForegroundColorSpan(grayColor)
                // The sold count is gray at 0.625 size.
                append("已售${item.salesCount}")
                setSpan(colorSpanSales, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                setSpan(sizeSpanSales, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            })
        }
    }

    /**
     * itemWidth is computed once here, when the adapter is set on a RecyclerView.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val imageMarginStart = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 40f, Resources.getSystem().displayMetrics
        ).toInt()
        // With a 1080 px width at density 3, 40 dp is 120 px, so (1080 − 120) / 3 gives 320. At
        // 1000 px the result is 880 / 3 = 293, because integer division drops the remainder.
        itemWidth = (context.resources.displayMetrics.widthPixels - imageMarginStart) / 3
    }

}
