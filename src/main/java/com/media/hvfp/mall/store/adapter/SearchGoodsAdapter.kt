/*
 * Shows goods cards whose picture height follows each bitmap's shape, with a title, an
 * introduction and a styled price line; LoadMoreModule adds load-more paging.
 * onAttachedToRecyclerView must run first, because it sets itemWidth and maxHeight, which are 0
 * until then. convert starts an asynchronous bitmap load, and ImageLoadCallback resizes the
 * picture view when the bitmap arrives.
 */
package com.media.hvfp.mall.store.adapter

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.core.text.bold
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.core.text.scale
import androidx.recyclerview.widget.RecyclerView
import app.geometry.BitmapLoadCallback
import logging.Logger
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.media.mall.R
import com.media.hvfp.mall.databinding.RecommendRvItemGoodsBinding
import com.media.hvfp.mall.entity.consumer.GoodsEntity
import com.media.hvfp.mall.ext.centsStringToYuan
import com.media.hvfp.mall.ext.getBinding
import com.chad.library.adapter.base.module.LoadMoreModule
import android.graphics.Bitmap
import org.almenex.hvfp.base.imageloader.ImageLoaderV4
import java.math.BigDecimal

class SearchGoodsAdapter(val mContext: Context, layoutInt: Int) :
    BaseQuickAdapter<GoodsEntity, BaseViewHolder>(layoutInt), LoadMoreModule {
    private var maxHeight = 0
    private var itemWidth = 0

    //决定商品照片的高度，最小高度为图片宽度，最大=宽度 * 宽高比
    private val aspectRatio = 1.3333334f // 4/3

    //商品图片高 = 图片实际高 / 图片实际宽 * imageView宽
    private val blueColor: Int = ContextCompat.getColor(mContext, R.color.blue_100)
    private val grayColor: Int = ContextCompat.getColor(mContext, R.color.gray_999)
    private val hundred = BigDecimal("100")
    override fun convert(holder: BaseViewHolder, item: GoodsEntity) {
        val binding = holder.getBinding(RecommendRvItemGoodsBinding::bind)
        val layoutParams = binding.ivImage.layoutParams as RelativeLayout.LayoutParams
        // The view is tagged with the bound entity so the callback can compare by identity. That
        // lets it ignore results for an item this recycled holder no longer shows.
        binding.ivImage.tag = item
        if (item.picUrl.mediaUrl != "") {
            // The placeholder is set first so that a recycled view doesn't show the previous
            // item's picture while the load runs.
            binding.ivImage.setImageResource(R.drawable.shape_e5e5e5_0dp)
            ImageLoaderV4.getInstance().loadContextCustom(
                binding.ivImage.context,
                item.picUrl.mediaUrl, null, ImageLoadCallback(
                    item, binding, layoutParams, this@SearchGoodsAdapter
                )
            )
        } else {
            binding.ivImage.setImageResource(R.drawable.shape_e5e5e5_0dp)
        }

        binding.tvTitle.text = item.name.toString()
        binding.tvIntroduction.text = item.introduction.toString()
        // Currency sign at 0.75 size and the amount at full size, both bold blue, then a space and
        // the sales count at 0.625 size in gray.
        binding.tvCurrentPrice.text = buildSpannedString {
            scale(0.75f) {
                color(blueColor) {
                    bold { append("￥") }
                }
            }
            scale(1f) {
                color(blueColor) {
                    bold { append(item.price.toString().centsStringToYuan().toString()) }
                }
            }

            // 已售数量
            append(" ")
            scale(0.625f) {
                color(grayColor) {
                    append("已售${item.salesCount}")
                }
            }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // The screen width minus 20dp (converted with the system density) is halved. For example,
        // 1080px at density 3 gives 1020, so itemWidth is 510 and maxHeight is 680.
        val screenWidth =
            context.resources.displayMetrics.widthPixels - TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                20f,
                Resources.getSystem().displayMetrics
            )
                .toInt()
        itemWidth = screenWidth / 2
        maxHeight = (itemWidth * aspectRatio).toInt()
    }

    class ImageLoadCallback(
        private val entity: GoodsEntity,
        private val binding: RecommendRvItemGoodsBinding,
        private val params: RelativeLayout.LayoutParams,
        private val adapter: SearchGoodsAdapter
    ) : BitmapLoadCallback {
        override fun onBitmapLoaded(bitmap: Bitmap) {
            // A stale result means the view now belongs to another entity.
            if (binding.ivImage.tag !== entity) return

            Logger.log(
                "onBitmap",
                entity.picUrl.toString() + "-----" + bitmap.width + "-----" + bitmap.height
            )
            //没有尺寸的回调
            if (bitmap.width == 0 || bitmap.height == 0) {
                // A zero dimension would break the scaling below, so the placeholder is kept
                // instead.
                binding.ivImage.setImageResource(R.drawable.shape_e5e5e5_0dp)
                return
            }
            params.width = adapter.itemWidth
            // The bitmap is scaled to itemWidth and its height is clamped between itemWidth and
            // maxHeight. With 510 and 680: 1000x2000 gives 1020, which is cut to 680 with
            // cropping; 1000x800 gives 408, which is raised to 510 with cropping; 1000x1200 gives
            // 612, which stays as is with FIT_XY, and the ratio holds because the width already
            // matches.
            val rateW = adapter.itemWidth * 1.0 / bitmap.width
            val trueH = (bitmap.height * rateW).toInt()
            //高大于最大值
            if (trueH > adapter.maxHeight) {
                params.height = adapter.maxHeight
                binding.ivImage.scaleType = ImageView.ScaleType.CENTER_CROP
            }
            //高小于宽
            else if (trueH <= adapter.itemWidth) {
                params.height = adapter.itemWidth
                binding.ivImage.scaleType = ImageView.ScaleType.CENTER_CROP
            } else {
                params.height = trueH
                binding.ivImage.scaleType = ImageView.ScaleType.FIT_XY
            }
            binding.ivImage.layoutParams = params
            binding.ivImage.setImageBitmap(bitmap)
        }

        override fun onLoadFailed() {
            Logger.log("onBitmap", "onLoadFailed--------------" + entity.picUrl.toString())
            // The failure is logged even when stale. Only a still-current view is reset to an
            // itemWidth square placeholder.
            if (binding.ivImage.tag !== entity) return
            params.width = adapter.itemWidth
            params.height = adapter.itemWidth
            binding.ivImage.layoutParams = params
            binding.ivImage.setImageResource(R.drawable.shape_e5e5e5_0dp)
        }
    }
}
