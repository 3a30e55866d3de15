/*
 * Binds each goods record into a two-column grid cell showing the title, recommender name and
 * avatar, a styled price line with the sales count, a square cover and a favorite icon. When the
 * adapter is attached to a RecyclerView, it computes one cell width from the screen width and
 * stores it in fields, with an equal height and a matching Size. Every later full bind reads those
 * fields to size the cover view and request the cover image. Binds that carry a payload take a
 * separate path that refreshes only the favorite icon and leaves text and images untouched.
 */
package com.media.hvfp.mall.home.adapter

import android.content.Context
import android.content.res.Resources
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.util.TypedValue
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.text.bold
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import androidx.recyclerview.widget.RecyclerView
import app.geometry.Size
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.media.hvfp.mall.databinding.RvItemHomeGoodsBinding
import com.media.mall.AppResources
import com.media.hvfp.mall.entity.consumer.GoodsEntity
import com.media.hvfp.mall.ext.centsStringToYuan
import com.media.hvfp.mall.ext.getOrCreateBinding
import org.almenex.hvfp.base.imageloader.ImageLoaderV4

/**
 * 首页商品列表适配器
 */
class HomeGoodsAdapter(val mContext: Context, layoutInt: Int) :
    BaseQuickAdapter<GoodsEntity, BaseViewHolder>(layoutInt) {

    /**
     * Zero until onAttachedToRecyclerView runs, so full binds depend on the attach having happened
     * first.
     */
    private var itemWidth = 0
    private var itemHeight = 0
    /**
     * Passed to the loader with the cover URL so the image request matches the cell's pixel size.
     */
    private var imageSize = Size(0, 0)
    private val grayColor = ContextCompat.getColor(
        mContext,
        AppResources.Color2.gray_a7a7b1
    )

    /**
     * The base adapter sends binds with a non-empty payload here instead of to the full convert.
     * The payload's contents are never read, so any payload just re-syncs the favorite icon with
     * item.favorite.
     */
    override fun convert(
        holder: BaseViewHolder,
        item: GoodsEntity,
        payloads: List<Any>
    ) {
        if (payloads.size > 0) {
            val binding = holder.getOrCreateBinding(RvItemHomeGoodsBinding::bind)
            if (item.favorite) {
                binding.ivCollection.setImageResource(AppResources.Drawable2.ic_home_collection_checked)
            } else {
                binding.ivCollection.setImageResource(AppResources.Drawable2.ic_home_collection_normal)
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: GoodsEntity) {
        val binding = holder.getOrCreateBinding(RvItemHomeGoodsBinding::bind)
        binding.tvGoodsTitle.text = item.name.toString()
        binding.tvUserName.text = "推荐官-${item.merchants.user.nickname}"
        // A bold yuan sign at three-quarter size and a bold amount at full size are followed,
        // after a space, by the sold count in gray at 0.625 size. The amount is the price string
        // passed through centsStringToYuan.
        binding.tvPrice.text = buildSpannedString {
            bold {
                inSpans(RelativeSizeSpan(0.75f)) {
                    append("￥")
                }
                inSpans(RelativeSizeSpan(1.0f)) {
                    append(item.price.toString().centsStringToYuan().toString())
                }
            }
            append(" ")
            inSpans(RelativeSizeSpan(0.625f)) {
                inSpans(ForegroundColorSpan(grayColor)) {
                    append("已售${item.salesCount}")
                }
            }
        }

        // An empty avatar URL sets the gray placeholder shape directly instead of calling the
        // loader.
        if (item.merchants.user.avatar != "") {
            ImageLoaderV4.getInstance().loadContextSizeOnly(
                mContext, item.merchants.user.avatar, binding.sivUserAvatar,
                AppResources.Drawable2.shape_e5e5e5_0dp
            )
        } else {
            binding.sivUserAvatar.setImageResource(AppResources.Drawable2.shape_e5e5e5_0dp)
        }
        // Applies the attach-time square size to the cover on every bind; the cast requires the
        // cover's parent to be a ConstraintLayout.
        val sivCoverLayoutParams = binding.sivCover.layoutParams as ConstraintLayout.LayoutParams
        sivCoverLayoutParams.width = itemWidth
        sivCoverLayoutParams.height = itemHeight
        binding.sivCover.layoutParams = sivCoverLayoutParams

        if (item.picUrl.mediaUrl != "") {
            ImageLoaderV4.getInstance().loadContextOptions(
                mContext, item.picUrl.mediaUrl, binding.sivCover,
                AppResources.Drawable2.shape_e5e5e5_0dp,
                imageSize
            )
        } else {
            binding.sivCover.setImageResource(AppResources.Drawable2.shape_e5e5e5_0dp)
        }

        if (item.favorite) {
            binding.ivCollection.setImageResource(AppResources.Drawable2.ic_home_collection_checked)
        } else {
            binding.ivCollection.setImageResource(AppResources.Drawable2.ic_home_collection_normal)
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Two columns: screen width minus 36dp of spacing, split in half; covers are square
        val width =
            (context.resources.displayMetrics.widthPixels - TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 36f, Resources.getSystem().displayMetrics
            ).toInt()) / 2
        // For a 1080 px wide screen at density 3, 36dp is 108 px, so (1080 - 108) / 2 = 486 px for
        // both width and height. The width comes from the adapter context's metrics, while the dp
        // conversion uses the system metrics.
        val height = width
        itemWidth = width
        itemHeight = height
        this.imageSize = Size(itemWidth, itemHeight)
    }

}
