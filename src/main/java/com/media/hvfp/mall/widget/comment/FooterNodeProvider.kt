/*
 * Draws the footer under a comment's replies in one of three states taken from isShow(). With 0 it
 * shows only the expand control with the reply count. With 1 it shows both controls. Any other
 * value shows only the collapse control, moved to the row's start. Rows are recycled, so the
 * collapse view's start margin is saved before it is zeroed and put back in the other two states.
 */
package com.media.hvfp.mall.widget.comment

import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.media.mall.R
import com.media.hvfp.mall.databinding.LoadMoreCommendLayoutBinding
import com.media.hvfp.mall.entity.FooterNode
import com.media.hvfp.mall.entity.OneLevelCommentEntity
import com.media.hvfp.mall.ext.getBinding

import com.chad.library.adapter.base.entity.node.BaseNode

import logging.Logger

class FooterNodeProvider : BaseNodeProvider() {

    override val itemViewType: Int get() {
        return 2
    }

    override val layoutId: Int get() {
        return R.layout.load_more_commend_layout
    }

    /**
     * Original start margin of the collapse view, captured the first time the third state runs; -1
     * means it has not been captured yet. One value serves every row of this provider.
     */
    private var closeMarginStart = -1

    /**
     * Undoes the zeroed margin on a recycled row. It does nothing before any capture and reassigns
     * layoutParams only when the value differs.
     */
    private fun restoreCloseMargin(view: View) {
        if (closeMarginStart < 0) return
        val lp = view.layoutParams as ConstraintLayout.LayoutParams
        if (lp.marginStart != closeMarginStart) {
            lp.marginStart = closeMarginStart
            view.layoutParams = lp
        }
    }

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        with(helper.getBinding(LoadMoreCommendLayoutBinding::bind)) {
            val footerNode = item as FooterNode
            if (footerNode.isShow() == 0) {
                //展开
                moreLayoutOpen.visibility = View.VISIBLE
                // INVISIBLE rather than GONE, so the collapse view still takes up its space in the
                // layout.
                moreLayoutClose.visibility = View.INVISIBLE
                restoreCloseMargin(moreLayoutClose)
                getAdapter()?.let {
                    val parentPosition =
                        it.findParentNode(item)
                    Logger.log("parentPosition", "parentPosition:${parentPosition}")
                    // findParentNode gives -1 when the footer has no parent in the data. In that
                    // case both texts keep whatever the recycled view last showed.
                    if (parentPosition != -1) {
                        val parentNode = it.data[parentPosition]
                        val entity = parentNode as OneLevelCommentEntity
                        moreTvMore.text = "展开${footerNode.replyCount}条回复"
                        moreTvClose.text = "收起"
                    }
                }
            } else if (footerNode.isShow() == 1) {
                moreLayoutOpen.visibility = View.VISIBLE
                moreLayoutClose.visibility = View.VISIBLE
                restoreCloseMargin(moreLayoutClose)
                moreTvMore.text = "展开更多回复"
                moreTvClose.text = "收起"
            } else {
                //收起
                moreLayoutOpen.visibility = View.GONE
                val lp = moreLayoutClose.layoutParams as ConstraintLayout.LayoutParams
                // Example: a layout margin of 16px is saved on the first collapse, set to 0 here,
                // and restored to 16 when this view is rebound in state 0 or 1.
                if (closeMarginStart < 0) closeMarginStart = lp.marginStart
                lp.apply {
                    marginStart = 0
                }
                moreLayoutClose.layoutParams = lp
                moreLayoutClose.visibility = View.VISIBLE
                moreLayoutClose.requestLayout()
                moreTvMore.text = "展开更多回复"
                moreTvClose.text = "收起"
            }

        }
    }
}
