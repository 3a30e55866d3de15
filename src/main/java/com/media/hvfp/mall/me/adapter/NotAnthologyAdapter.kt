/*
 * Binds subject cards into a two-column grid, sizing each cover image to the column width with a
 * height that follows the cover's aspect ratio. The column width and height cap are worked out
 * once in onAttachedToRecyclerView, and every convert call after that reads them. A cover with a
 * known width is sized at once and loaded into the view. A cover with no width is fetched as a
 * bitmap first and sized from the bitmap's own dimensions. A payload-only rebind changes only the
 * selection mark.
 */
package com.media.hvfp.mall.me.adapter

import com.chad.library.adapter.base.module.LoadMoreModule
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
import com.media.mall.AppResources
import com.media.hvfp.mall.databinding.RvItemNotAnthologyBinding
import com.media.hvfp.mall.entity.SubjectEntity
import com.media.hvfp.mall.ext.getOrCreateBinding
import org.almenex.hvfp.base.imageloader.ImageLoaderV4

class NotAnthologyAdapter(layoutInt: Int): BaseQuickAdapter<SubjectEntity, BaseViewHolder>(
        layoutInt
), LoadMoreModule {
    /**
     * Height cap for a sized cover, set to 1.35 times the column width.
     */
    var maxHeight = 0
    var itemWidth = 0

    /**
     * Records the item each cover view was last bound to, so a late bitmap callback can tell
     * whether its view now shows another item. Weak keys stop it from holding detached views.
     */
    private val boundCovers = WeakHashMap<ImageView, SubjectEntity>()

    override fun convert(
        holder: BaseViewHolder, item: SubjectEntity, payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
        // A non-empty payload list means a partial refresh, so only the selection icon is redrawn
        // and the rest of the card is left as it is.
        if (payloads.size > 0) {
            val binding = holder.getOrCreateBinding(RvItemNotAnthologyBinding::bind)
            if (item.selected) {
                binding.ivSelectImage.setImageResource(AppResources.Drawable2.ic_select_not_anthology)
            } else {
                binding.ivSelectImage.setImageResource(0)
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: SubjectEntity) {
        val binding = holder.getOrCreateBinding(RvItemNotAnthologyBinding::bind)
        val params = binding.ivImage.layoutParams as FrameLayout.LayoutParams
        // Must be set before the async load starts so the callback below can compare against it.
        boundCovers[binding.ivImage] = item
        if (item.cover.mediaWidth == 0) {
            ImageLoaderV4.getInstance().loadContextCustom(
                binding.ivImage.context,
                item.cover.mediaUrl,
                null,
                object : BitmapLoadCallback {
                    override fun onBitmapLoaded(bitmap: Bitmap) {
                        // A recycled holder may have been rebound while the bitmap loaded. The
                        // identity check drops the stale result.
                        if (boundCovers[binding.ivImage] !== item) return
                        // 在Bitmap被加载完成后设置ImageView的Bitmap
                        params.width = itemWidth
                        // Scales the bitmap to the column width. For example, with itemWidth 492,
                        // an 800x1200 bitmap gives a height of 738, and no cap is applied on this
                        // path.
                        val ratio = itemWidth * 1.0 / bitmap.width
                        params.height = (bitmap.height * ratio).toInt()
                        binding.ivImage.layoutParams = params
                        binding.ivImage.setImageBitmap(bitmap)
                    }

                    override fun onLoadFailed() {

                    }
                }
            )
        } else {
            val ratio = itemWidth * 1.0 / item.cover.mediaWidth
            params.width = itemWidth
            val calculatedHeight = (item.cover.mediaHeight * ratio).toInt()
            // Clamps the height. With itemWidth 500 and maxHeight 675, a 1000x2000 cover would be
            // 1000 and is capped to 675. A 1000x800 cover would be 400, so it becomes a 500 square
            // cropped to the centre. A 1000x1200 cover keeps 600.
            if (calculatedHeight > maxHeight) {
                params.height = maxHeight
            } else if (calculatedHeight <= itemWidth) {
                params.height = itemWidth
                binding.ivImage.scaleType = ImageView.ScaleType.CENTER_CROP
            } else {
                params.height = (item.cover.mediaHeight * ratio).toInt()
            }
            // The requested decode size uses the unclamped proportional height, not params.height.
            ImageLoaderV4.getInstance().loadContextOptions(
                binding.ivImage.context,
                item.cover.mediaUrl,
                binding.ivImage,
                AppResources.Drawable2.shape_e5e5e5_0dp,
                Size(itemWidth, (item.cover.mediaHeight * ratio).toInt())
            )
        }
        // Falls back to the bundled logo when the avatar is blank.
        if (item.user.avatar == "") {
            binding.ivUserAvatar.setImageResource(AppResources.Drawable2.ic_msg_logo)
        } else {
            ImageLoaderV4.getInstance().loadContextOptions(
                binding.ivImage.context,
                item.user.avatar,
                binding.ivUserAvatar,
                AppResources.Drawable2.shape_e5e5e5_0dp,
                Size(itemWidth, params.height)
            )
        }
        binding.tvNickname.text = "${item.user.nickname}"
        if (item.subjectType == 10) {
            binding.ivPlayer.visibility = View.VISIBLE
        } else {
            binding.ivPlayer.visibility = View.GONE
        }
        binding.tvTextContent.text = "${item.title}"
        // A zero count shows a text label instead of the number.
        if (item.stamp == 0L) {
            binding.tvStamp.text = "点赞"
        } else {
            binding.tvStamp.text = "${item.stamp}"
        }
        if (item.selected) {
            binding.ivSelectImage.setImageResource(AppResources.Drawable2.ic_select_not_anthology)
        } else {
            binding.ivSelectImage.setImageResource(0)
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Screen width minus 32dp, split into two columns. At 1080px and density 3, 1080 − 96 =
        // 984, giving 492px per column and a maxHeight of 664.
        val availableWidth = context.resources.displayMetrics.widthPixels -
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 16 * 2.toFloat(), Resources.getSystem().displayMetrics
                ).toInt()
        val halfWidth = availableWidth / 2
        itemWidth = halfWidth
        maxHeight = (halfWidth * 1.35).toInt()
    }
}
