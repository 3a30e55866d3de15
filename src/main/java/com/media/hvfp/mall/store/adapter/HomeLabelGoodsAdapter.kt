/*
 * Binds goods entities into a grid of cards: it sizes each cover image from the screen width and
 * the image's reported pixel size, then loads a resized copy through ImageLoaderV4. Column width,
 * maximum cover height and placeholder size are computed once, when the adapter is attached to its
 * RecyclerView, and every bind shares them, so a bind before attachment sees zeros. A full bind
 * sets the cover, the favorite icon, the title and a styled price line. A bind that carries
 * payloads refreshes only the favorite icon.
 */
package com.media.hvfp.mall.store.adapter

import android.content.Context
import android.content.res.Resources
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.util.TypedValue
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.core.text.bold
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.core.text.scale
import androidx.recyclerview.widget.RecyclerView
import app.geometry.Size
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import org.almenex.hvfp.base.imageloader.ImageLoaderV4
import com.media.hvfp.mall.databinding.RvItemLabelGoodsBinding
import com.media.hvfp.mall.entity.consumer.GoodsEntity
import com.media.mall.AppResources
import com.media.hvfp.mall.ext.centsStringToYuan
import com.media.hvfp.mall.ext.getBinding
import com.chad.library.adapter.base.module.LoadMoreModule

class HomeLabelGoodsAdapter(mContext: Context, layoutInt: Int) :
    BaseQuickAdapter<GoodsEntity, BaseViewHolder>(layoutInt), LoadMoreModule {

    /**
     * Both stay 0 until onAttachedToRecyclerView runs; maxImageHeight caps a cover's height.
     */
    private var maxImageHeight = 0
    private var itemWidth = 0

    val hostContext: Context = mContext
    // 宽和高比例，高：宽
    private val aspectRatio = 4F / 3F

    // 占位符大小
    private var placeholderSize = Size(0, 0)

    // 高亮色
    private val highlightColor = ContextCompat.getColor(mContext, AppResources.Color2.blue_100)
    // 弱化色
    private val mutedColor = ContextCompat.getColor(mContext, AppResources.Color2.gray_999)

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Half of the screen width after 22dp is taken off. For example, 1080px at density 3 gives
        // (1080 - 66) / 2 = 507px per column, a 676px height cap and a 507x507 placeholder. The dp
        // conversion uses system display metrics, while the width comes from the context's
        // resources.
        val itemTotalWidth =
            (context.resources.displayMetrics.widthPixels - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 22f, Resources.getSystem().displayMetrics).toInt()) / 2
        itemWidth = itemTotalWidth

        val itemTotalHeight = (itemTotalWidth * aspectRatio).toInt()
        maxImageHeight = itemTotalHeight

        placeholderSize = Size(itemTotalWidth, itemTotalWidth)
    }

    override fun convert(holder: BaseViewHolder, item: GoodsEntity, payloads: List<Any>) {
        // With no payloads nothing is done here; with any payload only the favorite icon is
        // redrawn, and the cover and text keep what the last full bind set.
        if (payloads.size <= 0) return

        val binding = holder.getBinding(RvItemLabelGoodsBinding::bind)

        if (item.favorite) {
            binding.ivLike.setImageResource(AppResources.Drawable2.ic_goods_cover_like_checked)
        } else {
            binding.ivLike.setImageResource(AppResources.Drawable2.ic_goods_cover_like_unchecked)
        }
    }

    override fun convert(holder: BaseViewHolder, item: GoodsEntity) {
        val binding = holder.getBinding(RvItemLabelGoodsBinding::bind)
        // The cast requires the cover's parent to be a RelativeLayout; any other parent throws
        // ClassCastException.
        val params = binding.ivImage.layoutParams as RelativeLayout.LayoutParams
        // An empty mediaUrl skips loading entirely and falls through to a square placeholder.
        if (item.picUrl.mediaUrl != "") {
            binding.ivImage.setImageResource(AppResources.Drawable2.shape_e5e5e5_0dp)
            // A zero dimension cannot give a scale ratio, since the width is the divisor below, so
            // the cover is forced to a center-cropped square of column width.
            if (item.picUrl.mediaWidth == 0 || item.picUrl.mediaHeight == 0) {
                binding.ivImage.scaleType = ImageView.ScaleType.CENTER_CROP
                params.width = itemWidth
                params.height = itemWidth
                val imgUrl =
                    "${item.picUrl.mediaUrl}${"?x-oss-process=image/resize,h_"}${params.width},w_${params.height}"
                ImageLoaderV4.getInstance().loadContextOptions(
                    hostContext,
                    imgUrl,
                    binding.ivImage,
                    AppResources.Drawable2.shape_e5e5e5_0dp,
                    placeholderSize
                )
            } else {
                params.width = itemWidth
                // 计算使用宽度从服务端获取到的图片应该显示的最终高度
                val ratio = (params.width * 1.0 / item.picUrl.mediaWidth)
                // With itemWidth 507: a 1000x1500 image gives ratio 0.507 and height 760, above
                // the 676 cap, so it is capped and cropped. A 1000x1200 image gives 608, kept and
                // stretched with FIT_XY. A 1000x800 image gives 405, raised to the 507 square with
                // CENTER_CROP.
                val ratioHeight = (item.picUrl.mediaHeight * ratio).toInt()

                // 判断当前最终高度是否超出包含宽和高比例定义的最大高度
                if (ratioHeight > maxImageHeight) {
                    params.height = maxImageHeight
                    // 说明：这里设置为居中裁剪，不会导致宽度不够
                    binding.ivImage.scaleType = ImageView.ScaleType.CENTER_CROP;
                } else {
                    // 不够最大高度，判断是否小于 itemWidth(1:1 宽和高)
                    if (ratioHeight > itemWidth) {
                        // 说明：在 1:1 和 4:3 之间，使用拉伸保存宽度
                        params.height = ratioHeight
                        binding.ivImage.scaleType = ImageView.ScaleType.FIT_XY;
                    } else {
                        // 说明：小于 1:1，统一使用1:1保存
                        params.height = itemWidth
                        // 说明：使用居中进行方框填充会造成宽度不够
                        binding.ivImage.scaleType = ImageView.ScaleType.CENTER_CROP;
                    }
                }

                // The request size matches the box computed above, so the downloaded image already
                // fits the view.
                val imgUrl =
                    "${item.picUrl.mediaUrl}${"?x-oss-process=image/resize,h_"}${params.height},w_${params.width}"

                ImageLoaderV4.getInstance().loadContextOptions(
                    hostContext,
                    imgUrl,
                    binding.ivImage,
                    AppResources.Drawable2.shape_e5e5e5_0dp,
                    Size(params.width, params.height)
                )
            }
        } else {
            // Without an image URL the cover is a square of column width showing only the
            // placeholder shape.
            params.width = itemWidth
            params.height = itemWidth
            binding.ivImage.layoutParams = params
            binding.ivImage.setImageResource(AppResources.Drawable2.shape_e5e5e5_0dp)
        }

        // Same icon choice as the payload bind; the two must stay in step.
        if (item.favorite) {
            binding.ivLike.setImageResource(AppResources.Drawable2.ic_goods_cover_like_checked)
        } else {
            binding.ivLike.setImageResource(AppResources.Drawable2.ic_goods_cover_like_unchecked)
        }

        binding.tvTitle.text = item.name.toString()

        // Prefix character at 0.75 scale and the amount at full scale, both bold in
        // highlightColor, then a space and the sales text at 0.625 scale in mutedColor.
        binding.tvCurrentPrice.text = buildSpannedString {
            scale(0.75f) {
                color(highlightColor) {
                    bold { append("\uffe5") }
                }
            }
            scale(1f) {
                color(highlightColor) {
                    // The raw price string goes through centsStringToYuan before display.
                    bold { append(item.price.toString().centsStringToYuan().toString()) }
                }
            }
            append(" ")
            scale(0.625f) {
                color(mutedColor) { append("\u5df2\u552e${item.salesCount}") }
            }
        }
    }
}
