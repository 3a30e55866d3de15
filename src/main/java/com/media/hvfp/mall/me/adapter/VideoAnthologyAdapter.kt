/*
 * Binds episode subjects into rows showing view and stamp counts, a numbered label and a cover,
 * and highlights the row whose item is flagged as playing. setPlayPosition flips play flags in
 * data and requests refreshes with a payload, which are handled by the payload overload of convert
 * and repaint only the highlight. Both convert overloads write playingPosition back from bound
 * rows, keeping it in step with the flags.
 */
package com.media.hvfp.mall.me.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.media.mall.R
import com.media.hvfp.mall.databinding.RvItemVideoAnthologyBinding
import com.media.hvfp.mall.entity.SubjectEntity
import com.media.hvfp.mall.ext.getBinding

import com.chad.library.adapter.base.module.LoadMoreModule
import logging.Logger

import org.almenex.hvfp.base.imageloader.ImageLoaderV4

class VideoAnthologyAdapter(layoutResId: Int, data: MutableList<SubjectEntity>) : BaseQuickAdapter<SubjectEntity, BaseViewHolder>(layoutResId, data),
    LoadMoreModule {
    var count = 0

    override fun convert(holder: BaseViewHolder, item: SubjectEntity, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        // A non-empty payload marks a highlight-only refresh, so text and cover are not rebound
        // here.
        if (payloads.size > 0) {
            val binding = holder.getBinding(RvItemVideoAnthologyBinding::bind)
            if (item.play) {
                playingPosition = holder.layoutPosition
                binding.contentLayout.setBackgroundResource(R.drawable.shape_round_3d3f3e_3dp)
            } else {
                binding.contentLayout.setBackgroundResource(0)
            }
        }
    }

    /**
     * -1 means no item is playing; otherwise it indexes data directly.
     */
    var playingPosition: Int = -1

    // Toggles the playing item; tapping the playing item again stops it.
    fun setPlayPosition(position: Int) {
        Logger.log("setPosition", "$playingPosition-------position$position")
        // Example: with row 2 playing, tapping row 5 clears row 2 and sets row 5, refreshing both;
        // tapping row 5 again reaches the last branch and resets to -1.
        if (playingPosition != position && playingPosition != -1) {
            data[playingPosition].play = false
            notifyItemChanged(playingPosition, 1)

            this.playingPosition = position
            data[position].play = true
            notifyItemChanged(position, 1)

        } else if (playingPosition == -1) {
            this.playingPosition = position
            data[position].play = true
            notifyItemChanged(position, 1)
        } else {
            data[position].play = false
            notifyItemChanged(position, 1)

            this.playingPosition = -1
        }
    }


    override fun convert(holder: BaseViewHolder, item: SubjectEntity) {
        val binding = holder.getBinding(RvItemVideoAnthologyBinding::bind)
        binding.tvPV.text = item.pv.toString()
        binding.ivLike.text = item.stamp.toString()
        // The number comes from the row's position plus one, not from the item, so the first row
        // reads as episode 1.
        binding.tvAnthologyName.text = "第" + (1 + holder.layoutPosition) + "集" + " " + item.details
        ImageLoaderV4.getInstance().loadContextSizeOnly(binding.sivCover.context, item.cover.mediaUrl, binding.sivCover, R.drawable.shape_e5e5e5_0dp)

        if (item.play) {
            // Recording the position during a full bind lets setPlayPosition find the playing row
            // to clear later.
            playingPosition = holder.layoutPosition
            binding.contentLayout.setBackgroundResource(R.drawable.shape_round_3d3f3e_3dp)
        } else {
            binding.contentLayout.setBackgroundResource(0)
        }
    }
}
