/*
 * Supplies the load-more footer for the comment list from the custom view_comment_load_more
 * layout. The base class shows one of the four state views according to the current load state.
 * Each getter finds its view by id inside the root that getRootView inflates.
 */
package com.media.hvfp.mall.widget.comment

import com.chad.library.adapter.base.loadmore.BaseLoadMoreView

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.media.mall.R

class CommentLoadMoreView : BaseLoadMoreView() {
    override fun getLoadEndView(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_load_end_view)
    }

    override fun getLoadComplete(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_load_complete_view)
    }

    override fun getLoadingView(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_loading_view)
    }

    override fun getLoadFailView(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_load_fail_view)
    }

    /**
     * Inflates with attachToRoot false because the RecyclerView adds the returned view itself;
     * parent is passed only so that the layout params get resolved.
     */
    override fun getRootView(parent: ViewGroup): View {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.view_comment_load_more,parent,false)
        return view
    }
}
