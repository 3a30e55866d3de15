/*
 * Binds each recommended person to a list cell, showing the nickname and loading the avatar
 * through ImageLoaderV4 with the gray shape passed as the loader's placeholder.
 */
package com.media.hvfp.mall.home.adapter

import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.media.hvfp.mall.databinding.RvItemHomeRecommendPersonBinding
import com.media.mall.AppResources
import com.media.hvfp.mall.entity.RecommendPersonEntity
import com.media.hvfp.mall.ext.getOrCreateBinding
import org.almenex.hvfp.base.imageloader.ImageLoaderV4

class HomePersonAdapter(val mContext: Context, layoutInt: Int) :
    BaseQuickAdapter<RecommendPersonEntity, BaseViewHolder>(layoutInt) {

    override fun convert(holder: BaseViewHolder, item: RecommendPersonEntity) {
        val binding = holder.getOrCreateBinding(RvItemHomeRecommendPersonBinding::bind)
        binding.tvUserName.text = item.user.nickname.toString()
        // An empty avatar string skips the loader and sets the placeholder shape directly, so a
        // recycled cell does not keep the previous person's picture.
        if (item.user.avatar != "") {
            ImageLoaderV4.getInstance().loadContextSizeOnly(
                mContext, item.user.avatar, binding.sivUserAvatar,
                AppResources.Drawable2.shape_e5e5e5_0dp
            )
        } else {
            binding.sivUserAvatar.setImageResource(AppResources.Drawable2.shape_e5e5e5_0dp)
        }
    }

}
