/*
 * Recycler adapter for AttentionMsgEntity rows with the load-more module mixed in. It hands back
 * the context it was built with, and its convert only obtains the row binding without setting any
 * view, so rows show their layout as inflated.
 */
package com.media.hvfp.mall.me.adapter

import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.media.hvfp.mall.databinding.LayoutItemTogetherAttentionBinding
import com.media.hvfp.mall.entity.AttentionMsgEntity
import com.media.hvfp.mall.ext.getBinding
import com.chad.library.adapter.base.module.LoadMoreModule

class TogetherAttentionAdapter(
        private val mContext: Context,
        layoutResId: Int
) : BaseQuickAdapter<AttentionMsgEntity, BaseViewHolder>(layoutResId),
        LoadMoreModule {

    fun getHostContext(): Context {
        return mContext
    }

    override fun convert(holder: BaseViewHolder, item: AttentionMsgEntity) {
        val binding = holder.getBinding(LayoutItemTogetherAttentionBinding::bind)
    }

}
