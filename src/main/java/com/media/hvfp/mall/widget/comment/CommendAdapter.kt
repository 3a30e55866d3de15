package com.media.hvfp.mall.widget.comment

import android.content.Context

import com.chad.library.adapter.base.BaseNodeAdapter
import com.media.hvfp.mall.entity.FooterNode
import com.media.hvfp.mall.entity.OneLevelCommentEntity
import com.media.hvfp.mall.entity.SubCommentEntity

import app.tree.TreeNode

import module.ItemModule

class CommendAdapter(mContext: Context) :
    BaseNodeAdapter(), ItemModule {
    val context = mContext

    init {
        丨丨LllL(FirstNodeProvider(mContext))
        lILIlI(SecondNodeProvider(mContext))
        l1ILIl(FooterNodeProvider())
    }

    /**
     * Values 0 and 2 must stay equal to what FirstNodeProvider and FooterNodeProvider return. A
     * node of any other class maps to -1.
     */
    override fun getItemType(data: List<TreeNode>, position: Int): Int {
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
