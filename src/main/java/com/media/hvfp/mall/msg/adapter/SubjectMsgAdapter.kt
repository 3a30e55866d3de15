/*
 * Binds like and favorite notifications to list rows: the actor's avatar and nickname, an action
 * label chosen from businessType, a minute-precision date, the subject cover and a divider that is
 * hidden on the last row. Whether a user is present decides both the avatar fallback and whether
 * the cover is loaded or cleared.
 */
package com.media.hvfp.mall.msg.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.media.hvfp.mall.databinding.LayoutItemSubjectMsgBinding
import com.media.hvfp.mall.widget.DateUtil
import com.media.mall.AppResources
import com.media.hvfp.mall.entity.SubjectMsgEntity
import com.media.hvfp.mall.ext.getOrCreateBinding
import org.almenex.hvfp.base.imageloader.ImageLoaderV4
import com.chad.library.adapter.base.module.LoadMoreModule

class SubjectMsgAdapter(layoutResId: Int) :
    BaseQuickAdapter<SubjectMsgEntity, BaseViewHolder>(layoutResId, null), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: SubjectMsgEntity) {
        val binding = holder.getOrCreateBinding(LayoutItemSubjectMsgBinding::bind)

        // apply yields the non-null user, so the launcher icon is set only when user is null.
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
        binding.userNickname.text = item.user?.nickname
        // businessType picks the action label: 20 likes an article, 30 likes a comment, 40
        // favorites an article. Other codes clear the label.
        if (item.businessType==20){
            binding.type.text="赞了你的文章"
        }else if (item.businessType==30){
            binding.type.text="赞了你的评论"
        }else if (item.businessType==40){
            binding.type.text="收藏你的文章"
        }else{
            binding.type.text=""
        }
        binding.time.text =
            DateUtil.formatTime("yyyy-MM-dd HH:mm", item.createTime).toString()
        // Clearing the drawable when there is no user keeps a recycled row from showing a previous
        // item's cover.
        if (item.user!=null){
            ImageLoaderV4.getInstance().loadContextSizeOnly(
                binding.cover.context,
                item.subject?.cover?.mediaUrl,
                binding.cover,
                AppResources.Drawable2.shape_e5e5e5_0dp
            )
        }else{
            binding.cover.setImageDrawable(null)
        }
        // With 3 items, only position 2 hides the divider; setting it to VISIBLE in the other
        // branch restores it on rows recycled from the last position.
        if (holder.layoutPosition == data.size - 1) {
            binding.line.visibility = View.GONE
        } else {
            binding.line.visibility = View.VISIBLE
        }
    }
}
