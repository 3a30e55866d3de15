/*
 * Binds user search results: nickname, fan count, avatar and a follow button styled by the user's
 * follow state. The six colour lists are resolved once from mContext when the adapter is built and
 * shared by every row. A full bind fills the whole row. A bind with a non-empty payload only
 * restyles the follow button, so the avatar is not reloaded. Both code paths set the same
 * follow-button styling and must be changed together.
 */
package com.media.hvfp.mall.search.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.media.hvfp.mall.databinding.LayoutSearchUserItemBinding
import com.media.hvfp.mall.entity.SearchUserEntity
import com.media.hvfp.mall.ext.getBinding
import com.media.mall.AppResources
import com.chad.library.adapter.base.module.LoadMoreModule
import org.almenex.hvfp.base.imageloader.ImageLoaderV4

class SearchUserAdapter(
    val mContext: Context,
    layoutId: Int
) : BaseQuickAdapter<SearchUserEntity, BaseViewHolder>(layoutId), LoadMoreModule {

    /**
     * Followed and not-followed styles each use a text colour, a background tint and a stroke
     * colour.
     */
    val unfollowText = ColorStateList.valueOf(ContextCompat.getColor(this.mContext, AppResources.Color2.gray_100))//灰100
    val followedText = ColorStateList.valueOf(ContextCompat.getColor(mContext, AppResources.Color2.gray_900))//灰900
    val unfollowBgTint =
        ColorStateList.valueOf(ContextCompat.getColor(mContext, AppResources.Color2.green_700))//绿700
    val followedBgTint = ColorStateList.valueOf(ContextCompat.getColor(mContext, AppResources.Color2.gray_100))//灰100
    val unfollowStroke =
        ColorStateList.valueOf(ContextCompat.getColor(mContext, AppResources.Color2.green_700))
    val followedStroke = ColorStateList.valueOf(ContextCompat.getColor(mContext, AppResources.Color2.gray_700))

    override fun convert(holder: BaseViewHolder, item: SearchUserEntity) {

        val binding = holder.getBinding { LayoutSearchUserItemBinding.bind(it) }
        binding.nicknameText.text = item.nickname.toString()
        binding.fansCountText.text = "粉丝数：" + item.followed
        // An empty avatar string is treated like a missing one, and the row shows the launcher
        // icon instead of loading an image.
        val avatar = item.avatar.takeIf { it != "" }
        if (avatar != null) {
            ImageLoaderV4.getInstance().loadContextSizeOnly(binding.avatarImage.context,
                avatar,
                binding.avatarImage, AppResources.Drawable2.shape_e5e5e5_0dp
            )
        } else binding.avatarImage.setImageResource(AppResources.Mipmap.ic_launcher_round)

        // Both branches set every button property, including visibility, so a recycled row never
        // keeps the previous user's styling.
        if (item.followRecord) {
            binding.attentionButton.backgroundTintList = followedBgTint
            binding.attentionButton.strokeColor = followedStroke
            binding.attentionButton.setTextColor(followedText)
            binding.attentionButton.text = "已关注"
            binding.attentionButton.visibility = View.VISIBLE
        } else {
            binding.attentionButton.backgroundTintList = unfollowBgTint
            binding.attentionButton.strokeColor = unfollowStroke
            binding.attentionButton.setTextColor(unfollowText)
            binding.attentionButton.text = "关注"
            binding.attentionButton.visibility = View.VISIBLE

        }
    }

    /**
     * The payload contents are not inspected: any non-empty list causes only the follow button to
     * be restyled from item.followRecord.
     */
    override fun convert(holder: BaseViewHolder, item: SearchUserEntity, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        if (payloads.size > 0) {
            val binding = holder.getBinding { LayoutSearchUserItemBinding.bind(it) }
            if (item.followRecord) {
                binding.attentionButton.backgroundTintList = followedBgTint
                binding.attentionButton.strokeColor = followedStroke
                binding.attentionButton.setTextColor(followedText)
                binding.attentionButton.text = "已关注"
                binding.attentionButton.visibility = View.VISIBLE
            } else {
                binding.attentionButton.backgroundTintList = unfollowBgTint
                binding.attentionButton.strokeColor = unfollowStroke
                binding.attentionButton.setTextColor(unfollowText)
                binding.attentionButton.text = "关注"
                binding.attentionButton.visibility = View.VISIBLE
            }
        }
    }
}
