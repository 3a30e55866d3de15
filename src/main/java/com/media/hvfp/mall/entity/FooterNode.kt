package com.media.hvfp.mall.entity

import app.tree.ExpandableNode
import app.tree.FooterProvider
import app.tree.TreeNode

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
    override fun getFooterNode(): TreeNode? {
        return null
    }
    override fun getChildNode(): MutableList<TreeNode>? {
        return null
    }
}
