/*
 * Binds subject cards into a three-column grid of equal tiles with fixed-size covers, titles and
 * details. onAttachedToRecyclerView works out the tile size once from the screen width, and
 * convert applies it to every item.
 */
package com.media.hvfp.mall.me.adapter

import com.chad.library.adapter.base.module.LoadMoreModule
import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.geometry.Size
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.media.mall.AppResources
import com.media.hvfp.mall.databinding.RvItemOtherDynamicsBinding
import com.media.hvfp.mall.entity.SubjectEntity
import com.media.hvfp.mall.ext.getOrCreateBinding
import org.almenex.hvfp.base.imageloader.ImageLoaderV4

class OtherPersonDynamicsAdapter(val mContext: Context, layoutInt: Int): BaseQuickAdapter<SubjectEntity, BaseViewHolder>(layoutInt), LoadMoreModule {
    var itemWidth = 0
    var itemHeight = 0
    val ratio = 1.35f
    /**
     * A shared decode size passed to every cover load, filled in on attach.
     */
    var imageSize: Size = Size(0, 0)
    override fun convert(holder: BaseViewHolder, item: SubjectEntity) {
        val binding = holder.getOrCreateBinding(RvItemOtherDynamicsBinding::bind)
        val ivCoverParam = binding.ivCover.layoutParams as FrameLayout.LayoutParams
        val llParam = binding.llDynamicsInfo.layoutParams as FrameLayout.LayoutParams

        // Every tile gets the same width and height, whatever the cover's own dimensions. The info
        // block is matched to the cover width.
        ivCoverParam.width = itemWidth
        ivCoverParam.height = itemHeight
        llParam.width = itemWidth

        binding.tvTitle.text = item.title
        binding.tvContent.text = item.details

        binding.ivCover.layoutParams = ivCoverParam
        binding.llDynamicsInfo.layoutParams = llParam

        // An empty cover URL shows the placeholder shape directly instead of starting a load.
        if (item.cover.mediaUrl != "") {
            ImageLoaderV4.getInstance().loadContextOptions(mContext, item.cover.mediaUrl, binding.ivCover, AppResources.Drawable2.shape_e5e5e5_0dp, imageSize)
        } else {
            binding.ivCover.setImageResource(AppResources.Drawable2.shape_e5e5e5_0dp)
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Screen width minus 4dp, split into three columns. At 1080px and density 3, 1080 − 12 =
        // 1068, giving a width of 356 and a height of 480 (356 × 1.35 = 480.6, truncated).
        var width = context.resources.displayMetrics.widthPixels -
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 2 * 2.toFloat(), Resources.getSystem().displayMetrics
                ).toInt()
        itemWidth = width / 3
        itemHeight = (itemWidth * ratio).toInt()
        imageSize = Size(itemWidth, itemHeight)
    }
}
