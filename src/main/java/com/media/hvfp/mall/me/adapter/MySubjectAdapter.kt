/*
 * Binds posts into a two-column list with load-more paging, sizing each cover to the column width.
 * Column width and the maximum height are computed once the adapter is attached to a RecyclerView,
 * so convert depends on that having happened. When a cover's width is known, its height is
 * computed at once. When the width is zero, the bitmap is loaded first and the private callback
 * sizes the view from it. A weak map from each ImageView to its latest callback lets a callback
 * that finishes after its row was rebound drop its result.
 */
package com.media.hvfp.mall.me.adapter

import android.content.res.Resources
import android.graphics.Bitmap
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import java.util.WeakHashMap

import androidx.recyclerview.widget.RecyclerView

import app.geometry.BitmapLoadCallback
import app.geometry.Size

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.media.mall.R
import com.media.hvfp.mall.databinding.LocalHomeRvItemBinding
import com.media.hvfp.mall.entity.SubjectEntity
import com.media.hvfp.mall.ext.getBinding

import com.chad.library.adapter.base.module.LoadMoreModule

import org.almenex.hvfp.base.imageloader.ImageLoaderV4

class MySubjectAdapter(layoutInt: Int) : BaseQuickAdapter<SubjectEntity, BaseViewHolder>(layoutInt), LoadMoreModule {

    var imageWidth = 0 //图片宽度
    var maxImageHeight = 0 //图片最大高度 宽的1.35倍
    /**
     * Weak keys let an ImageView that is no longer referenced leave the map, and each view maps
     * only to the newest callback started for it.
     */
    private val pendingCallbacks = WeakHashMap<ImageView, BitmapLoadCallback>()

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // 屏幕宽度减去 32dp 边距 - 然后计算 图像的宽度  - 因为分两列
        val parentWidth: Int = context.resources.displayMetrics.widthPixels - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
            32f, Resources.getSystem().displayMetrics).toInt()
        // For example, on a screen 1080 px wide at density 3, the 32 dp margin is 96 px, so
        // parentWidth is 984. That gives imageWidth 492 and maxImageHeight 664, since 492 × 1.35 =
        // 664.2 and is truncated.
        imageWidth = parentWidth / 2
        maxImageHeight = (imageWidth * 1.35).toInt()
    }

    override fun convert(holder: BaseViewHolder, item: SubjectEntity) {
        val binding = holder.getBinding(LocalHomeRvItemBinding::bind)

        val fParams: FrameLayout.LayoutParams = binding.ivImage.layoutParams as FrameLayout.LayoutParams
        // A zero width means the size is unknown, so the placeholder is shown and the real size is
        // taken from the loaded bitmap in ImageLoadCallback.
        if (item.cover.mediaWidth == 0) {
            binding.ivImage.setImageResource(R.drawable.shape_e5e5e5_0dp)
            val callback = ImageLoadCallback(fParams, this, binding)
            // Registering the callback as the latest one for this view makes any earlier callback
            // for the same view ignore its result.
            pendingCallbacks[binding.ivImage] = callback
            ImageLoaderV4.getInstance().loadContextCustom(binding.ivImage.context, item.cover.mediaUrl, null,
                callback)
        } else {
            // Clearing the entry stops a still-running unknown-size load from an earlier bind from
            // resizing this view.
            pendingCallbacks.remove(binding.ivImage)
            // For example, with imageWidth 492 and a 1000 × 2000 cover, scale is 0.492 and height
            // is 984. That exceeds 664, so it is clamped. A 1000 × 400 cover gives 196, which is
            // at most 492, so the view becomes a 492 square and is cropped to fill it.
            val scale = imageWidth * 1.0 / item.cover.mediaWidth
            fParams.width = imageWidth
            var height = (item.cover.mediaHeight * scale).toInt()
            if (height > maxImageHeight) {
                fParams.height = maxImageHeight
            } else if (height <= imageWidth) {
                height = imageWidth
                fParams.height = height
                binding.ivImage.scaleType = ImageView.ScaleType.CENTER_CROP
            } else {
                fParams.height = (item.cover.mediaHeight * scale).toInt()
            }
            // The requested load size uses the unclamped scaled height, not the clamped height
            // stored in fParams.
            ImageLoaderV4.getInstance().loadContextOptions(binding.ivImage.context,
                item.cover.mediaUrl,
                binding.ivImage,
                R.drawable.shape_e5e5e5_0dp,
                Size(imageWidth, (item.cover.mediaHeight * scale).toInt())
            )
        }

        if (item.user.avatar == "")
            binding.ivUserAvatar.setImageResource(R.drawable.ic_msg_logo)
        else {
            ImageLoaderV4.getInstance().loadContextOptions(binding.ivImage.context, item.user.avatar, binding.ivUserAvatar,
                R.drawable.shape_e5e5e5_0dp, Size(imageWidth, fParams.height))
        }

        binding.tvNickname.text = item.user.nickname.toString()

        // Type 10 shows the play icon over the cover; any other type hides it.
        if (item.subjectType == 10) {
            binding.ivPlayer.visibility = View.VISIBLE
        } else {
            binding.ivPlayer.visibility = View.GONE
        }

        binding.tvTextContent.text = item.title.toString()
        // A zero count shows the word label instead of the number 0.
        if (item.stamp == 0L) {
            binding.tvStamp.text = "点赞"
        } else {
            binding.tvStamp.text = item.stamp.toString()
        }

        // -1 and 1 hide the badge, 0 shows the pending badge, and 2 and 9 show the failure-styled
        // badge with different text.
        if (item.reviewStatus == -1) {
            binding.tvReview.visibility = View.GONE
            binding.tvReview.text = ""
        } else if (item.reviewStatus == 0) {
            binding.tvReview.visibility = View.VISIBLE
            binding.tvReview.text = "审核中"
            binding.tvReview.setBackgroundResource(R.drawable.bg_shape_review)
        } else if (item.reviewStatus == 1) {
            binding.tvReview.visibility = View.GONE
            binding.tvReview.text = ""
        } else if (item.reviewStatus == 2) {
            binding.tvReview.visibility = View.VISIBLE
            binding.tvReview.text = "发布失败"
            binding.tvReview.setBackgroundResource(R.drawable.bg_shape_review_fail)
        } else if (item.reviewStatus == 9) {
            binding.tvReview.text = "已下架"
            binding.tvReview.visibility = View.VISIBLE
            binding.tvReview.setBackgroundResource(R.drawable.bg_shape_review_fail)
        }
    }

    /**
     * The callback holds the row's binding and layout params so it can resize and fill the view
     * when a bitmap arrives.
     */
    private class ImageLoadCallback(
        private val params: FrameLayout.LayoutParams,
        private val adapter: MySubjectAdapter,
        private val binding: LocalHomeRvItemBinding
    ) :
        BitmapLoadCallback {
        override fun onBitmapLoaded(bitmap: Bitmap) {
            // The identity check drops results from a callback that has been replaced or cleared
            // by a later bind of the same view.
            if (adapter.pendingCallbacks[binding.ivImage] !== this) return
            adapter.pendingCallbacks.remove(binding.ivImage)
            params.width = adapter.imageWidth
            // For example, a 800 × 1200 bitmap with imageWidth 492 gives a scale of 0.615, so the
            // height becomes 738. This path applies no maximum-height clamp.
            val imageScale = 1.0 * adapter.imageWidth / bitmap.width
            params.height = (bitmap.height * imageScale).toInt()
            binding.ivImage.layoutParams = params
            binding.ivImage.setImageBitmap(bitmap)
        }

        /**
         * On failure the placeholder set in convert stays in place.
         */
        override fun onLoadFailed() {}
    }
}
