/*
 * Shows goods as cells with a square image, a title and a styled price line.
 * onAttachedToRecyclerView works out itemWidth from the screen width minus fixed dp margins, and
 * convert reads that value for each row, so it stays 0 until the adapter is attached. convert puts
 * a placeholder on the image, asks the image loader for a server-resized copy when a URL exists,
 * and then builds the price text from three styled segments. LoadMoreModule adds the list
 * library's load-more support to this adapter.
 */
package com.media.hvfp.mall.store.adapter

import com.chad.library.adapter.base.module.LoadMoreModule
import android.annotation.SuppressLint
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
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.media.mall.R
import com.media.hvfp.mall.databinding.RvItemShareStoreGoodsBinding
import com.media.hvfp.mall.entity.consumer.GoodsEntity
import com.media.hvfp.mall.ext.centsStringToYuan
import com.media.hvfp.mall.ext.getBinding
import org.almenex.hvfp.base.imageloader.ImageLoaderV4
import java.math.BigDecimal

/**
 * layoutInt is the row layout inflated by BaseQuickAdapter, and it must contain the views that
 * RvItemShareStoreGoodsBinding binds. mContext supplies the colours and the loader context.
 */
class ShareStoreHomeAdapter @SuppressLint("ResourceType") constructor(
    val mContext: Context,
    layoutInt: Int
) :
    BaseQuickAdapter<GoodsEntity, BaseViewHolder>(layoutInt), LoadMoreModule {
    /**
     * Side length of each square image in pixels. It is written only in onAttachedToRecyclerView.
     */
    private var itemWidth = 0

    //蓝色
    private val blueColor = ContextCompat.getColor(mContext, R.color.blue_100)
    /**
     * Used for the sold count. Both colours are resolved once at construction rather than per row.
     */
    private val grayColor = ContextCompat.getColor(mContext, R.color.gray_999)
    private val hundred = BigDecimal("100")

    @SuppressLint("Range")
    override fun convert(
        holder: BaseViewHolder,
        item: GoodsEntity
    ) {
        // The same holder is reused for other items, so every view below is set on each bind.
        val binding = holder.getBinding(RvItemShareStoreGoodsBinding::bind)
        val imageView: ImageView = binding.ivImage
        val params = imageView.layoutParams as RelativeLayout.LayoutParams
        // The placeholder is set in both branches, so a recycled holder does not keep showing the
        // previous item's picture while the new one loads.
        if (!item.picUrl?.mediaUrl.isNullOrEmpty()) {
            imageView.setImageResource(R.drawable.shape_e5e5e5_0dp)

            // The size is forced only when there is a URL. Rows without one leave the layout
            // params as they already are.
            params.height = itemWidth
            params.width = itemWidth
            // Adds resize parameters so the server returns the cell size. Width and height are
            // both itemWidth, so an itemWidth of 393 gives h_393,w_393.
            val url =
                item.picUrl?.mediaUrl + "?x-oss-process=image/resize,h_${params.width},w_${params.height}"
            ImageLoaderV4.getInstance().loadContextSizeOnly(
                mContext,
                url,
                imageView,
                0
            )

        } else {
            imageView.setImageResource(R.drawable.shape_e5e5e5_0dp)
        }

        //标题
        binding.tvTitle.text = item.name.toString()
        // Each segment records its start before append and spans [start, length) after it, so each
        // span covers only that segment. The builder is then frozen into an immutable
        // SpannedString.
        binding.tvCurrentPrice.text = SpannedString(SpannableStringBuilder().apply {
            val sizeSpanRMB = RelativeSizeSpan(0.75f)
            var start = length
            val colorSpanRMB = ForegroundColorSpan(blueColor)
            var sStart = length
            val cystyleSpanRMB = StyleSpan(Typeface.BOLD)
            // The currency sign is bold, blue and 0.75 of the TextView size.
            append("￥")
            setSpan(cystyleSpanRMB, sStart, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            setSpan(colorSpanRMB, sStart, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            setSpan(sizeSpanRMB, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

            val sizeSpanPrice = RelativeSizeSpan(1f)
            val colorSpanPrice = ForegroundColorSpan(blueColor)
            sStart = length
            val styleSpanPrice = StyleSpan(Typeface.BOLD)
            start = length
            // item.price passes through centsStringToYuan before it is shown. It is bold and blue
            // at full size.
            append(item.price.toString().centsStringToYuan().toString())
            setSpan(styleSpanPrice, sStart, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            setSpan(colorSpanPrice, sStart, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            setSpan(sizeSpanPrice, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

            // This space sits outside every span, so it keeps the TextView's default style.
            append(" ")
            start = length
            val sizeSpanSales = RelativeSizeSpan(0.625f)
            sStart = length
            val colorSpanSales = ForegroundColorSpan(grayColor)
            // The sold count is gray at 0.625 size and not bold.
            append("已售${item.salesCount}")
            setSpan(colorSpanSales, sStart, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            setSpan(sizeSpanSales, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        })
    }

    /**
     * itemWidth is computed here, once per attach, and not in convert.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val imageMarginStart = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 40f, Resources.getSystem().displayMetrics
        ).toInt()
        val tagMarginStart = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 32f, Resources.getSystem().displayMetrics
        ).toInt()
        val recyclerViewPaddingStart = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 20f, Resources.getSystem().displayMetrics
        ).toInt()
        val itemSpacing = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 6f, Resources.getSystem().displayMetrics
        ).toInt()
        // At 1080 px width and density 3, the margins are 120 + 96 + 60 + 18 = 294 px, so (1080 −
        // 294) / 2 gives 393. Integer division drops any odd pixel. The dp values use system
        // metrics, while the width comes from the adapter's context.
        itemWidth = (context.resources.displayMetrics.widthPixels - imageMarginStart - tagMarginStart - recyclerViewPaddingStart - itemSpacing) / 2
    }
}
