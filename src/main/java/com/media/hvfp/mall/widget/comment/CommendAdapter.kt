/*
 * Shows a two-level comment list with three node kinds. Top-level comments span the full row,
 * replies are drawn by their own provider, and footer nodes carry the expand and collapse
 * controls. Each node class maps to a view type, and the provider registered for that type draws
 * it.
 */
package com.media.hvfp.mall.widget.comment

import android.content.Context

import com.chad.library.adapter.base.BaseNodeAdapter
import com.media.hvfp.mall.entity.FooterNode
import com.media.hvfp.mall.entity.OneLevelCommentEntity
import com.media.hvfp.mall.entity.SubCommentEntity

import com.chad.library.adapter.base.entity.node.BaseNode

import com.chad.library.adapter.base.module.LoadMoreModule

class CommendAdapter(mContext: Context) :
    BaseNodeAdapter(), LoadMoreModule {

    init {
        addFullSpanNodeProvider(FirstNodeProvider(mContext))
        addNodeProvider(SecondNodeProvider(mContext))
        addFooterNodeProvider(FooterNodeProvider())
    }

    /**
     * Returns the type that selects a provider. FirstNodeProvider reports 0 and FooterNodeProvider
     * reports 2, and the values here match them. Any other node class gets -1.
     */
    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        val node = data[position]
        if (node is OneLevelCommentEntity) {
            return 0
        } else if (node is SubCommentEntity) {
            return 1
        } else if (node is FooterNode) {
            return 2
        }
        return -1
    }

}
