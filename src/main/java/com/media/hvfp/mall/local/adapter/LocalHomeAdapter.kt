/*
 * Binds each SubjectEntity to a two-column card whose cover is sized before loading: the width is
 * half the screen minus padding, and the height follows the cover's proportions, capped at 4/3 of
 * that width. onAttachedToRecyclerView must run before convert, since it sets itemWidth and
 * maxMediaHeight, which start at zero. Covers with no stored width are measured from the decoded
 * bitmap in an async callback. boundItems lets that callback tell whether its holder still shows
 * the item.
 */
package com.media.hvfp.mall.local.adapter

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
import com.media.hvfp.mall.ext.getOrCreateBinding
import org.almenex.hvfp.base.imageloader.ImageLoaderV4
import java.util.WeakHashMap

class LocalHomeAdapter(layoutInt: Int) :
    BaseQuickAdapter<SubjectEntity, BaseViewHolder>(layoutInt) {

   /**
    * Height-to-width factor used for the cap, so covers are never taller than a 3:4 portrait
    * frame.
    */
   private val aspectRatio = 4f / 3f
    private var maxMediaHeight: Int = 0
    private var itemWidth = 0
    /**
     * Weak keys let recycled or discarded holders drop out without being removed by hand; the
     * value is the item the holder was last bound to.
     */
    private val boundItems = WeakHashMap<BaseViewHolder, SubjectEntity>()
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val metrics = context.resources.displayMetrics
        // Screen width comes from the context's metrics, but the 32dp padding is converted with
        // the system metrics.
        val padding = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            32f,
            Resources.getSystem().displayMetrics
        ).toInt()
        // Example: 1080px screen at density 3 gives padding 96, itemWidth (1080-96)/2 = 492,
        // maxMediaHeight 656.
        itemWidth = (metrics.widthPixels - padding) / 2
        // 计算最大高度
        maxMediaHeight = (itemWidth * aspectRatio).toInt()
    }

    override fun convert(holder: BaseViewHolder, item: SubjectEntity) {
        val binding = holder.getOrCreateBinding(LocalHomeRvItemBinding::bind)
        val layoutParams = binding.ivImage.layoutParams as FrameLayout.LayoutParams
        // Recorded before any load starts, so a callback can compare its item against the holder's
        // latest binding.
        boundItems[holder] = item
        if(item.cover.mediaWidth == 0){
            //解决 mediaWidth == 0 的问题
            ImageLoaderV4.getInstance().loadContextCustom(
                binding.ivImage.context,
                item.cover.mediaUrl,
                null,
                object : BitmapLoadCallback {
                    override fun onBitmapLoaded(bitmap: Bitmap) {
                        // Identity check: if the holder was rebound to another item while the
                        // bitmap loaded, the result is dropped so it can't overwrite the newer
                        // cover.
                        if (boundItems[holder] !== item) return
                        layoutParams.width = itemWidth
                        // The height is scaled from the bitmap's own size; this path only caps the
                        // height and has no square minimum.
                        val ratio = itemWidth * 1.0 / bitmap.getWidth()
                        val mediaHeight = (ratio * bitmap.getHeight()).toInt()
                        if (mediaHeight > maxMediaHeight) {
                            layoutParams.height = maxMediaHeight
                        } else {
                            layoutParams.height = mediaHeight
                        }
                        binding.ivImage.layoutParams = layoutParams
                        binding.ivImage.scaleType = ImageView.ScaleType.CENTER_CROP
                        binding.ivImage.setImageBitmap(bitmap)
                    }

                    override fun onLoadFailed() {
                    }
                })
        }else{
            layoutParams.width = itemWidth
            // Example with itemWidth 492 and a 1000px-wide cover: ratio 0.492, so a 2000px height
            // gives 984.
            val ratio = itemWidth * 1.0 / item.cover.mediaWidth
            val mediaHeight = (ratio * item.cover.mediaHeight).toInt() //图片等比例 高
            // With the figures above, 984 is clamped to 656 and cropped. An 800px height gives
            // 393, which is raised to a 492 square and cropped. A 1200px height gives 590, which
            // is shown at full proportion with FIT_XY.
            if (mediaHeight > maxMediaHeight) {
                layoutParams.height = maxMediaHeight
                binding.ivImage.scaleType = ImageView.ScaleType.CENTER_CROP
            } else if(mediaHeight<= itemWidth){
                //小于等于正方形显示 宽为itemWidth ，高为itemWidth
                layoutParams.height = itemWidth
                binding.ivImage.scaleType = ImageView.ScaleType.CENTER_CROP
            }else {
                layoutParams.height = mediaHeight
                binding.ivImage.scaleType = ImageView.ScaleType.FIT_XY
            }
            Logger.log("mediaWidth",
                "imageWidth:${itemWidth}" +
                        " --mediaWidth：${item.cover.mediaWidth}" +
                        "---mediaHeight:${item.cover.mediaHeight}" +
                        " --ratio:$ratio" +
                        "---mediaHeight:$mediaHeight" +
                        "===maxMediaHeight:$maxMediaHeight" +
                        "---layoutParams.height:${layoutParams.height}" +
                        " ")
            binding.ivImage.layoutParams = layoutParams
            // The cover is loaded at the computed target size, with a placeholder shown until it
            // arrives.
            ImageLoaderV4.getInstance().loadContextOptions(binding.ivImage.context,
                item.cover.mediaUrl,
                binding.ivImage,
                R.drawable.shape_e5e5e5_0dp,
                Size(itemWidth, layoutParams.height))
        }
        // An empty avatar URL shows the bundled logo instead of making a request.
        if(item.user.avatar == ""){
            binding.ivUserAvatar.setImageResource(R.drawable.ic_msg_logo)
        }else{
            ImageLoaderV4.getInstance().loadContextOptions(binding.ivImage.context,
                item.user.avatar,
                binding.ivUserAvatar,
                R.drawable.shape_e5e5e5_0dp,
                Size(itemWidth, layoutParams.height))
        }
        binding.tvNickname.text = "${item.user.nickname}"


        // Subject type 10 shows the play icon; every other type hides it.
        if (item.subjectType == 10) {
            binding.ivPlayer.visibility = View.VISIBLE
        } else {
            binding.ivPlayer.visibility = View.GONE
        }
        binding.tvTextContent.text = "${item.title}"
        // A zero count shows the label text instead of the number.
        if (item.stamp == 0L) {
            binding.tvStamp.text = "点赞"
        } else {
            binding.tvStamp.text = item.stamp.toString()
        }
    }
}
