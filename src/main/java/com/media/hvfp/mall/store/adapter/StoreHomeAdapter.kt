/*
 * Fills a two-column goods grid in which each card's image height is decided only after its bitmap
 * arrives, alongside a title, an introduction and a styled price line. onAttachedToRecyclerView
 * derives itemWidth and maxImageHeight from the screen width. convert then starts one
 * BitmapLoadCallback per bind, which reads those sizes from the adapter. The image view's tag
 * links each callback to the item it was started for, so results for an item the view no longer
 * shows are dropped. The adapter also implements LoadMoreModule.
 */
package com.media.hvfp.mall.store.adapter

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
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
import com.media.mall.AppResources
import com.media.hvfp.mall.databinding.RecommendRvItemGoodsBinding
import com.media.hvfp.mall.entity.consumer.GoodsEntity
import com.media.hvfp.mall.ext.centsStringToYuan
import com.media.hvfp.mall.ext.getOrCreateBinding
import com.chad.library.adapter.base.module.LoadMoreModule
import logging.Logger
import org.almenex.hvfp.base.imageloader.ImageLoaderV4
import java.math.BigDecimal

class StoreHomeAdapter(
    val mContext: Context,
    layoutInt: Int
) : BaseQuickAdapter<GoodsEntity, BaseViewHolder>(layoutInt), LoadMoreModule {

    /**
     * This is the height-to-width cap: the maximum image height is itemWidth times 4/3.
     */
    private val aspectRatio = 4f / 3f
    /**
     * Both sizes stay 0 until onAttachedToRecyclerView runs, and the callbacks read them when a
     * bitmap or failure arrives.
     */
    private var itemWidth = 0
    private var maxImageHeight = 0
    /**
     * The colours are resolved once, from mContext, when the adapter is constructed.
     */
    private val blueColor = ContextCompat.getColor(mContext, AppResources.Color2.blue_100)
    private val grayColor = ContextCompat.getColor(mContext, AppResources.Color2.gray_999)
    private val hundred = BigDecimal("100")

    override fun convert(holder: BaseViewHolder, item: GoodsEntity) {
        val binding = holder.getOrCreateBinding { RecommendRvItemGoodsBinding.bind(it) }
        // This is the view's own LayoutParams object; the callback mutates it and assigns it back
        // to request a relayout.
        val params = binding.ivImage.layoutParams as RelativeLayout.LayoutParams
        // The view is tagged with the item it currently shows so late callbacks for a previous item are ignored.
        binding.ivImage.tag = item
        if (item.picUrl.mediaUrl != "") {
            // A placeholder is shown while loading, so a recycled view doesn't flash the previous
            // item's bitmap.
            binding.ivImage.setImageResource(AppResources.Drawable2.shape_e5e5e5_0dp)
            ImageLoaderV4.getInstance().loadContextCustom(binding.ivImage.context, item.picUrl.mediaUrl,null,BitmapLoadCallback(item,binding,params,this))
        } else {
            binding.ivImage.setImageResource(AppResources.Drawable2.shape_e5e5e5_0dp)
        }
        binding.tvTitle.text = item.name.toString()
        binding.tvIntroduction.text = item.introduction.toString()

        // Each segment records its start in ls, and append returns the builder, so .length is its
        // end. For an amount text of 5 characters, "￥" spans 0–1 (bold, blue, 0.75 size), the
        // amount spans 1–6 (bold, blue, full size), a space sits at 6, and the sold count starts
        // at 7 (grey, 0.625 size).
        binding.tvCurrentPrice.text = SpannedString(SpannableStringBuilder().apply {
            var ls = length
            setSpan(StyleSpan(Typeface.BOLD), ls, append("￥").length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            setSpan(ForegroundColorSpan(blueColor), ls, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            setSpan(RelativeSizeSpan(0.75f), ls, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            ls = length
            setSpan(StyleSpan(Typeface.BOLD), ls, append(item.price.toString().centsStringToYuan().toString()).length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            setSpan(ForegroundColorSpan(blueColor), ls, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            setSpan(RelativeSizeSpan(1f), ls, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            append(" ")

            ls = length
            setSpan(ForegroundColorSpan(grayColor), ls, append("已售${item.salesCount}").length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            setSpan(RelativeSizeSpan(0.625f), ls, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        })
    }

    /**
     * Receives the async image result for one bind; it holds that bind's item, binding, layout
     * params and adapter.
     */
    class BitmapLoadCallback(
        private val entity: GoodsEntity,
        private val binding: RecommendRvItemGoodsBinding,
        private val params: RelativeLayout.LayoutParams,
        private val adapter: StoreHomeAdapter
    ) : app.geometry.BitmapLoadCallback {
        override fun onBitmapLoaded(bitmap: Bitmap) {
            Logger.log("onBitmap",entity.picUrl.toString()+"-----"+bitmap.getWidth()+"-----"+bitmap.getHeight())
            // This is a reference comparison: once the view is rebound, its tag is another entity,
            // and a late result is ignored.
            if (binding.ivImage.tag !== entity) return
            // A zero width would make the scale divide by zero, so an empty bitmap falls back to
            // the placeholder.
            if (bitmap.width == 0 || bitmap.height == 0) {
                binding.ivImage.setImageResource(AppResources.Drawable2.shape_e5e5e5_0dp)
                return
            }

            // 计算缩放比例，以宽度为准
            val scale = adapter.itemWidth.toDouble() / bitmap.width
            // 调整高度
            val scaledHeight = (bitmap.height * scale).toInt()

            params.width = adapter.itemWidth
            // The height is kept within [itemWidth, maxImageHeight], and cropping is used whenever
            // the container's ratio differs from the bitmap's.
            if (scaledHeight> adapter.maxImageHeight){
                // 重新定义容器的高度
                params.height = adapter.maxImageHeight
                // 设置拉伸模式，保证图片铺满
                binding.ivImage.scaleType = ImageView.ScaleType.CENTER_CROP
            }else{
                // Here 1000×800 scales to 400, so the card becomes a 500×500 square cropped to
                // fit. A 1000×1200 bitmap gives 600, whose container matches the bitmap ratio, so
                // FIT_XY does not distort it.
                if (scaledHeight<=adapter.itemWidth){
                    // 重新定义容器的高度
                    params.height = adapter.itemWidth
                    // 设置拉伸模式，保证图片铺满
                    binding.ivImage.scaleType = ImageView.ScaleType.CENTER_CROP
                }else{
                    // 重新定义容器的高度
                    params.height = scaledHeight
                    // 设置拉伸模式，保证图片铺满
                    binding.ivImage.scaleType = ImageView.ScaleType.FIT_XY
                }
            }

            // 应用参数
            binding.ivImage.layoutParams = params

            // 设置图片
            binding.ivImage.setImageBitmap(bitmap)
        }

        /**
         * A failed load leaves a square placeholder of itemWidth on each side.
         */
        override fun onLoadFailed() {
            Logger.log("onBitmap","onLoadFailed--------------"+entity.picUrl.toString())
            if (binding.ivImage.tag !== entity) return
            params.width = adapter.itemWidth
            params.height = adapter.itemWidth
            // 应用参数
            binding.ivImage.layoutParams = params
            binding.ivImage.setImageResource(AppResources.Drawable2.shape_e5e5e5_0dp)
        }

    }

    /**
     * The 20dp of spacing is converted with the system display metrics. For example, a 1080px
     * screen at density 3 gives 60px, so itemWidth is (1080−60)/2 = 510 and maxImageHeight is 680.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // 获取屏幕宽度 - 需要减去RecyclerView两侧的padding
        val screenWidth = context.resources.displayMetrics.widthPixels
        val spacingInPx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            20f,
            Resources.getSystem().displayMetrics
        ).toInt()

        // 计算每个item的宽度 (屏幕宽度减去分割线宽度后再除以2)
        itemWidth = (screenWidth - spacingInPx) / 2

        // 根据宽高比计算最大允许高度
        maxImageHeight = (itemWidth * aspectRatio).toInt()
    }


}
