/*
 * Binds goods entities into a two-column grid cell showing a cover, title, introduction, favourite
 * heart and a styled price line. The column width and a height cap are computed once when the
 * adapter attaches to a RecyclerView. Each full bind starts an asynchronous cover load, and its
 * CoverBitmapCallback sizes the image view against those two values. The image view's tag holds
 * the bound entity, so a callback that arrives after the row was rebound to another item does
 * nothing. Binds that carry a payload only refresh the favourite icon.
 */
package com.media.hvfp.mall.store.adapter

import com.chad.library.adapter.base.module.LoadMoreModule
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.media.mall.AppResources.Color2
import com.media.mall.AppResources.Drawable2
import com.media.hvfp.mall.databinding.RvItemGoodsCategoryBinding
import com.media.hvfp.mall.entity.consumer.GoodsEntity
import com.media.hvfp.mall.ext.centsStringToYuan
import com.media.hvfp.mall.ext.getBinding
import app.geometry.BitmapLoadCallback
import logging.Logger
import org.almenex.hvfp.base.imageloader.ImageLoaderV4
import java.math.BigDecimal

class GoodsCategoryAdapter(mContext: Context, layoutInt: Int) :
    BaseQuickAdapter<GoodsEntity, BaseViewHolder>(layoutInt), LoadMoreModule {
    /**
     * Kept for resolving colours. Both colour fields are read once at construction.
     */
    val appContext = mContext

    private val grayColor: Int = ContextCompat.getColor(appContext, Color2.gray_999)
    private val hundred = BigDecimal("100")

    /**
     * Height-to-width cap for covers: with this ratio a cover may be at most 4/3 of the column
     * width tall.
     */
    val aspectRatio = 4f / 3f
    /**
     * Stays 0 until onAttachedToRecyclerView runs. The cover callbacks read it and maxHeight
     * directly from the adapter.
     */
    private var itemWidth = 0 // 动态设置宽度
    private var maxHeight = 0

    private val blueColor: Int = ContextCompat.getColor(appContext, Color2.blue_100)

    // 重写onAttachedToRecyclerView实现动态宽度
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // 计算单列宽度（让两列占满屏幕）
        val screenWidth = context.resources.displayMetrics.widthPixels
        // The 20dp total horizontal margin is converted with the system display metrics, not the
        // context's.
        val marginPx = android.util.TypedValue.applyDimension(
            android.util.TypedValue.COMPLEX_UNIT_DIP,
            20f,
            android.content.res.Resources.getSystem().displayMetrics
        ).toInt()
        // Example: a 1080px screen at density 3 gives a margin of 60px, so itemWidth = (1080 - 60)
        // / 2 = 510 and maxHeight = 510 * 4/3 = 680.
        itemWidth = (screenWidth - marginPx) / 2
        maxHeight = (itemWidth * aspectRatio).toInt()
    }

    /**
     * The payload contents are not inspected. Any non-empty payload list redraws only the heart
     * icon and leaves the cover, text and price as they were. An empty list changes nothing here.
     */
    override fun convert(holder: BaseViewHolder, item: GoodsEntity, payloads: List<Any>) {
        if (payloads.size > 0) {
            val binding = holder.getBinding { view -> RvItemGoodsCategoryBinding.bind(view) }
            if ((item.favorite)) {
                binding.like.setImageResource(Drawable2.ic_goods_cover_like_checked)
            } else {
                binding.like.setImageResource(Drawable2.ic_goods_cover_like_unchecked)
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: GoodsEntity) {
        val binding = holder.getBinding { view -> RvItemGoodsCategoryBinding.bind(view) }
        val layoutParams = binding.image.layoutParams as RelativeLayout.LayoutParams
        // Set before the load starts so the callback can compare identity with the entity it was
        // created for.
        binding.image.tag = item
        if (item.picUrl.mediaUrl != "") {
            // The grey placeholder is shown first so a recycled view does not keep the previous
            // item's cover while the new one loads.
            binding.image.setImageResource(Drawable2.shape_e5e5e5_0dp)
            ImageLoaderV4.getInstance().loadContextCustom(
                binding.image.context,
                item.picUrl.mediaUrl,
                null,
                CoverBitmapCallback(item, binding, layoutParams, this)
            )
        } else {
            binding.image.setImageResource(Drawable2.shape_e5e5e5_0dp)
        }
        binding.title.text = item.name.toString()
        binding.introduction.text = item.introduction.toString()
        if ((item.favorite)) {
            binding.like.setImageResource(Drawable2.ic_goods_cover_like_checked)
        } else {
            binding.like.setImageResource(Drawable2.ic_goods_cover_like_unchecked)
        }
        // Builds "￥" at 0.75 size plus the price at full size, both blue and bold, then a space,
        // then "已售" with the sales count at 0.625 size in grey. Each start offset is taken before
        // its text is appended, so every span covers exactly that appended piece.
        binding.currentPrice.let {
            val builder = SpannableStringBuilder()
            val start0 = builder.length
            val span0 = RelativeSizeSpan(0.75f)
            val start1 = builder.length
            val span1 = ForegroundColorSpan(blueColor)
            val start2 = builder.length
            val span2 = StyleSpan(Typeface.BOLD)
            builder.append("￥")
            builder.setSpan(span2, start2, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            builder.setSpan(span1, start1, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            builder.setSpan(span0, start0, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            val start3 = builder.length
            val span3 = RelativeSizeSpan(1.0f)
            val start4 = builder.length
            val span4 = ForegroundColorSpan(blueColor)
            val start5 = builder.length
            val span5 = StyleSpan(Typeface.BOLD)
            // The price is turned into a string and passed through centsStringToYuan before it is
            // appended.
            builder.append(item.price.toString().centsStringToYuan().toString())
            builder.setSpan(span5, start5, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            builder.setSpan(span4, start4, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            builder.setSpan(span3, start3, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            builder.append(" ")
            val start6 = builder.length
            val span6 = RelativeSizeSpan(0.625f)
            val start7 = builder.length
            val span7 = ForegroundColorSpan(grayColor)
            builder.append("已售" + item.salesCount)
            builder.setSpan(span7, start7, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            builder.setSpan(span6, start6, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            // Wrapping the builder in a SpannedString gives the TextView an immutable copy of the
            // text and its spans.
            it.text = SpannedString(builder)
        }
    }

    /**
     * Holds the row's binding and the image's layout params, which it resizes in place once the
     * bitmap or a failure arrives.
     */
    class CoverBitmapCallback(
        private val entity: GoodsEntity,
        private val binding: RvItemGoodsCategoryBinding,
        private val params: RelativeLayout.LayoutParams,
        private val adapter: GoodsCategoryAdapter
    ) : BitmapLoadCallback {
        override fun onBitmapLoaded(bitmap: Bitmap) {
            // The check compares references, not equality. It skips views that have since been
            // rebound to a different entity.
            if (binding.image.tag !== entity) return
            Logger.log(
                "onBitmap", "${entity.picUrl}" + "-----" + bitmap.width + "-----" + bitmap.height
            )
            // Heights always end up between itemWidth and maxHeight. With itemWidth 510 and
            // maxHeight 680: a 1000x2000 bitmap scales to 1020 and is capped at 680 with
            // CENTER_CROP; a 1000x800 bitmap scales to 408 and becomes a 510 square with
            // CENTER_CROP; a 1000x1200 bitmap scales to 612 and is shown FIT_XY.
            if (bitmap.width != 0 && bitmap.height != 0) {
                params.width = adapter.itemWidth
                val scale = adapter.itemWidth * 1.0 / bitmap.width
                val scaledHeight = (bitmap.height * scale).toInt()
                if (scaledHeight > adapter.maxHeight) {
                    params.height = adapter.maxHeight
                    binding.image.scaleType = ImageView.ScaleType.CENTER_CROP
                } else if (scaledHeight <= adapter.itemWidth) {
                    params.height = adapter.itemWidth
                    binding.image.scaleType = ImageView.ScaleType.CENTER_CROP
                } else {
                    params.height = scaledHeight
                    binding.image.scaleType = ImageView.ScaleType.FIT_XY
                }
                // The params object is mutated, and reassigning it is what makes the view lay out
                // again with the new size.
                binding.image.layoutParams = params
                binding.image.setImageBitmap(bitmap)
            } else {
                binding.image.setImageResource(Drawable2.shape_e5e5e5_0dp)
            }
        }

        /**
         * A failed load gets an itemWidth square placeholder, which matches the smallest height a
         * loaded cover can take.
         */
        override fun onLoadFailed() {
            if (binding.image.tag !== entity) return
            Logger.log("onBitmap", "onLoadFailed--------------" + entity.picUrl)
            params.width = adapter.itemWidth
            params.height = adapter.itemWidth
            binding.image.layoutParams = params
            binding.image.setImageResource(Drawable2.shape_e5e5e5_0dp)
        }

    }

}
