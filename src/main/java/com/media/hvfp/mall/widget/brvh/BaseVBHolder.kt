/*
 * Wraps a ViewBinding in a BaseViewHolder, using its root as the item view and keeping the binding
 * for bind code.
 */
package com.media.hvfp.mall.widget.brvh

import androidx.viewbinding.ViewBinding

import com.chad.library.adapter.base.viewholder.BaseViewHolder

open class BaseVBHolder<VB : ViewBinding>(viewBinding: VB) : BaseViewHolder(viewBinding.root) {
    val itemBinding: VB = viewBinding

    fun getViewBinding(): VB = itemBinding
}
