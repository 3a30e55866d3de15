/*
 * Binds each favourited Spu into a two-column grid cell. The cover loads asynchronously through
 * ImageLoaderV4, and the bitmap callback resizes the view to the bitmap's proportions, while the
 * title and a two-size price are set at once. onAttachedToRecyclerView must run first, because
 * convert reads itemWidth and maxHeight, which stay 0 until then.
 */
package com.media.hvfp.mall.me.adapter

import android.graphics.Bitmap
import android.content.res.Resources
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.RelativeSizeSpan
import android.util.TypedValue
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import app.geometry.BitmapLoadCallback
import logging.Logger

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.media.mall.AppResources
import com.media.hvfp.mall.databinding.RvItemMeCollectionGoodsBinding
import com.media.hvfp.mall.entity.consumer.Spu
import com.media.hvfp.mall.ext.centsStringToYuan
import com.media.hvfp.mall.ext.getBinding

import com.chad.library.adapter.base.module.LoadMoreModule

import org.almenex.hvfp.base.imageloader.ImageLoaderV4

/**
 * 收藏商品
 */
class CollectionGoodsAdapter(layoutInt: Int) : BaseQuickAdapter<Spu, BaseViewHolder>(layoutInt),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: Spu) {
        val binding = holder.getBinding(RvItemMeCollectionGoodsBinding::bind)
        val params = binding.coverImage.layoutParams as RelativeLayout.LayoutParams
        // Tags the view with the item it now shows; since holders are recycled, a late callback
        // for a previous Spu finds a different tag and returns without touching the view.
        binding.coverImage.tag = item
        if (item.picUrl.mediaUrl != "") {
            // The grey placeholder fills the cell until a callback replaces it.
            binding.coverImage.setImageResource(AppResources.Drawable2.shape_e5e5e5_0dp)
            ImageLoaderV4.getInstance().loadContextCustom(binding.coverImage.context, item.picUrl.mediaUrl,
                null, object : BitmapLoadCallback {
                    override fun onBitmapLoaded(bitmap: Bitmap) {
                        Logger.log("onBitmap", "" + item.picUrl + "-----" + bitmap.width + "-----" + bitmap.height)
                        if (binding.coverImage.tag !== item) return
                        // A zero dimension would make the ratio infinite or the height zero, so
                        // the placeholder stays and the size is left unchanged.
                        if (bitmap.width == 0 || bitmap.height == 0) {
                            binding.coverImage.setImageResource(AppResources.Drawable2.shape_e5e5e5_0dp)
                            return
                        }
                        params.width = itemWidth
                        // Scales the bitmap to the cell width. With itemWidth 507 and maxHeight
                        // 684: 1000x1500 gives 760, capped at 684 and cropped; 1000x800 gives 405,
                        // raised to a 507 square and cropped; 1000x1200 gives 608, used as is.
                        val ratio: Double = itemWidth * 1.0 / bitmap.width
                        val heightInt:Int=(ratio * bitmap.height).toInt()
                        if (heightInt > maxHeight) {
                            params.height = maxHeight
                            binding.coverImage.scaleType = ImageView.ScaleType.CENTER_CROP
                        } else if (heightInt <= itemWidth) {
                            params.height = itemWidth
                            binding.coverImage.scaleType = ImageView.ScaleType.CENTER_CROP
                        } else {
                            // Here the height lies between itemWidth and maxHeight and matches the
                            // bitmap's proportions, so FIT_XY stretches nothing beyond rounding.
                            params.height = heightInt
                            binding.coverImage.scaleType = ImageView.ScaleType.FIT_XY
                        }
                        // Setting the params again is what asks the view for a new layout;
                        // changing the shared object alone does not resize it.
                        binding.coverImage.layoutParams = params
                        binding.coverImage.setImageBitmap(bitmap)
                    }

                    override fun onLoadFailed() {
                        Logger.log("onBitmap", "onLoadFailed--------------" + item.picUrl)
                        if (binding.coverImage.tag !== item) return
                        // A failed load and a missing URL both fall back to an itemWidth square,
                        // so the grid keeps a predictable shape.
                        params.width = itemWidth
                        params.height = itemWidth
                        binding.coverImage.layoutParams = params
                        binding.coverImage.setImageResource(AppResources.Drawable2.shape_e5e5e5_0dp)
                    }
                })
        } else {
            params.height = itemWidth
            params.width = itemWidth
            binding.coverImage.layoutParams = params
            binding.coverImage.setImageResource(AppResources.Drawable2.shape_e5e5e5_0dp)
        }
        binding.titleText.setText(item.name.toString())
        // The price is built from spans: the currency sign at normal size and the amount, produced
        // from the cents value by centsStringToYuan, at 1.2 times.
        binding.priceText.text = SpannedString(SpannableStringBuilder().apply {
            val bigSizeSpan = RelativeSizeSpan(1f)
            var startIndex: Int = length
            append("￥")
            this.setSpan(bigSizeSpan, startIndex, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            val smallSizeSpan = RelativeSizeSpan(1.2f)
            startIndex = length
            append(item.price.toString().centsStringToYuan())
            this.setSpan(smallSizeSpan, startIndex, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        })
    }

    /**
     * The cell width in pixels, shared by every bound item; maxHeight caps tall covers at 1.35
     * times this width.
     */
    var itemWidth = 0
    var maxHeight = 0

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val screenWidth = context.resources.displayMetrics.widthPixels;//屏幕宽度（像素）
        val dpValue = 22f
        val displayMetrics = Resources.getSystem().displayMetrics
        val marginLeftAndRight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, displayMetrics).toInt()
        // Two columns across the screen, minus 22dp of margins. Example: a screen 1080 px wide at
        // density 3 gives a 66 px margin, itemWidth (1080-66)/2 = 507 and maxHeight 684.
        itemWidth = (screenWidth - marginLeftAndRight) / 2
        maxHeight = (itemWidth * 1.35).toInt()
    }

}
