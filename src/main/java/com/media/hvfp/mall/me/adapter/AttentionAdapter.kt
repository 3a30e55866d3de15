/*
 * Binds followed-user entries into rows with a nickname, an optional mark line and an avatar. An
 * entry whose user is null is shown as a deactivated account with the default avatar and no mark.
 */
package com.media.hvfp.mall.me.adapter

import android.content.Context
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.media.mall.AppResources.Drawable2
import com.media.hvfp.mall.databinding.LayoutItemAttentionBinding
import com.media.hvfp.mall.entity.AttentionMsgEntity
import com.media.hvfp.mall.ext.getOrCreateBinding
import com.chad.library.adapter.base.module.LoadMoreModule
import org.almenex.hvfp.base.imageloader.ImageLoaderV4

class AttentionAdapter (val mContext: Context,layoutResId: Int):BaseQuickAdapter<AttentionMsgEntity, BaseViewHolder>(layoutResId), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: AttentionMsgEntity) {
        val binding = holder.getOrCreateBinding(LayoutItemAttentionBinding::bind)
        if (item.user != null) {
            binding.nicknameText.setText(item.user!!.nickname.toString())
            // The mark is made visible first because a recycled row may have hidden it; an empty
            // mark then hides it again in the branch below.
            binding.markText.visibility = View.VISIBLE
            when (item.user!!.mark) {
                ""-> binding.markText.visibility = View.GONE
                else -> binding.markText.setText(item.user!!.mark.toString())
            }
            // An empty avatar URL falls back to the default avatar without calling the image
            // loader.
            if (item.user!!.avatar != "") {
                ImageLoaderV4.getInstance().loadContextSizeOnly(binding.userImage.context,item.user!!.avatar,binding.userImage,Drawable2.ic_default_avatar)
            } else{
                binding.userImage.setImageResource(Drawable2.ic_default_avatar)
            }

        } else{
            binding.userImage.setImageResource(Drawable2.ic_default_avatar)
            // This branch shows a fixed deactivated-account label in place of a nickname.
            binding.nicknameText.setText("该用户已经注销")
            binding.markText.visibility = View.GONE
        }
    }
}
