/*
 * Holds a banner item's view binding and passes its root view to the banner BaseViewHolder, so
 * callers can reach the item's views.
 */
package com.media.hvfp.mall.store.adapter

import com.media.hvfp.mall.databinding.AdapterHomeBannerItemBinding
import com.media.hvfp.mall.entity.consumer.RecommendBannerEntity
import com.media.hvfp.mall.widget.banner.BaseViewHolder

class ViewBindingViewHolder(viewBinding: AdapterHomeBannerItemBinding) : BaseViewHolder<RecommendBannerEntity>(viewBinding.root) {
    var binding = viewBinding
}
