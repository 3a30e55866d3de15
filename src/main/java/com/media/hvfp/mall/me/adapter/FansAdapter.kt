/*
 * Binds each follower entry to a row with nickname, avatar and follow date. A null user is shown
 * as a closed account, with the date line hidden.
 */
package com.media.hvfp.mall.me.adapter

import android.content.Context
import android.view.View.GONE
import android.view.View.VISIBLE

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.media.mall.AppResources
import com.media.hvfp.mall.databinding.LayoutItemFansBinding
import com.media.hvfp.mall.entity.AttentionMsgEntity
import com.media.hvfp.mall.ext.getBinding
import com.media.hvfp.mall.widget.DateUtil

import com.chad.library.adapter.base.module.LoadMoreModule

import org.almenex.hvfp.base.imageloader.ImageLoaderV4

/**
 * 粉丝adapter
 */
class FansAdapter(val mContext: Context, layoutResId: Int) : BaseQuickAdapter<AttentionMsgEntity, BaseViewHolder>(layoutResId), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: AttentionMsgEntity) {
        val binding = holder.getBinding(LayoutItemFansBinding::bind)
        if (item.user != null) {
            binding.nicknameText.text = item.user.nickname.toString()
            binding.markText.visibility = VISIBLE
            // createTime is formatted as month and day only, followed by a fixed suffix.
            binding.markText.text = DateUtil.formatTime("MM-dd", item.createTime) + " 关注了你"
            // An empty avatar URL skips the loader and shows the default avatar directly.
            if (item.user.avatar != "") {
                ImageLoaderV4.getInstance().loadContextSizeOnly(binding.userImage.context, item.user.avatar,
                    binding.userImage, AppResources.Drawable2.ic_default_avatar)
            } else {
                binding.userImage.setImageResource(AppResources.Drawable2.ic_default_avatar)
            }
        } else {
            // Each field is reset here because the holder may be recycled from a row that had a
            // user.
            binding.userImage.setImageResource(AppResources.Drawable2.ic_default_avatar)
            binding.nicknameText.text =  "该用户已经注销"
            binding.markText.visibility = GONE
        }
    }
}
