/*
 * Binds video piece entries into a three-column grid of same-size covers, each with a play icon
 * and a play count, and supports load-more through LoadMoreModule. The cell size is computed once,
 * when the adapter attaches to a RecyclerView. convert applies that size to every cover and also
 * passes it to the image loader as the target size.
 */
package com.media.hvfp.mall.me.adapter

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import app.geometry.Size

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.media.mall.R
import com.media.hvfp.mall.databinding.RvItemOtherPieceBinding
import com.media.hvfp.mall.entity.SubjectEntity
import com.media.hvfp.mall.ext.getOrCreateBinding

import com.chad.library.adapter.base.module.LoadMoreModule

import org.almenex.hvfp.base.imageloader.ImageLoaderV4

/**
 * 个人主页       视频片段  adapter
 */
class OtherPersonVideoPieceAdapter(mContext: Context,layoutInt: Int) :
    BaseQuickAdapter<SubjectEntity, BaseViewHolder>(layoutInt), LoadMoreModule {


    /**
     * Image loads use this constructor context rather than the context of the view being bound.
     */
    val appContext = mContext

    private val imageRatio = 1.35f
    // 图片 Item 的宽高
    private var itemHeight: Int = 0
    private var itemWidth: Int = 0
    private var imageSize = Size(0, 0)

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // 控制图片尺寸
        val screenWidth = context.resources.displayMetrics.widthPixels
        // item 间隔是 2dp
        val margin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, Resources.getSystem().displayMetrics).toInt()
        // Example: with a 1080 px screen and a system density of 3, the margin is 12 px, so
        // itemWidth = (1080 - 12) / 3 = 356 and itemHeight = (356 * 1.35f).toInt() = 480.
        itemWidth = (screenWidth - margin) / 3
        itemHeight = (itemWidth * imageRatio).toInt()
        imageSize = Size(itemWidth, itemHeight)
    }
    override fun convert(holder: BaseViewHolder, item: SubjectEntity) {
        val binding = holder.getOrCreateBinding(RvItemOtherPieceBinding::bind)
        val params = binding.ivCover.layoutParams as FrameLayout.LayoutParams
        //设置图片
        params.width = itemWidth
        params.height = itemHeight
        // Every cover gets the same size whatever the image's aspect ratio, so the grid rows stay
        // aligned.
        binding.ivCover.layoutParams = params

        if(item.cover.mediaUrl != "")
            ImageLoaderV4.getInstance().loadContextOptions(appContext,item.cover.mediaUrl,binding.ivCover,R.drawable.shape_e5e5e5_0dp, imageSize)
        else
            binding.ivCover.setImageResource(R.drawable.shape_e5e5e5_0dp)
        // The play icon and count are set visible on every bind, so a recycled holder always shows
        // them.
        binding.ivPlay.visibility = View.VISIBLE
        binding.tvPlayerPv.visibility = View.VISIBLE
        binding.tvPlayerPv.text = item.playerPv.toString()
    }

}
