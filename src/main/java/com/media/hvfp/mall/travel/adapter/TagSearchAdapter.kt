/*
 * Lists plain strings as tags, each with a delete icon whose visibility follows showHeader: true
 * hides the icon and false shows it.
 */
package com.media.hvfp.mall.travel.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.media.mall.AppResources

class TagSearchAdapter(val mContext: Context, layoutInt: Int) :
    BaseQuickAdapter<String, BaseViewHolder>(layoutInt) {

    private var showHeader = true
    /**
     * Only stores the flag; rows already on screen pick it up when they are next bound.
     */
    fun setShowHeader(showHeader: Boolean) {
        this.showHeader = showHeader
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        val tvTag = holder.getView<TextView>(AppResources.Id.tv_tag)
        val ivDelete = holder.getView<ImageView>(AppResources.Id.iv_delete)
        tvTag.text = item
        if (showHeader) ivDelete.visibility = View.GONE else ivDelete.visibility = View.VISIBLE
    }

}
