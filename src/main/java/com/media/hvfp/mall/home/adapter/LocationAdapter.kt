/*
 * Binds each location entry's name and address into a list row through view binding, with the
 * load-more module mixed in for paging.
 */
package com.media.hvfp.mall.home.adapter

import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.media.hvfp.mall.databinding.LayoutLocationPoiItemBinding
import com.media.hvfp.mall.entity.LocationEntity
import com.media.hvfp.mall.ext.getBinding

class LocationAdapter(layoutResId: Int): BaseQuickAdapter<LocationEntity, BaseViewHolder>(layoutResId), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: LocationEntity) {
        val itemBinding = holder.getBinding(LayoutLocationPoiItemBinding::bind)
        val binding = itemBinding as LayoutLocationPoiItemBinding
        // A string template writes any null value as the text null rather than leaving the field
        // blank.
        binding.name.text = "${item.name}"
        binding.address.text = "${item.address}"
    }
}
