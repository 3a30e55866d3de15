package com.media.hvfp.mall.widget.comment

import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.chad.library.adapter.base.provider.IL1Iii_2
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.media.mall.R
import com.media.hvfp.mall.databinding.LoadMoreCommendLayoutBinding
import com.media.hvfp.mall.entity.FooterNode
import com.media.hvfp.mall.entity.OneLevelCommentEntity
import com.media.hvfp.mall.ext.getBinding

import app.tree.TreeNode

import logging.Logger2

/**
 * Footer row for a comment's replies. Type 2 must match CommendAdapter.getItemType. An isShow() of
 * 0, 1 or anything else selects one of three layouts.
 */
class FooterNodeProvider : IL1Iii_2() {

    override fun 丨il(): Int {
        return 2
    }

    override fun ILL(): Int {
        return R.layout.load_more_commend_layout
    }

    override fun convert(helper: BaseViewHolder, item: TreeNode) {
        with(helper.getBinding(LoadMoreCommendLayoutBinding::bind)) {
            val footerNode = item as FooterNode
            if (footerNode.isShow() == 0) {
                //展开
                openLayout.visibility = View.VISIBLE
                // INVISIBLE keeps the collapse control's space, so the row does not shift when it
                // appears.
                closeLayout.visibility = View.INVISIBLE
                Ilil()?.let {
                    val parentPosition =
                        it.Ilii(item)
                    Logger2.log("parentPosition", "parentPosition:${parentPosition}")
                    // On -1, or a null adapter, the texts are not set and a recycled view keeps
                    // its previous labels.
                    if (parentPosition != -1) {
                        val parentNode = it.data[parentPosition]
                        // Throws if the node at that position is not a OneLevelCommentEntity.
                        val entity = parentNode as OneLevelCommentEntity
                        moreText.text = "展开${footerNode.getReplyCount()}条回复"
                        closeText.text = "收起"
                    }
                }
            } else if (footerNode.isShow() == 1) {
                openLayout.visibility = View.VISIBLE
                closeLayout.visibility = View.VISIBLE
                moreText.text = "展开更多回复"
                closeText.text = "收起"
            } else {
                //收起
                openLayout.visibility = View.GONE
                // With openLayout GONE, a zero start margin lets closeLayout sit at the start
                // edge.
                val lp = closeLayout.layoutParams as ConstraintLayout.LayoutParams
                lp.apply {
                    marginStart = 0
                }
                closeLayout.layoutParams = lp
                closeLayout.visibility = View.VISIBLE
                closeLayout.requestLayout()
                moreText.text = "展开更多回复"
                closeText.text = "收起"
            }

        }
    }
}
