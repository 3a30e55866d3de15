/*
 * Lets subclasses build their view holders from an inflater, for example by inflating a
 * ViewBinding, in place of the base adapter's default holder creation. onCreateDefViewHolder
 * passes in an inflater built from the adapter's context, along with the parent and view type.
 */
package com.media.hvfp.mall.widget.brvh

import android.view.LayoutInflater
import android.view.ViewGroup

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class BaseVBQuickAdapter<T : Any, VH : BaseViewHolder>
constructor(layoutResId: Int, data: MutableList<T>? = null) :
    BaseQuickAdapter<T, VH>(layoutResId, data) {

    abstract fun createViewHolder(
        from: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): VH

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): VH {
        val inflater = LayoutInflater.from(context)
        return createViewHolder(inflater, parent, viewType)
    }
}
