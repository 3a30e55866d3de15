/*
 * Banner view holder for HotPageEntity pages that keeps the generated item binding and passes its
 * root view to the base holder.
 */
package com.media.hvfp.mall.travel.adapter

import com.media.hvfp.mall.databinding.AdapterBannerItemBinding
import com.media.hvfp.mall.travel.entity.HotPageEntity
import com.media.hvfp.mall.widget.banner.BaseViewHolder

class ViewBindingViewHolder(viewBinding: AdapterBannerItemBinding) :
    BaseViewHolder<HotPageEntity>(viewBinding.root) {
    var binding = viewBinding
}
