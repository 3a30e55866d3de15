/*
 * Binds product review entities into list rows showing the review text, nickname, avatar, a score
 * and the first attached picture with a picture count. Rows are recycled, so every branch writes
 * both the visible and the hidden state of the views it touches. The first row's width and left
 * margin depend on how many reviews the list holds.
 */
package com.media.hvfp.mall.store.adapter

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.media.mall.AppResources.Drawable2
import com.media.hvfp.mall.databinding.RvItemGoodsCommentBinding
import com.media.hvfp.mall.entity.consumer.ProductDetailsReviewEntity
import com.media.hvfp.mall.ext.getBinding
import org.almenex.hvfp.base.imageloader.ImageLoaderV4

class GoodsCommentAdapter(mContext: Context, layoutInt: Int) :
    BaseQuickAdapter<ProductDetailsReviewEntity, BaseViewHolder>(layoutInt) {
    val appContext = mContext

    override fun convert(holder: BaseViewHolder, item: ProductDetailsReviewEntity) {
        val binding = holder.getBinding { view -> RvItemGoodsCommentBinding.bind(view) }
        binding.commentContent.text = item.content.toString()
        // Set to the picture count followed by "张". The no-picture branch below overwrites it with
        // "0" and hides it.
        binding.imageNum.text = "${item.picUrls.size}" + "张"
        binding.userName.text = item.userNickname.toString()
        // An empty avatar URL shows the default circular avatar instead of starting a load.
        if (item.userAvatar != "") {
            ImageLoaderV4.getInstance()
                .loadContextSizeOnly(
                    appContext,
                    item.userAvatar,
                    binding.userImage,
                    Drawable2.shape_e5e5e5_0dp
                )
        } else {
            binding.userImage.setImageResource(Drawable2.ic_me_avatar_circle)
        }
        // scores is text. A non-empty value goes through toFloat, which throws
        // NumberFormatException if the text is not a number. An empty value shows 0.
        if (item.scores.length > 0) {
            binding.score.score = item.scores.toFloat()
        } else {
            binding.score.score = 0f
        }
        // Only the first picture is shown as the cover, while the label counts all of them.
        if (item.picUrls.size > 0) {
            binding.imageNum.visibility = View.VISIBLE
            binding.imageCover.visibility = View.VISIBLE
            var imageUrl = item.picUrls[0].mediaUrl
            if (imageUrl != "") {
                ImageLoaderV4.getInstance()
                    .loadContextSizeOnly(
                        appContext,
                        imageUrl,
                        binding.imageCover,
                        Drawable2.shape_e5e5e5_0dp
                    )
            } else {
                binding.imageCover.setImageResource(Drawable2.shape_e5e5e5_0dp)
            }
        } else {
            // Resource id 0 clears the drawable so a recycled row cannot show a stale picture
            // while it is hidden.
            binding.imageCover.setImageResource(0)
            binding.imageCover.visibility = View.GONE
            binding.imageNum.text = "0"
            binding.imageNum.visibility = View.GONE
        }
        val layoutParams = binding.root.layoutParams as RecyclerView.LayoutParams
        // Position 0 is the only row whose width is set here. A single review fills the parent;
        // otherwise the first row is 300dp wide. Either way it gets a 16dp left margin converted
        // with the system metrics.
        if (holder.layoutPosition == 0) {
            if (data.size == 1) { // 只有一个评论紧贴着屏幕宽度
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            } else {
                layoutParams.width =
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        300f,
                        Resources.getSystem().displayMetrics
                    ).toInt()
            }
            layoutParams.setMargins(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    16f,
                    Resources.getSystem().displayMetrics
                ).toInt(), 0, 0, 0
            )
        } else {
            // Other rows have their margins reset, because a recycled view may still carry the
            // first row's 16dp margin.
            layoutParams.setMargins(0, 0, 0, 0)
        }
    }

}
