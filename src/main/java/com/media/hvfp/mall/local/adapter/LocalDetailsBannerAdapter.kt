/*
 * Feeds banner pages on a details screen, one image per media entry. Holders wrap a view binding
 * inflated with the activity's layout inflater. Binding loads the entry's media address into the
 * banner image through the shared image loader. A null entry or an empty address falls back to the
 * grey placeholder.
 */
package com.media.hvfp.mall.local.adapter

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.media.mall.R
import com.media.hvfp.mall.databinding.LocalDetailsBannerItemBinding
import com.media.hvfp.mall.entity.SubjectMediaEntity
import com.media.hvfp.mall.widget.banner.BaseBannerAdapter
import com.media.hvfp.mall.widget.banner.BaseViewHolder
import org.almenex.hvfp.base.imageloader.ImageLoaderV4

class LocalDetailsBannerAdapter(val mContext: AppCompatActivity) :
    BaseBannerAdapter<SubjectMediaEntity>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        itemView: View?,
        viewType: Int
    ): BaseViewHolder<SubjectMediaEntity> {
        // A new binding is inflated for each holder and not attached to parent, so the pager can
        // add it itself.
        val itemView =
            LocalDetailsBannerItemBinding.inflate(mContext.layoutInflater, parent, false)
        return ViewBindingViewHolder(itemView)
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder<SubjectMediaEntity>?,
        data: SubjectMediaEntity?,
        position: Int,
        pageSize: Int
    ) {
        // Only holders of the view-binding holder class are bound; any other holder is left as it
        // is.
        if (holder is ViewBindingViewHolder)
            // An empty address turns into null, so the chain ends without loading; when data is
            // null or the address is empty the chain yields null and the elvis branch sets the
            // placeholder.
            data?.let {
                it.mediaUrl.let { url ->
                    if (url != "") url else null
                }?.let { url ->
                    ImageLoaderV4.getInstance().loadContextSizeOnly(
                        mContext,
                        url,
                        holder.binding.bannerImage,
                        R.drawable.shape_e5e5e5_0dp
                    )
                }
            } ?: holder.binding.bannerImage.setImageResource(R.drawable.shape_e5e5e5_0dp)
    }

    /**
     * Every view type uses the same banner item layout.
     */
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.local_details_banner_item
    }

    /**
     * ViewBinding 的 ViewHolder
     */
    class ViewBindingViewHolder(viewBinding: LocalDetailsBannerItemBinding) :
        BaseViewHolder<SubjectMediaEntity>(viewBinding.root) {
        /**
         * The binding is kept on the holder so that onBindViewHolder can reach the banner image
         * view.
         */
        var binding = viewBinding
    }
}
