package com.media.hvfp.mall.store.adapter

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import app.geometry.Size
import logging.Logger
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.media.mall.R
import com.media.hvfp.mall.databinding.RvItemCommentReplyImageBinding
import com.media.hvfp.mall.entity.MediaInfoEntity
import com.media.hvfp.mall.ext.getBinding
import org.almenex.hvfp.base.imageloader.ImageLoaderV4

/**
 * Binds reply media thumbnails at a fixed imageSize and marks any item whose mediaType contains
 * "mp4" with a play icon and its cover image. Unlike CommentImageAdapter it takes no image total
 * and never touches a count badge.
 */
class CommentReplyImageAdapter(
    val mContext: Context,
    layoutInt: Int,
    list: MutableList<MediaInfoEntity>,
    val imageSize:Size
) : BaseQuickAdapter<MediaInfoEntity, BaseViewHolder>(layoutInt,list) {

    override fun convert(holder: BaseViewHolder, item: MediaInfoEntity) {
        val binding = holder.getBinding(RvItemCommentReplyImageBinding::bind)
        // ivCover must sit in a FrameLayout for this cast to hold; writing the params back is what
        // resizes it on each bind.
        val layoutParams = binding.ivCover.layoutParams as FrameLayout.LayoutParams
        Logger.log("CommentImageAdapter","w:"+imageSize.widthCopy +"----h:"+imageSize.height)
        layoutParams.width = imageSize.widthCopy
        layoutParams.height = imageSize.height
        binding.ivCover.layoutParams = layoutParams
        // For video, the cover URL is loaded rather than the media URL, and an empty cover URL
        // falls back to the placeholder.
        if (item.mediaType.contains("mp4")){
            binding.ivPlay.visibility = View.VISIBLE
            if(item.mediaCoverUrl !=""){
                ImageLoaderV4.getInstance().loadContextSizeOnly(mContext,item.mediaCoverUrl,binding.ivCover,
                    R.drawable.shape_e5e5e5_0dp
                )
            }else {
                binding.ivCover.setImageResource(R.drawable.shape_e5e5e5_0dp)
            }
        }else{
            binding.ivPlay.visibility = View.GONE
            // An empty mediaUrl sets the placeholder directly, clearing any image a recycled
            // holder still shows.
            if(item.mediaUrl !=""){
                ImageLoaderV4.getInstance().loadContextSizeOnly(mContext,item.mediaUrl,binding.ivCover,
                    R.drawable.shape_e5e5e5_0dp
                )
            }else {
                binding.ivCover.setImageResource(R.drawable.shape_e5e5e5_0dp)
            }
        }
    }
}
