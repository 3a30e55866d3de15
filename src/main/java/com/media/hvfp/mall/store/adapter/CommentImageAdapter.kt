package com.media.hvfp.mall.store.adapter

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import app.geometry.Size
import logging.Logger
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.media.mall.R
import com.media.hvfp.mall.databinding.RvItemCommentImageBinding
import com.media.hvfp.mall.entity.MediaInfoEntity
import com.media.hvfp.mall.ext.getBinding
import org.almenex.hvfp.base.imageloader.ImageLoaderV4

/**
 * Binds a comment's media thumbnails at the fixed imageSize, showing a play icon for video items
 * and a "+N" overflow badge that counts the images beyond the first four of imageTotal. The list
 * given to the constructor becomes the adapter's data.
 */
class CommentImageAdapter(
    val mContext: Context,
    layoutInt: Int,
    list: MutableList<MediaInfoEntity>,
    val imageSize:Size,
    val imageTotal:Int
) : BaseQuickAdapter<MediaInfoEntity, BaseViewHolder>(layoutInt,list) {

    override fun convert(holder: BaseViewHolder, item: MediaInfoEntity) {
        val binding = holder.getBinding(RvItemCommentImageBinding::bind)
        // The cast only works while ivCover's parent is a FrameLayout; assigning the params back
        // is what applies the new width and height.
        val layoutParams = binding.ivCover.layoutParams as FrameLayout.LayoutParams
        Logger.log("CommentImageAdapter","w:"+imageSize.widthCopy +"----h:"+imageSize.height)
        layoutParams.width = imageSize.widthCopy
        layoutParams.height = imageSize.height
        binding.ivCover.layoutParams = layoutParams
        // Any mediaType containing "mp4" counts as video: its cover URL is loaded instead of
        // mediaUrl, and the count badge is always hidden.
        if (item.mediaType.contains("mp4")){
            binding.ivPlay.visibility = View.VISIBLE
            binding.tvImageNum.visibility = View.GONE
            if(item.mediaCoverUrl !=""){
                ImageLoaderV4.getInstance().loadContextSizeOnly(mContext,item.mediaCoverUrl,binding.ivCover,
                    R.drawable.shape_e5e5e5_0dp
                )
            }else {
                binding.ivCover.setImageResource(R.drawable.shape_e5e5e5_0dp)
            }
        }else{
            binding.ivPlay.visibility = View.GONE
            if(item.mediaUrl !=""){
                ImageLoaderV4.getInstance().loadContextSizeOnly(mContext,item.mediaUrl,binding.ivCover,
                    R.drawable.shape_e5e5e5_0dp
                )
            }else {
                binding.ivCover.setImageResource(R.drawable.shape_e5e5e5_0dp)
            }
            // From the fourth image on, show how many images are not displayed
            if (holder.layoutPosition >=3 && imageTotal > 4){
                binding.tvImageNum.text = "+" + (imageTotal - 4)
                binding.tvImageNum.visibility = View.VISIBLE
            } else {
                // Hiding it explicitly matters because a recycled holder may still show a badge
                // from an earlier row.
                binding.tvImageNum.visibility = View.GONE
            }
        }
    }
}
