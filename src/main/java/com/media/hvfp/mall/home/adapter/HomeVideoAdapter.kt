/*
 * Binds each SubjectEntity to a video recommendation card, filling the title and category text,
 * showing a location tag only when one is set, and loading the cover image. The context passed in
 * is kept for image loading and returned by getAdapterContext.
 */
package com.media.hvfp.mall.home.adapter

import android.content.Context
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.media.mall.R
import com.media.hvfp.mall.databinding.RvItemHomeVideoRecommendBinding
import com.media.hvfp.mall.entity.SubjectEntity
import com.media.hvfp.mall.ext.getOrCreateBinding
import org.almenex.hvfp.base.imageloader.ImageLoaderV4

class HomeVideoAdapter(private val mContext: Context, layoutInt: Int) :
    BaseQuickAdapter<SubjectEntity, BaseViewHolder>(layoutInt) {


    /**
     * 获取上下文
     */
    fun getAdapterContext(): Context {
        return mContext
    }

    override fun convert(holder: BaseViewHolder, item: SubjectEntity) {
        val binding = holder.getOrCreateBinding(RvItemHomeVideoRecommendBinding::bind)
        binding.tvTitle.text = item.title.toString()
        binding.tvCategory.text = item.showTag.toString()


        // An empty videoTag hides the tag view and clears its text, so a recycled card never shows
        // the previous item's tag.
        if (item.videoTag == "") {
            binding.tvTagLocation.visibility = View.GONE
            binding.tvTagLocation.text = ""
        } else {
            binding.tvTagLocation.visibility = View.VISIBLE
            binding.tvTagLocation.text = item.videoTag
        }

        // With no cover URL, the grey placeholder drawable is set directly instead of starting a
        // load.
        if (item.cover.mediaUrl != "") {
            ImageLoaderV4.getInstance().loadContextSizeOnly(
                mContext,
                item.cover.mediaUrl,
                binding.sivVideoCover,
                R.drawable.shape_e5e5e5_0dp
            )

        } else {
            binding.sivVideoCover.setImageResource(R.drawable.shape_e5e5e5_0dp)
        }

    }


}
