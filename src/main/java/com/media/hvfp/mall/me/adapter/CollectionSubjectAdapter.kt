/*
 * Binds favourited subjects into fixed-size cells in three columns. onAttachedToRecyclerView
 * computes the cell width, the height and the matching load size. convert applies these to the
 * cover and the text block, then loads the cover through ImageLoaderV4 at that size. The subject
 * type chooses between a video layout, with a play icon and stamp, and an article layout, with
 * title and details.
 */
package com.media.hvfp.mall.me.adapter

import app.geometry.Size

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.media.mall.AppResources
import com.media.hvfp.mall.databinding.RvItemCollectionSubjectBinding
import com.media.hvfp.mall.entity.SubjectEntity
import com.media.hvfp.mall.ext.getBinding

import com.chad.library.adapter.base.module.LoadMoreModule

import org.almenex.hvfp.base.imageloader.ImageLoaderV4

/**
 * 收藏专题
 */
class CollectionSubjectAdapter(val mContext: Context, layoutInt: Int) :
    BaseQuickAdapter<SubjectEntity, BaseViewHolder>(layoutInt),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: SubjectEntity) {
        val binding = holder.getBinding(RvItemCollectionSubjectBinding::bind)
        val coverParams = binding.cover.layoutParams as FrameLayout.LayoutParams
        val contentParams = binding.articleInfo.layoutParams as FrameLayout.LayoutParams
        // Every cell gets the same cover size, however large the image is; the text block shares
        // only the width.
        coverParams.width =itemWidth;coverParams.height=itemHeight
        contentParams.width = itemWidth
        binding.cover.layoutParams = coverParams
        binding.articleInfo.layoutParams = contentParams
        if (item.cover.mediaUrl != "") {
            ImageLoaderV4.getInstance().loadContextOptions(mContext, item.cover.mediaUrl,
                binding.cover, AppResources.Drawable2.shape_e5e5e5_0dp,coverSize)
        } else {
            binding.cover.setImageResource(AppResources.Drawable2.shape_e5e5e5_0dp)
        }
        // Both branches set every view they touch, because a recycled holder may still show the
        // other layout's values.
        if (item.subjectType == 10) {//视频
            binding.playIcon.visibility = VISIBLE
            binding.stampLayout.visibility = VISIBLE
            binding.stamp.text = item.stamp.toString()
            binding.articleInfo.visibility = GONE
            binding.title.text = ""
            binding.content.text = ""
        } else {
            binding.playIcon.visibility = GONE
            binding.stampLayout.visibility = GONE
            binding.stamp.text = "0"
            binding.articleInfo.visibility = VISIBLE
            binding.title.text  = item.title.toString()
            binding.content.text = item.details.toString()
        }
    }

    private var itemHeight = 0
    private var itemWidth: Int = 0
    /**
     * Passed to the image loader as the requested size; it stays 0x0 until the adapter is
     * attached.
     */
    private var  coverSize : Size= Size(0,0)

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val screenWidth = context.resources.displayMetrics.widthPixels;//屏幕宽度（像素）
        val dpValue = 4f
        val displayMetrics = Resources.getSystem().displayMetrics
        val marginLeftAndRight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, displayMetrics).toInt()
        // Three columns minus 4dp of margin, with a fixed height of 160dp. Example: a screen 1080
        // px wide at density 3 gives a 12 px margin, itemWidth 356 and itemHeight 480.
        itemWidth = (screenWidth - marginLeftAndRight) / 3
        itemHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 160f, displayMetrics).toInt()
        coverSize = Size(itemWidth,itemHeight)
    }
}
