/*
 * Binds follow notifications to list rows. When the user is present, the row gets the nickname, a
 * month-day date followed by a follow label, and the avatar. When the user is missing, the row
 * gets a deleted-account label, the date is hidden and the image falls back to the launcher icon.
 */
package com.media.hvfp.mall.msg.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.media.hvfp.mall.databinding.LayoutItemAttentionMsgBinding
import com.media.hvfp.mall.widget.DateUtil
import com.media.mall.AppResources
import com.media.hvfp.mall.entity.AttentionMsgEntity
import com.media.hvfp.mall.ext.getOrCreateBinding
import org.almenex.hvfp.base.imageloader.ImageLoaderV4
import com.chad.library.adapter.base.module.LoadMoreModule

class SubjectAttentionMsgAdapter(layoutResId: Int) :
    BaseQuickAdapter<AttentionMsgEntity, BaseViewHolder>(layoutResId, null), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: AttentionMsgEntity) {
        val binding = holder.getOrCreateBinding(LayoutItemAttentionMsgBinding::bind)
        // The time view is made visible again in this branch because the deleted-user branch hides
        // it and rows are recycled.
        item.user.takeIf { it != null }?.let {
            binding.nicknameText.text = item.user?.nickname
            binding.timeText.visibility = View.VISIBLE
            binding.timeText.text =
                DateUtil.formatTime("MM-dd", item.createTime).toString() + " 关注了你"
        } ?: let {
            binding.nicknameText.text = "该用户已注销"
            binding.timeText.visibility = View.GONE
        }

        // The return leaves convert once a non-empty avatar load has been requested, so only rows
        // with no user or an empty avatar reach the launcher icon below.
        item.user?.apply {
            if (avatar != "") {
                ImageLoaderV4.getInstance().loadContextSizeOnly(
                    binding.messageImage.context,
                    avatar,
                    binding.messageImage,
                    AppResources.Drawable2.shape_e5e5e5_0dp
                )
                return
            }
        }
        binding.messageImage.setImageResource(AppResources.Mipmap.ic_launcher_round)
    }

}
