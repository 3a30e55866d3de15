/*
 * Binds subject entries into banner pages, all inflated from one layout and wrapped in
 * ViewBindingViewHolder. A full bind fills title, category, the optional tag, cover and bookmark
 * icon. It forwards bookmark taps to the listener given at construction, passing the adapter,
 * entity, icon view and position. A bind with payloads refreshes only the bookmark icon.
 */
package com.media.hvfp.mall.home.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.media.mall.R
import com.media.hvfp.mall.databinding.RvItemHomeVideoRecommendBinding
import com.media.hvfp.mall.entity.SubjectEntity
import com.media.hvfp.mall.ext.setDebounceClickListener
import com.media.hvfp.mall.widget.banner.BaseBannerAdapter
import com.media.hvfp.mall.widget.banner.BaseViewHolder
import org.almenex.hvfp.base.imageloader.ImageLoaderV4

class VideoBannerAdapter(val mContext: Context, val listener: OnCollectionClickListener): BaseBannerAdapter<SubjectEntity>() {
    override fun getItemLayoutId(viewType: Int): Int {
        return R.layout.rv_item_home_video_recommend
    }

    /**
     * Every viewType maps to the same layout, so the view type is not used here.
     */
    override fun createViewHolder(parent: ViewGroup, itemView: View, viewType: Int): BaseViewHolder<SubjectEntity> {
        val binding = RvItemHomeVideoRecommendBinding.bind(itemView)
        return ViewBindingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<SubjectEntity>, item: SubjectEntity, position: Int, pageSize: Int) {
        // Any holder not created by createViewHolder is left unbound.
        if (holder !is ViewBindingViewHolder) return
        holder.binding.tvTitle.text = "${item.title}"
        holder.binding.tvCategory.text = "${item.showTag}"
        // An empty tag hides the view and clears its text, so a recycled page never shows the
        // previous item's tag.
        if (item.videoTag == "") {
            holder.binding.tvTagLocation.visibility = View.GONE
            holder.binding.tvTagLocation.text = ""
        } else {
            holder.binding.tvTagLocation.visibility = View.VISIBLE
            holder.binding.tvTagLocation.text = item.videoTag
        }
        // An empty cover URL sets the placeholder shape directly instead of starting a load.
        if (item.cover.mediaUrl != "") {
            ImageLoaderV4.getInstance().loadContextSizeOnly(mContext, item.cover.mediaUrl, holder.binding.sivVideoCover, R.drawable.shape_e5e5e5_0dp)
        } else {
            holder.binding.sivVideoCover.setImageResource(R.drawable.shape_e5e5e5_0dp)
        }

        // Same icon choice as onBindPayloads; both must stay in step.
        if (item.bookmarkRecord) {
            holder.binding.ivVideoCollection.setImageResource(R.drawable.ic_home_collection_checked)
        } else {
            holder.binding.ivVideoCollection.setImageResource(R.drawable.ic_home_video_collection_normal)
        }

        // Replaced on every bind, so the click always reports the item and position of the latest
        // bind.
        holder.binding.ivVideoCollection.setDebounceClickListener {
            listener.onCollectionClick(this@VideoBannerAdapter, item, holder.binding.ivVideoCollection, position)
        }
    }

    override fun onBindPayloads(holder: BaseViewHolder<SubjectEntity>, item: SubjectEntity, position: Int, pageSize: Int, payloads: MutableList<Any>) {
        // Any non-empty payload list triggers just the icon update without reading the payload
        // contents; an empty list changes nothing.
        if (payloads.size > 0 && holder is ViewBindingViewHolder) {
            if (item.bookmarkRecord) {
                holder.binding.ivVideoCollection.setImageResource(R.drawable.ic_home_collection_checked)
            } else {
                holder.binding.ivVideoCollection.setImageResource(R.drawable.ic_home_video_collection_normal)
            }
        }
    }

    class ViewBindingViewHolder(viewBinding: RvItemHomeVideoRecommendBinding) : BaseViewHolder<SubjectEntity>(viewBinding.root) {
        var binding : RvItemHomeVideoRecommendBinding = viewBinding
    }

    interface OnCollectionClickListener {
        fun onCollectionClick(adapter: VideoBannerAdapter, entity: SubjectEntity, view: View, position: Int)
    }

}
