package com.media.hvfp.mall.entity

import com.chad.library.adapter.base.entity.node.BaseExpandNode as ExpandableNode
import com.chad.library.adapter.base.entity.node.NodeFooterImp as FooterProvider
import com.chad.library.adapter.base.entity.node.BaseNode as TreeNode

class FooterNode(val replyCount: Int) : ExpandableNode(), FooterProvider {

    private var isShow = 0

    fun isShow(): Int {
        return isShow
    }

    fun setShow(show: Int) {
        isShow = show
    }

    /**
     * Has neither footer nor children; both getters always return null.
     */
    override val footerNode: TreeNode? get() {
        return null
    }
    override val childNode: MutableList<TreeNode>? get() {
        return null
    }
}
