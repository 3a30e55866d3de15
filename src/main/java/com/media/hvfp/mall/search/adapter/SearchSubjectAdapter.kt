/*
 * Binds search-result subjects into image cards whose width is half the usable screen and whose
 * height follows the cover's aspect ratio. onAttachedToRecyclerView must run before convert: until
 * then itemWidth and itemHeight are 0. When the cover carries a width, the card is sized at once
 * and capped between a square and itemHeight. Otherwise the bitmap is loaded first and sized from
 * its pixels. Two weak maps shared across binds keep recycled image views consistent: one marks
 * the item each view currently shows, the other restores the view's first scale type.
 */
package com.media.hvfp.mall.search.adapter

import android.content.res.Resources
import android.graphics.Bitmap
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import java.util.WeakHashMap
import app.geometry.BitmapLoadCallback
import app.geometry.Size
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.media.hvfp.mall.databinding.RvItemSreachBinding
import com.media.hvfp.mall.entity.SubjectEntity
import com.media.hvfp.mall.ext.getBinding
import com.media.mall.AppResources
import com.chad.library.adapter.base.module.LoadMoreModule
import org.almenex.hvfp.base.imageloader.ImageLoaderV4

class SearchSubjectAdapter(layoutResId: Int) :
    BaseQuickAdapter<SubjectEntity, BaseViewHolder>(layoutResId), LoadMoreModule {

    var itemWidth = 0
    var itemHeight = 0

    /**
     * Each image view is keyed to the item last bound to it, so a late bitmap callback can tell
     * its view has since been rebound; weak keys let discarded views be collected.
     */
    private val boundItems = WeakHashMap<ImageView, SubjectEntity>()
    /**
     * The scale type each view had the first time it was bound, restored on every bind so
     * CENTER_CROP set for one square card does not leak onto the next item using that view.
     */
    private val defaultScaleTypes = WeakHashMap<ImageView, ImageView.ScaleType>()

    override fun convert(holder: BaseViewHolder, item: SubjectEntity) {

        val binding = holder.getBinding { RvItemSreachBinding.bind(it) }
        boundItems[binding.ivImage] = item
        binding.ivImage.scaleType = defaultScaleTypes.getOrPut(binding.ivImage) { binding.ivImage.scaleType }
        val layoutParams: FrameLayout.LayoutParams = binding.ivImage.layoutParams as FrameLayout.LayoutParams
        // With no cover width, the height can only come from the decoded bitmap, so sizing waits
        // for the load callback.
        if (item.cover.mediaWidth == 0) {
            ImageLoaderV4.getInstance().loadContextCustom(
                binding.ivImage.context,
                item.cover.mediaUrl,
                null,
                object : BitmapLoadCallback {
                    override fun onBitmapLoaded(bitmap: Bitmap) {
                        // Drops the bitmap if the view was rebound to another item while loading.
                        if (boundItems[binding.ivImage] !== item) return
                        layoutParams.width = itemWidth
                        // For example, itemWidth 492 and a 984x1476 bitmap give ratio 0.5 and
                        // height 738; unlike the other branch, this height is not capped at
                        // itemHeight.
                        val ratio: Double = itemWidth * 1.0 / bitmap.width
                        layoutParams.height = (bitmap.height * ratio).toInt()
                        binding.ivImage.layoutParams = layoutParams
                        binding.ivImage.setImageBitmap(bitmap)
                    }

                    override fun onLoadFailed() {
                    }
                }
            )
        } else {
            val ratio: Double = itemWidth * 1.0 / item.cover.mediaWidth
            layoutParams.width = itemWidth
            val height: Int = (item.cover.mediaHeight * ratio).toInt()
            // With itemWidth 492 and itemHeight 664: a 1000x2000 cover scales to 984 and is capped
            // at 664; 1000x800 scales to 393, so the card becomes a 492 square with cropping;
            // 1000x1200 gives 590, which is kept.
            if (height > itemHeight) {
                layoutParams.height = itemHeight
            } else if (height <= itemWidth) {
                layoutParams.height = itemWidth
                binding.ivImage.scaleType = ImageView.ScaleType.CENTER_CROP
            } else {
                layoutParams.height = (item.cover.mediaHeight * ratio).toInt()
            }
            // The requested size uses the uncapped scaled height, not the height chosen for the
            // layout.
            ImageLoaderV4.getInstance().loadContextOptions(
                binding.ivImage.context,item.cover.mediaUrl,binding.ivImage,AppResources.Drawable2.shape_e5e5e5_0dp,
                Size(itemWidth, (item.cover.mediaHeight * ratio).toInt())
            )
        }

        if (item.subjectTagList.size > 0) {
            binding.tvLabel.text = "# " + item.subjectTagList.get(0).tagName
            binding.tvLabel.visibility = View.VISIBLE
        } else {
            binding.tvLabel.visibility = View.GONE
        }

        if (item.subjectType == 10)
            binding.ivPlayer.visibility = View.VISIBLE
        else
            binding.ivPlayer.visibility = View.GONE

        binding.tvTextContent.text = item.title.toString()
        if (item.stamp == 0L)
            binding.tvStamp.text = "0"
        else
            binding.tvStamp.text = item.stamp.toString()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Two columns across the screen minus 32dp; height is capped at 1.35 times the width
        itemWidth = (context.getResources()
            .getDisplayMetrics().widthPixels - TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 32f,
            Resources.getSystem().displayMetrics
        ).toInt()) / 2
        // For example, a 1080px-wide screen at density 3 gives (1080 - 96) / 2 = 492 for the width
        // and 664 for the height cap.
        itemHeight = (itemWidth * 1.35).toInt()
    }

}
