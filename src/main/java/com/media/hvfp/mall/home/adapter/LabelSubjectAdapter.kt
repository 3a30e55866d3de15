/*
 * Binds subject entries into a two-column grid of cards whose cover size is derived from a column
 * width computed when the adapter is attached to its RecyclerView. When an item carries a media
 * width, the cover height is worked out at once from the width ratio. That height is kept between
 * the column width and a 4:3 cap. When the width is 0, the bitmap is loaded first and
 * ImageLoadCallback sizes the view from its decoded dimensions. The boundItems map is shared with
 * the callback, so a bitmap arriving after the row was rebound is discarded.
 */
package com.media.hvfp.mall.home.adapter

import com.chad.library.adapter.base.module.LoadMoreModule
import android.content.res.Resources
import android.graphics.Bitmap
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.geometry.BitmapLoadCallback
import app.geometry.Size
import logging.Logger
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.media.mall.R
import com.media.hvfp.mall.databinding.LocalHomeRvItemBinding
import com.media.hvfp.mall.entity.SubjectEntity
import com.media.hvfp.mall.ext.getBinding
import org.almenex.hvfp.base.imageloader.ImageLoaderV4
import java.util.WeakHashMap

class LabelSubjectAdapter(layoutInt: Int): BaseQuickAdapter<SubjectEntity, BaseViewHolder>(layoutInt), LoadMoreModule {

    /**
     * Largest cover height in pixels, imageWidth times 4/3; stays 0 until onAttachedToRecyclerView
     * runs.
     */
    private var maxMediaHeight = 0

    /**
     * Column width in pixels; every cover, from either sizing path, is laid out at this width.
     */
    private var imageWidth = 0

    private val aspectRatio = 4.0f / 3.0f
    // The item each cover view currently shows, so a late bitmap for an earlier item is dropped.
    private val boundItems = WeakHashMap<ImageView, SubjectEntity>()
    override fun convert(holder: BaseViewHolder, item: SubjectEntity) {
        val itemBinding = holder.getBinding(LocalHomeRvItemBinding::bind)
        val binding = itemBinding as LocalHomeRvItemBinding
        val layoutParams = binding.ivImage.layoutParams as FrameLayout.LayoutParams
        // Recorded before any load starts, so the callback's identity check sees this item;
        // rebinding the view overwrites the entry.
        boundItems[binding.ivImage] = item
        if (item.cover.mediaWidth == 0) {
            // Unknown media size: size the cover once the bitmap is loaded
            ImageLoaderV4.getInstance().loadContextCustom(binding.ivImage.context, item.cover.mediaUrl, null, ImageLoadCallback(layoutParams, this, binding, item))
        } else {
            layoutParams.width = imageWidth
            // Scales media width to column width, e.g. imageWidth 492 and media 1000x1600 give
            // ratio 0.492 and mediaHeight 787, above a 656 cap, so the height becomes 656 with
            // CENTER_CROP.
            val ratio = 1.0 * imageWidth / item.cover.mediaWidth
            val mediaHeight = (item.cover.mediaHeight * ratio).toInt()
            if (mediaHeight > maxMediaHeight) {
                layoutParams.height = maxMediaHeight
                binding.ivImage.scaleType = ImageView.ScaleType.CENTER_CROP
            } else if (mediaHeight <= imageWidth) {
                layoutParams.height = imageWidth
                binding.ivImage.scaleType = ImageView.ScaleType.CENTER_CROP
            } else {
                // Between square and 4:3 the box has the media's own proportions, up to integer
                // truncation, so FIT_XY fills it.
                layoutParams.height = mediaHeight
                binding.ivImage.scaleType = ImageView.ScaleType.FIT_XY
            }
            Logger.log("mediaWidth", "imageWidth:${imageWidth} --mediaWidth：${item.cover.mediaWidth}---mediaHeight:${item.cover.mediaHeight} --ratio:$ratio---mediaHeight:$mediaHeight" +
                    "===maxMediaHeight:$maxMediaHeight---layoutParams.height:${layoutParams.height} ")
            // Reassigning layoutParams requests a relayout with the new size.
            binding.ivImage.layoutParams = layoutParams
            ImageLoaderV4.getInstance().loadContextOptions(binding.ivImage.context, item.cover.mediaUrl, binding.ivImage, R.drawable.shape_e5e5e5_0dp, Size(imageWidth, layoutParams.height))
        }
        // An empty avatar URL shows the logo resource instead of loading.
        if (item.user.avatar == "") {
            binding.ivUserAvatar.setImageResource(R.drawable.ic_msg_logo)
        } else {
            ImageLoaderV4.getInstance().loadContextOptions(binding.ivImage.context, item.user.avatar, binding.ivUserAvatar, R.drawable.shape_e5e5e5_0dp, Size(imageWidth, layoutParams.height))
        }
        binding.tvNickname.text = "${item.user.nickname}"
        // Only subjectType 10 shows the player icon; every other value hides it, so a recycled row
        // never keeps it.
        if (item.subjectType == 10) {
            binding.ivPlayer.visibility = View.VISIBLE
        } else {
            binding.ivPlayer.visibility = View.GONE
        }
        binding.tvTextContent.text = "${item.title}"
        // A zero count shows a fixed label instead of the number 0.
        if (item.stamp == 0L) {
            binding.tvStamp.text = "点赞"
        } else {
            binding.tvStamp.text = item.stamp.toString()
        }
    }

    // Two columns with 32dp of spacing; cover height is capped at 4:3
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Example: a 1080px screen at density 3 gives 96px here, then imageWidth (1080 - 96) / 2 =
        // 492 and maxMediaHeight 656.
        imageWidth =  TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32.0f, Resources.getSystem().displayMetrics).toInt()
        imageWidth = (context.resources.displayMetrics.widthPixels - imageWidth) / 2
        maxMediaHeight = (imageWidth * aspectRatio).toInt()
    }

    /**
     * Holds the layout params and binding of the row it was created for, and drops the bitmap once
     * the row shows another item. Height is only capped, never raised to a square, and a failed
     * load leaves the view unchanged.
     */
    private class ImageLoadCallback(private val params: FrameLayout.LayoutParams, private val adapter: LabelSubjectAdapter, private val binding: LocalHomeRvItemBinding, private val item: SubjectEntity): BitmapLoadCallback {
        override fun onBitmapLoaded(bitmap: Bitmap) {
            // Reference identity, not equality, so only the exact entity bound last to this view
            // accepts the bitmap.
            if (adapter.boundItems[binding.ivImage] !== item) return
            params.width = adapter.imageWidth
            // Example: a 600x400 bitmap at imageWidth 492 gives ratio 0.82 and height 328, kept as
            // is since it is under the cap.
            val ratio = 1.0 * adapter.imageWidth / bitmap.width
            val mediaHeight = (bitmap.height * ratio).toInt()
            if (mediaHeight > adapter.maxMediaHeight) {
                params.height = adapter.maxMediaHeight
            } else {
                params.height = mediaHeight
            }
            binding.ivImage.layoutParams = params
            binding.ivImage.scaleType = ImageView.ScaleType.CENTER_CROP
            binding.ivImage.setImageBitmap(bitmap)
        }
        override fun onLoadFailed() {
        }
    }

}
