/*
 * Shows each permission entry's name as one row of text in a list.
 */
package com.media.hvfp.mall.local.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.media.hvfp.mall.databinding.RvItemPermissionIntroBinding
import com.media.hvfp.mall.entity.PermissionIntroEntity
import com.media.hvfp.mall.ext.getOrCreateBinding

class PermissionIntroAdapter(layoutResId: Int) :
    BaseQuickAdapter<PermissionIntroEntity, BaseViewHolder>(layoutResId) {
    override fun convert(holder: BaseViewHolder, item: PermissionIntroEntity) {
        holder.getOrCreateBinding(RvItemPermissionIntroBinding::bind).apply {
            tvName.text = item.name
        }
    }
}
