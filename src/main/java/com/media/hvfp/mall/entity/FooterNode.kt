/*
 * Footer node for an expandable tree list that holds a reply count and an integer show flag; it
 * reports no footer and no children, so it stays a leaf.
 */
package com.media.hvfp.mall.entity

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.NodeFooterImp
import com.chad.library.adapter.base.entity.node.BaseNode

class FooterNode(val replyCount: Int) : BaseExpandNode(), NodeFooterImp {

    /**
     * Starts at 0 and changes only through setShow.
     */
    private var isShow = 0

    fun isShow(): Int {
        return isShow
    }

    fun setShow(show: Int) {
        isShow = show
    }

    override val footerNode: BaseNode? get() {
        return null
    }
    override val childNode: MutableList<BaseNode>? get() {
        return null
    }
}
