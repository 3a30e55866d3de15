/*
 * Binds article recommendation rows from SubjectEntity: the title, author name, an optional tag,
 * the cover and avatar images, and the bookmark icon. A full bind goes through the two-argument
 * convert. When the adapter is notified with a payload, the payload overload refreshes only the
 * bookmark icon, so the rest of the row, including its images, is not reloaded.
 */
package com.media.hvfp.mall.home.adapter

import android.content.Context
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.media.mall.AppResources
import com.media.hvfp.mall.databinding.RvItemHomeArticleRecommendBinding
import com.media.hvfp.mall.entity.SubjectEntity
import com.media.hvfp.mall.ext.getOrCreateBinding
import org.almenex.hvfp.base.imageloader.ImageLoaderV4

class HomeArticleAdapter(val mContext: Context, layoutInt: Int) :
    BaseQuickAdapter<SubjectEntity, BaseViewHolder>(layoutInt) {

    override fun convert(holder: BaseViewHolder, item: SubjectEntity, payloads: List<Any>) {
        // Any non-empty payload list triggers the icon refresh. The payload values themselves are
        // never read.
        if (payloads.size > 0) {
            holder.getOrCreateBinding(RvItemHomeArticleRecommendBinding::bind).run {
                if (item.bookmarkRecord) {
                    ivArticleCollection.setImageResource(AppResources.Drawable2.ic_home_collection_checked)
                } else {
                    ivArticleCollection.setImageResource(AppResources.Drawable2.ic_home_collection_normal)
                }
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: SubjectEntity) {
        holder.getOrCreateBinding(RvItemHomeArticleRecommendBinding::bind).run {
            tvTitle.text = item.title.toString()
            tvName.text = item.user.nickname.toString()
            // Clearing the text as well as hiding the view stops a recycled row from keeping the
            // previous item's tag.
            if (item.showTag == "") {
                tvTag.visibility = View.GONE
                tvTag.text = ""
            } else {
                tvTag.visibility = View.VISIBLE
                tvTag.text = item.showTag
            }
            // An empty URL sets the grey shape directly instead of calling the loader, so a
            // recycled view does not keep the previous row's cover. The avatar below follows the
            // same rule.
            if (item.cover.mediaUrl != "") {
                ImageLoaderV4.getInstance().loadContextSizeOnly(
                    mContext,
                    item.cover.mediaUrl,
                    sivArticleCover,
                    AppResources.Drawable2.shape_e5e5e5_0dp
                )
            } else {
                sivArticleCover.setImageResource(AppResources.Drawable2.shape_e5e5e5_0dp)
            }
            if (item.user.avatar != "") {
                ImageLoaderV4.getInstance().loadContextSizeOnly(
                    mContext,
                    item.user.avatar,
                    sivUserAvatar,
                    AppResources.Drawable2.shape_e5e5e5_0dp
                )
            } else {
                sivUserAvatar.setImageResource(AppResources.Drawable2.shape_e5e5e5_0dp)
            }
            // This is the same mapping as in the payload overload. Change both together so full
            // and partial binds show the same icon.
            if (item.bookmarkRecord) {
                ivArticleCollection.setImageResource(AppResources.Drawable2.ic_home_collection_checked)
            } else {
                ivArticleCollection.setImageResource(AppResources.Drawable2.ic_home_collection_normal)
            }
        }
    }
}
