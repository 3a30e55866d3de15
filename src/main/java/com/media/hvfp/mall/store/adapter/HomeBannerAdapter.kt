/*
 * Supplies the pages of the home banner carousel, one image per RecommendBannerEntity.
 * createViewHolder inflates the page layout through view binding and wraps it in a
 * ViewBindingViewHolder, and bindData then loads the entity's picUrl into that binding's image,
 * falling back to a grey placeholder shape.
 */
package com.media.hvfp.mall.store.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.media.mall.AppResources
import com.media.hvfp.mall.databinding.AdapterHomeBannerItemBinding
import com.media.hvfp.mall.entity.consumer.RecommendBannerEntity
import com.media.hvfp.mall.widget.banner.BaseBannerAdapter
import com.media.hvfp.mall.widget.banner.BaseViewHolder
import org.almenex.hvfp.base.imageloader.ImageLoaderV4

class HomeBannerAdapter(val mContext: Context) :
    BaseBannerAdapter<RecommendBannerEntity>() {


    override fun getItemLayoutId(viewType: Int): Int {
        return AppResources.Layout2.adapter_home_banner_item
    }

    override fun createViewHolder(
        parent: ViewGroup,
        itemView: View?,
        viewType: Int
    ): BaseViewHolder<RecommendBannerEntity> {

        // Inflates through the activity's layoutInflater, so mContext must be an AppCompatActivity
        // or the cast throws; the passed itemView is not used.
        val binding = AdapterHomeBannerItemBinding.inflate(
            (mContext as AppCompatActivity).layoutInflater,
            parent,
            false
        )
        return ViewBindingViewHolder(binding)
    }

    override fun bindData(
        holder: BaseViewHolder<RecommendBannerEntity>,
        data: RecommendBannerEntity,
        position: Int,
        pageSize: Int
    ) {
        // Only holders created by createViewHolder are filled; any other holder type is left
        // untouched.
        if (holder is ViewBindingViewHolder) {
            // Without a URL no load is started and the placeholder shape is set directly.
            if (data.picUrl == "") holder.binding.bannerImage.setImageResource(AppResources.Drawable2.shape_e5e5e5_0dp)
            else ImageLoaderV4.getInstance().loadContextSizeOnly(
                holder.binding.bannerImage.context,
                data.picUrl,
                holder.binding.bannerImage,
                AppResources.Drawable2.shape_e5e5e5_0dp
            )
        }
    }
}
