/*
 * Binds one MediaInfoEntity to a comment row through view binding, choosing which child views show
 * from a substring test on mediaType. Images load mediaUrl, while mp4 items load a still into the
 * same image view. Every load uses the shape_e5e5e5_0dp drawable as its placeholder.
 */
package com.media.hvfp.mall.travel.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.media.hvfp.mall.databinding.ItemCommentBinding
import com.media.mall.AppResources
import com.media.hvfp.mall.entity.MediaInfoEntity
import com.media.hvfp.mall.ext.getBinding
import org.almenex.hvfp.base.imageloader.ImageLoaderV4

class CommentAdapter(layoutInt: Int) : BaseQuickAdapter<MediaInfoEntity, BaseViewHolder>(layoutInt) {

    /**
     * contentLayout is made visible for every item. A mediaType that matches neither branch
     * changes nothing else, so the child views keep whatever state the recycled holder last had.
     */
    override fun convert(holder: BaseViewHolder, item: MediaInfoEntity) {
        val binding = holder.getBinding(ItemCommentBinding::bind)
        binding.contentLayout.visibility = View.VISIBLE
        binding.apply {
            // The match is by substring, so a full MIME string such as "image/png" also takes this
            // branch, and so does any type containing "jpg".
            if (item.mediaType.contains("jpeg") || item.mediaType.contains("jpg") || item.mediaType.contains("png") ) {
                 textImage.visibility = View.GONE
                 siv.visibility = View.GONE
                 deleteImage.visibility = View.VISIBLE
                 image.visibility = View.VISIBLE
                 video.visibility = View.GONE

                ImageLoaderV4.getInstance().loadContextSizeOnly(
                    image.context, item.mediaUrl, image, AppResources.Drawable2.shape_e5e5e5_0dp
                )
            } else if (item.mediaType.contains("mp4")) {
                // The image view's visibility is not set here, even though it receives the still
                // below.
                deleteImage.visibility = View.VISIBLE
                textImage.visibility = View.GONE
                siv.visibility = View.GONE
                video.visibility = View.VISIBLE

                // A video shows a still in image. The cover is used when mediaCoverUrl is
                // non-empty; otherwise mediaUrl goes to the loader.
                if (item.mediaCoverUrl != "") {
                     ImageLoaderV4.getInstance().loadContextSizeOnly(
                        image.context, item.mediaCoverUrl, image, AppResources.Drawable2.shape_e5e5e5_0dp
                    )
                } else {
                     ImageLoaderV4.getInstance().loadContextSizeOnly(
                        image.context, item.mediaUrl, image, AppResources.Drawable2.shape_e5e5e5_0dp
                    )
                }
            }
        }
    }
}
