/*
 * Binds goods entities to a two-column recycler grid item: title, introduction, a spanned price
 * line with sales count, and a product image whose height follows the bitmap's proportions. The
 * column width and height cap are computed once in onAttachedToRecyclerView, and convert relies on
 * them being set. Images load asynchronously, and a weak map from each ImageView to the entity
 * last bound to it lets load callbacks drop results that arrive after the view was recycled for
 * another row.
 */
package com.media.hvfp.mall.store.adapter

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.util.TypedValue
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.core.text.bold
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import androidx.recyclerview.widget.RecyclerView
import app.geometry.BitmapLoadCallback
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.media.mall.AppResources
import com.media.hvfp.mall.databinding.RecommendRvItemGoodsBinding
import com.media.hvfp.mall.entity.consumer.GoodsEntity
import com.media.hvfp.mall.ext.centsStringToYuan
import com.media.hvfp.mall.ext.getBinding
import logging.Logger
import org.almenex.hvfp.base.imageloader.ImageLoaderV4
import java.math.BigDecimal
import java.util.WeakHashMap

class GoodsAdapter(val mContext: Context, layoutInt: Int) :
    BaseQuickAdapter<GoodsEntity, BaseViewHolder>(layoutInt) {
    /**
     * Height-to-width factor; multiplying the column width by it gives the tallest allowed image.
     */
    private val aspectRatio = 1.3333334f  // 宽高比 3:4
    private val blueColor = ContextCompat.getColor(mContext, AppResources.Color2.blue_100)
    private val grayColor = ContextCompat.getColor(mContext, AppResources.Color2.gray_999)
    private val priceDivisor = BigDecimal("100")
    /**
     * Both stay 0 until onAttachedToRecyclerView fills them in.
     */
    private var maxImageHeight = 0
    private var imageWidth = 0
    /**
     * Holds the entity most recently bound to each image view; the keys are weak, so views the
     * list drops do not stay reachable through this map.
     */
    private val boundItems = WeakHashMap<ImageView, GoodsEntity>()

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Example: a 1080px wide screen at density 3 gives 60px padding, 1020px available, a 510px
        // column and a 680px height cap.
        val screenWidth = context.resources.displayMetrics.widthPixels
        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, Resources.getSystem().displayMetrics).toInt()
        val availableWidth = screenWidth - padding
        imageWidth = (availableWidth / 2)
        maxImageHeight = (imageWidth * aspectRatio).toInt()
    }


    override fun convert(holder: BaseViewHolder, item: GoodsEntity) {
        val binding = holder.getBinding(RecommendRvItemGoodsBinding::bind)
        // Captured at bind time and changed inside the callbacks; assigning it back makes the view
        // lay out again at the new size.
        val layoutParams = binding.ivImage.layoutParams as RelativeLayout.LayoutParams
        boundItems[binding.ivImage] = item
        if (item.picUrl.mediaUrl != "") {
            // The placeholder shows while loading, so a recycled view does not keep the previous
            // row's picture.
            binding.ivImage.setImageResource(AppResources.Drawable2.shape_e5e5e5_0dp)
            ImageLoaderV4.getInstance().loadContextCustom(
                binding.ivImage.context, item.picUrl.mediaUrl, null, object : BitmapLoadCallback {
                    override fun onBitmapLoaded(bitmap: Bitmap) {
                        // Identity check: if the view has since been bound to a different entity,
                        // this late result is discarded.
                        if (boundItems[binding.ivImage] !== item) return
                        Logger.d("onBitmap", "${item.picUrl}-----${bitmap.width}-----${bitmap.height}")
                        // A zero width would make the scale ratio infinite, so empty bitmaps fall
                        // back to the placeholder.
                        if (bitmap.width != 0 && bitmap.height != 0) {
                            layoutParams.width = imageWidth
                            // 按图片比例计算高度，并限制在 imageWidth 与 maxImageHeight 之间
                            val heightRatio = imageWidth * 1.0 / bitmap.width
                            val resultHeight = (bitmap.height * heightRatio).toInt()
                            // Example with a 510px column: 800x1200 scales to 765, is capped at
                            // 680 and cropped; 800x600 scales to 382, is raised to a 510 square
                            // and cropped; 800x1000 scales to 637 and is stretched to fit exactly.
                            if (resultHeight > maxImageHeight) {
                                layoutParams.height = maxImageHeight
                                binding.ivImage.scaleType = ImageView.ScaleType.CENTER_CROP
                            }else if (resultHeight <= imageWidth) {
                                layoutParams.height = imageWidth
                                binding.ivImage.scaleType = ImageView.ScaleType.CENTER_CROP
                            } else {
                                layoutParams.height = resultHeight
                                binding.ivImage.scaleType = ImageView.ScaleType.FIT_XY
                            }
                            binding.ivImage.layoutParams = layoutParams
                            binding.ivImage.setImageBitmap(bitmap)
                        } else {
                            binding.ivImage.setImageResource(AppResources.Drawable2.shape_e5e5e5_0dp)
                        }
                    }

                    override fun onLoadFailed() {
                        // A failed load resets the view to a square, column-width placeholder, but
                        // only if the view still belongs to this entity.
                        if (boundItems[binding.ivImage] !== item) return
                        Logger.d("onBitmap", "onLoadFailed--------------" + item.picUrl)
                        layoutParams.width = imageWidth
                        layoutParams.height = imageWidth
                        binding.ivImage.layoutParams = layoutParams
                        binding.ivImage.setImageResource(AppResources.Drawable2.shape_e5e5e5_0dp)
                    }
                }
            )
        } else {
            // With no URL only the placeholder is set, and the layout params keep whatever size
            // the recycled view last had.
            binding.ivImage.setImageResource(AppResources.Drawable2.shape_e5e5e5_0dp)
        }
        binding.tvTitle.text = "${item.name}"
        binding.tvIntroduction.text = "${item.introduction}"
        val saledPriceInYuan =
            BigDecimal("${item.price}").divide(priceDivisor, 2, java.math.RoundingMode.HALF_UP)
                .stripTrailingZeros().toPlainString()

        val marketPriceInYuan =
            BigDecimal("${item.marketPrice}").divide(priceDivisor, 2, java.math.RoundingMode.HALF_UP)
                .stripTrailingZeros().toPlainString()

        // Price line: a smaller bold blue yen sign, then the bold blue price converted by
        // centsStringToYuan, a space, and the sales count in smaller gray text after the sold
        // label.
        binding.tvCurrentPrice.text = buildSpannedString {
            inSpans(RelativeSizeSpan(0.75f)) {
                inSpans(ForegroundColorSpan(blueColor)) {
                    bold {
                        append("￥")
                    }
                }
            }
            inSpans(RelativeSizeSpan(1.0f)) {
                inSpans(ForegroundColorSpan(blueColor)) {
                    bold {
                        append("${"${item.price}".centsStringToYuan()}")
                    }
                }
            }
            append(" ")
            inSpans(RelativeSizeSpan(0.625f)) {
                inSpans(ForegroundColorSpan(grayColor)) {
                    append("已售${item.salesCount}")
                }
            }
        }
    }

}
