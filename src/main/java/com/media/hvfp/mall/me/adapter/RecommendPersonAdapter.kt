/*
 * Binds person rows: nickname, info text, a two-colour follower line and the avatar. Both colours
 * are resolved once in the constructor from mContext, so convert only builds the spans. Avatars
 * also load through mContext, and an empty avatar URL falls back to a placeholder.
 */
package com.media.hvfp.mall.me.adapter

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.media.hvfp.mall.databinding.RvItemCollectionRcPersonBinding
import com.media.mall.AppResources
import com.media.hvfp.mall.entity.RecPersonEntity
import com.media.hvfp.mall.ext.getBinding
import com.chad.library.adapter.base.module.LoadMoreModule
import org.almenex.hvfp.base.imageloader.ImageLoaderV4

class RecommendPersonAdapter(mContext: Context, layoutResId: Int): BaseQuickAdapter<RecPersonEntity, BaseViewHolder>(layoutResId), LoadMoreModule {
    val mContext = mContext
    private val countColor= ContextCompat.getColor(mContext, AppResources.Color2.gray_666)
    private val labelColor = ContextCompat.getColor(mContext, AppResources.Color2.gray_333)

    override fun convert(holder: BaseViewHolder, item: RecPersonEntity) {
        val binding = holder.getBinding<RvItemCollectionRcPersonBinding>(RvItemCollectionRcPersonBinding::bind)

        binding.userName.text = item.user.nickname.toString()
        binding.userInfo.text = item.userInfo.toString()
        // Builds text such as "120 粉丝": the followed count spanned in countColor, a plain space,
        // then the label spanned in labelColor.
        binding.fans.text = SpannableStringBuilder().apply {
            append(item.user.followed.toString(), ForegroundColorSpan(countColor), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            append(" ")
            append("粉丝", ForegroundColorSpan(labelColor), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        }.run{
            // Wraps the builder in an immutable SpannedString before it is assigned to the view.
            SpannedString(this)
        }

        // An empty avatar URL sets the placeholder directly instead of calling the loader, which
        // also clears any avatar left from a recycled row.
        if (item.user.avatar != ""){
            ImageLoaderV4.getInstance().loadContextSizeOnly(mContext, item.user.avatar, binding.avatar, AppResources.Drawable2.shape_e5e5e5_0dp)
        }else{
            binding.avatar.setImageResource(AppResources.Drawable2.shape_e5e5e5_0dp)
        }


    }
}
