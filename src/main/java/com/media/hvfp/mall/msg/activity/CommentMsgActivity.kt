/*
 * Shows a paged list of comment messages in a vertical RecyclerView. initData asks the view model
 * for the first page. Each result arrives on commentMsgFlow, which is collected with the activity
 * lifecycle, and is handed to the load-more controller. That controller's listener asks for later
 * pages using its own page and pageSize. loadComments reads the lateinit loadMoreData, so
 * initViews must assign it before initData runs.
 */
package com.media.hvfp.mall.msg.activity

import android.os.Bundle
import androidx.activity.viewModels
import com.media.mall.R
import com.media.hvfp.mall.databinding.ActivityCommentMsgBinding
import com.media.hvfp.mall.entity.SubjectCommentMsgEntity
import com.media.hvfp.mall.msg.adapter.SubjectCommentMsgAdapter
import com.media.hvfp.mall.msg.vm.SubjectMsgVM
import dagger.hilt.android.AndroidEntryPoint
import loadmore2.LoadMoreController
import org.almenex.hvfp.base.ext.collectWithLifecycle

@AndroidEntryPoint
class CommentMsgActivity :
    Hilt_CommentMsgActivity<SubjectMsgVM, ActivityCommentMsgBinding>() {

    override val viewModel: SubjectMsgVM by viewModels()

    /**
     * Created lazily, on first use in initViews.
     */
    private val mAdapter by lazy {
        SubjectCommentMsgAdapter(R.layout.layout_item_subject_comment_msg)
    }

    private lateinit var loadMoreData: LoadMoreController<SubjectCommentMsgEntity>


    override fun createBinding(): ActivityCommentMsgBinding {
        return ActivityCommentMsgBinding.inflate(inflater)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        showContentView()
        setTitleText("评论")
        binding.rvMsg.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(
            context,
            androidx.recyclerview.widget.LinearLayoutManager.VERTICAL,
            false
        )
        mAdapter.loadMoreModule.isEnableLoadMore = true


        binding.rvMsg.adapter = mAdapter

        // The controller wraps the same adapter that is attached to the RecyclerView, so the pages
        // it receives fill this list.
        loadMoreData = LoadMoreController(mAdapter).apply {
            setLoadMoreListener {
                loadComments()
            }
        }


        viewModel.commentMsgFlow.collectWithLifecycle(lifecycle) {
            // During a load-more, every page goes to the controller, even an empty one. Otherwise,
            // for example on a first response with 0 items, the empty state is shown instead of
            // the list.
            if (loadMoreData.loading) {
                loadMoreData.setData(it.list)
            } else {
                if (it.list.size > 0) {
                    loadMoreData.setData(it.list)
                    hideLoading()
                } else {
                    showLoading()
                    showEmpty("暂无评论消息", R.drawable.ic_empty_content)
                }
            }
        }

    }

    private fun loadComments() {
        // Paging state comes from the controller, so each request uses its current page and
        // pageSize.
        viewModel.commentMessage(loadMoreData.page, loadMoreData.pageSize)
    }

    override fun initData() {
        loadComments()
    }

}
