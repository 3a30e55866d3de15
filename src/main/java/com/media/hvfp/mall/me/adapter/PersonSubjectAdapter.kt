/*
 * Lays out a two-column grid of subject cards. Each cover fills one column's width, and its height
 * follows the cover's aspect ratio within bounds taken from that width. onAttachedToRecyclerView
 * computes imageWidth and maxImageHeight, and convert reads them for every item. When a cover's
 * width is unknown, convert passes an ImageLoadCallback to the loader, and the callback sizes the
 * view from the loaded bitmap. boundItems records which item each cover view last showed, so a
 * load that finishes after the view was recycled is dropped.
 */
package com.media.hvfp.mall.me.adapter

import android.graphics.Bitmap
import android.content.res.Resources
import android.util.DisplayMetrics
import android.util.TypedValue
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.geometry.BitmapLoadCallback
import app.geometry.Size
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.media.hvfp.mall.databinding.RvPersonSubjectItemBinding
import com.media.mall.AppResources
import com.media.hvfp.mall.entity.SubjectEntity
import com.media.hvfp.mall.ext.getBinding
import com.chad.library.adapter.base.module.LoadMoreModule
import org.almenex.hvfp.base.imageloader.ImageLoaderV4
import java.util.WeakHashMap

class PersonSubjectAdapter(layoutInt: Int): BaseQuickAdapter<SubjectEntity, BaseViewHolder>(layoutInt), LoadMoreModule {

    /**
     * Column width and height cap, in pixels; both stay 0 until onAttachedToRecyclerView runs, and
     * convert relies on them being set by then.
     */
    var maxImageHeight: Int = 0
    var imageWidth: Int = 0
    // The item each cover view currently shows.
    private val boundItems = WeakHashMap<ImageView, SubjectEntity>()
    override fun convert(holder: BaseViewHolder, item: SubjectEntity) {
        val binding = holder.getBinding<RvPersonSubjectItemBinding>(RvPersonSubjectItemBinding::bind)
        // Recorded before the loader call so that an ImageLoadCallback created below captures this
        // item as the one it expects.
        boundItems[binding.ivImage] = item

        val params = binding.ivImage.layoutParams as FrameLayout.LayoutParams
        // A zero width means the cover's size is unknown, and the ratio below divides by it, so
        // sizing waits for the loaded bitmap instead.
        if (item.cover.mediaWidth == 0){
            ImageLoaderV4.getInstance().loadContextCustom(binding.ivImage.context, item.cover.mediaUrl, null, ImageLoadCallback(params, this, binding))
        }else{
            // Example with imageWidth 492 and maxImageHeight 664: a 1000x2000 cover scales to 984
            // and is capped at 664; 1000x800 scales to 393 and is raised to a 492 square with
            // center crop; 1000x1200 keeps 590.
            val ratio = imageWidth.toDouble() / item.cover.mediaWidth.toDouble()
            params.width = imageWidth
            when{
                (item.cover.mediaHeight * ratio).toInt() > maxImageHeight -> { //图片高度超出最大高度
                    params.height = maxImageHeight
                }
                (item.cover.mediaHeight * ratio).toInt() <= imageWidth -> { //高度小于宽度
                    params.height = imageWidth
                    binding.ivImage.scaleType = ImageView.ScaleType.CENTER_CROP
                }
                else -> {
                    params.height = (item.cover.mediaHeight * ratio).toInt()
                }
            }

            // The requested size uses the unclamped scaled height, not params.height.
            ImageLoaderV4.getInstance().loadContextOptions(binding.ivImage.context, item.cover.mediaUrl, binding.ivImage, AppResources.Drawable2.shape_e5e5e5_0dp, Size(imageWidth, (item.cover.mediaHeight * ratio).toInt()))
        }

        if (item.subjectTagList.size > 0){
            binding.tvLabel.text = "# ${item.subjectTagList[0].tagName}"
            binding.tvLabel.isVisible = true
        }else{
            binding.tvLabel.isVisible = false
        }

        // Only subjectType 10 shows the ivPlayer overlay; every other type hides it.
        if (item.subjectType == 10){
            binding.ivPlayer.isVisible = true
        }else{
            binding.ivPlayer.isVisible = false
        }

        binding.tvTextContent.text = item.title.toString()
        // A zero stamp leaves the field blank rather than showing 0.
        if (item.stamp == 0L){
            binding.tvStamp.text = ""
        }else{
            binding.tvStamp.text = item.stamp.toString()
        }

    }

    class ImageLoadCallback(private val params: FrameLayout.LayoutParams, private val adapter: PersonSubjectAdapter, private val binding: RvPersonSubjectItemBinding): BitmapLoadCallback{
        /**
         * Captured once when the callback is built, which is right after convert recorded the
         * current item for this view.
         */
        private val item = adapter.boundItems[binding.ivImage]
        override fun onBitmapLoaded(bitmap: Bitmap) {
            // Identity check: if the view was rebound to another item while loading, this bitmap
            // belongs to older data and is discarded.
            if (adapter.boundItems[binding.ivImage] !== item) return
            params.width = adapter.imageWidth
            val ratio = adapter.imageWidth.toDouble() / bitmap.width.toDouble()
            params.height = (bitmap.height * ratio).toInt()
            // Reassigning layoutParams requests a new layout; changing the fields of params alone
            // would not.
            binding.ivImage.layoutParams = params
            binding.ivImage.setImageBitmap(bitmap)
        }
        override fun onLoadFailed() {

        }

    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Two columns across the screen minus 32dp; height capped at 1.35x the width
        val displayMetrics: DisplayMetrics = context.resources.displayMetrics
        // 32dp converted with the system display metrics, for example 96px at density 3; on a
        // 1080px-wide screen this gives imageWidth (1080-96)/2 = 492 and maxImageHeight 664.
        val horizontalMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32f, Resources.getSystem().displayMetrics).toInt()
        imageWidth = (displayMetrics.widthPixels - horizontalMargin) /2
        maxImageHeight = (imageWidth * 1.35).toInt()
    }
}
