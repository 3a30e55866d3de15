/*
 * Binds comment notifications to list rows with the commenter's nickname, the comment text after a
 * fixed prefix, a minute-precision date, an avatar, the commented subject's cover and a divider.
 * Both the avatar and the cover depend on whether the entity carries a user. Without one, the
 * avatar becomes the launcher icon and the cover load is given a null URL.
 */
package com.media.hvfp.mall.msg.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.media.hvfp.mall.databinding.LayoutItemSubjectCommentMsgBinding
import com.media.hvfp.mall.widget.DateUtil
import com.media.mall.AppResources
import com.media.hvfp.mall.entity.SubjectCommentMsgEntity
import com.media.hvfp.mall.ext.getOrCreateBinding
import org.almenex.hvfp.base.imageloader.ImageLoaderV4
import com.chad.library.adapter.base.module.LoadMoreModule

class SubjectCommentMsgAdapter(layoutResId: Int) :
    BaseQuickAdapter<SubjectCommentMsgEntity, BaseViewHolder>(layoutResId, null), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: SubjectCommentMsgEntity) {
        val binding = holder.getOrCreateBinding(LayoutItemSubjectCommentMsgBinding::bind)

        // With no user, the nickname text is set to null rather than to a fallback label.
        binding.userNickname.text = item.user?.nickname
        binding.content.text = "评论了你:" + item.details
        binding.time.text =
            DateUtil.formatTime("yyyy-MM-dd HH:mm", item.createTime).toString()

        // apply returns the non-null user, so the launcher-icon branch runs only when user is
        // null.
        item.user?.apply {
            ImageLoaderV4.getInstance().loadContextSizeOnly(
                binding.msgImage.context,
                avatar,
                binding.msgImage,
                AppResources.Drawable2.shape_e5e5e5_0dp
            )
        } ?: let {
            binding.msgImage.setImageResource(AppResources.Mipmap.ic_launcher_round)
        }
        // The subject cover is requested only when a user is present; otherwise the loader is
        // given a null URL so the cover is reset. A null subject or cover passes a null URL to
        // the loader.
        if (item.user != null) {
            ImageLoaderV4.getInstance().loadContextSizeOnly(
                binding.cover.context,
                item.subject?.cover?.mediaUrl,
                binding.cover,
                AppResources.Drawable2.shape_e5e5e5_0dp
            )
        } else {
            ImageLoaderV4.getInstance().loadContextSizeOnly(
                binding.cover.context,
                null,
                binding.cover,
                AppResources.Drawable2.shape_e5e5e5_0dp
            )
        }
        // Only the last row gets a transparent divider: with 5 items, position 4 is transparent
        // and positions 0 to 3 are gray. Both branches set the background, so recycled rows never
        // keep the wrong one.
        if (holder.layoutPosition == data.size - 1) {
            binding.line.setBackgroundResource(AppResources.Color2.transparent)
        } else {
            binding.line.setBackgroundResource(AppResources.Color2.gray_300)
        }
    }
}
