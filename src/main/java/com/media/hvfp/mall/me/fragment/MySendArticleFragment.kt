/*
 * Shows the signed-in user's published subjects in a three-column grid, loading them a page at a
 * time. A LoadMoreController owns the page number and feeds each result from the view model's
 * articleSubjects flow into the adapter. loadData reads that controller, so initView must run
 * first. The parent fragment's container view model can reset paging through its event flow.
 * Tapping an item opens one of two activities, depending on the item's subjectType.
 */
package com.media.hvfp.mall.me.fragment

import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.GridLayoutManager
import com.media.hvfp.mall.databinding.FragmentMySendPieceBinding
import com.media.hvfp.mall.databinding.LayoutEmptySendSubjectBinding
import com.media.hvfp.mall.entity.SubjectEntity
import com.media.hvfp.mall.ext.app
import com.media.hvfp.mall.ext.runIfLoggedIn
import com.media.hvfp.mall.ext.setDebounceClickListener
import com.media.hvfp.mall.local.activity.LocalImageActivity
import com.media.hvfp.mall.me.viewmodel.MySendPieceContainerVM
import com.media.hvfp.mall.me.viewmodel.MySendPieceVM
import com.media.hvfp.mall.player.VideoSubjectActivity
import com.media.hvfp.mall.widget.RecycleGridDivider
import com.media.mall.AppResources
import com.media.hvfp.mall.app.AppViewModel
import dagger.hilt.android.AndroidEntryPoint
import loadmore2.LoadMoreController
import org.almenex.hvfp.base.ext.getApplicationViewModelStore
import org.almenex.hvfp.base.ext.collectDisWithLifecycle
import org.almenex.hvfp.base.ext.collectWithLifecycle
import logging.Logger

@AndroidEntryPoint
class MySendArticleFragment : Hilt_MySendArticleFragment<MySendPieceVM, FragmentMySendPieceBinding>() {
    companion object {

        /**
         * Stores type and pageIn in the arguments bundle, with pageIn defaulting to 0, so the
         * values survive the fragment being recreated.
         */
        fun newInstance(type: Int, pageIn: Int = 0): MySendArticleFragment {
            val fragment = MySendArticleFragment()
            val args = Bundle()
            args.putInt("type", type)
            args.putInt("pageIn", pageIn)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Built on first access, which happens when initView assigns it to the RecyclerView and wraps
     * it in the load-more controller.
     */
    private val adapter by lazy {
        MySendArticleAdapter(
            appContext,
            AppResources.Layout2.rv_item_my_article_piece
        )
    }
    /**
     * Inflated in initEmptyView and handed to the adapter as its empty view when a result comes
     * back with no items.
     */
    private lateinit var emptyView: LayoutEmptySendSubjectBinding
    /**
     * Assigned in initView. Calling loadData or onRefresh before then throws, because loadData
     * reads the page number from this controller.
     */
    private lateinit var loadMoreData: LoadMoreController<SubjectEntity>

    // App-wide view model kept in the global view model store
    private val appViewModel: AppViewModel by ViewModelLazy(
        AppViewModel::class,
        { getApplicationViewModelStore() },
        { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras }
    )
    /**
     * Scoped to the parent fragment so the sibling fragments under it share one instance. If this
     * fragment is not hosted inside another fragment, first access throws IllegalStateException.
     */
    private val containerViewModel: MySendPieceContainerVM by viewModels({ requireParentFragment() })

    override fun createBinding(inflater: LayoutInflater): FragmentMySendPieceBinding {
        return FragmentMySendPieceBinding.inflate(inflater)
    }

    override val viewModel: MySendPieceVM by viewModels()

    /**
     * Once the user is logged in, the empty-state button stores the current time on the app-wide
     * view model. The text gets a blue-highlighted call-to-action when there is no user info or
     * when merchantType contains 1 or 2. Any other signed-in user sees a different notice instead.
     */
    private fun initEmptyView() {
        emptyView = LayoutEmptySendSubjectBinding.inflate(LayoutInflater.from(appContext))
        emptyView.button.setDebounceClickListener {
            runIfLoggedIn {
                appViewModel.setSendTime(System.currentTimeMillis())
            }
        }
        app.userInfo?.let {
            if (it.merchantType.contains(1) || it.merchantType.contains(2)) {
                emptyView.content.text = buildSpannedString {
                    append("暂无视频内容")
                    append("\n")
                    color(ContextCompat.getColor(appContext, AppResources.Color2.blue_100)) {
                        append("立即发布")
                    }
                    append("你的精彩时刻吧～")
                }
            } else {
                emptyView.content.text = "您不是推荐官，暂无发布权限哦～"
            }
        } ?: run {
            emptyView.content.text = buildSpannedString {
                append("暂无视频内容")
                append("\n")
                color(ContextCompat.getColor(appContext, AppResources.Color2.blue_100)) {
                    append("立即发布")
                }
                append("你的精彩时刻吧～")
            }
        }
    }

    override fun initView() {
        // The spacing is 2dp converted with the system display metrics and truncated by toInt, so
        // a density of 2.75 gives 5.5, which becomes 5px.
        binding.recyclerView.layoutManager = GridLayoutManager(appContext, 3)
        binding.recyclerView.addItemDecoration(
            RecycleGridDivider(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    2f,
                    Resources.getSystem().displayMetrics
                ).toInt()
            )
        )
        binding.recyclerView.adapter = adapter
        // Items with subjectType 20 open LocalImageActivity, and every other value opens
        // VideoSubjectActivity. Both intents pass the subject id and a page_in of 1.
        adapter.setOnItemClickListener { adapter, view, position ->
            val article = adapter.data[position] as SubjectEntity
            if (article.subjectType == 20) {
                startActivity(
                    Intent(context, LocalImageActivity::class.java)
                        .putExtras(
                            bundleOf(
                                "subjectId" to article.id,
                                "page_in" to 1,
                            )
                        )
                )
            } else {
                startActivity(
                    Intent(context, VideoSubjectActivity::class.java).putExtras(
                        bundleOf(
                            "subjectId" to article.id,
                            "page_in" to 1,
                        )
                    )
                )
            }
        }
        loadMoreData = LoadMoreController(adapter)
        // Each load-more request re-runs loadData with whatever page and pageSize the controller
        // currently holds.
        loadMoreData.setLoadMoreListener { onRefresh() }

        initEmptyView()

        val flow = viewModel.articleSubjects

        flow.collectWithLifecycle(lifecycle) {
            Logger.e("meSubjectFlow", "刷新我文章发布的作品页面")
            // The empty view is attached only when the list comes back empty. The list still goes
            // to updateData either way.
            if (it.list.size <= 0){
                adapter.setEmptyView(emptyView.root)
            }
            loadMoreData.updateData(it.list)
        }

        containerViewModel.eventFlow.collectDisWithLifecycle(
            lifecycle
        ) {
            // Kind 0 resets paging to page 1 and re-enables load-more before fetching, so a
            // refresh begins from the first page. Every other kind is ignored.
            if (it.kind == 0){
                loadMoreData.page = 1
                loadMoreData.setEnableLoadMore(true)
                loadData()
            }
        }
    }

    private fun onRefresh() {
        loadData()
    }

    override fun loadData() {
        // The first argument is always 20. Page and pageSize come from the load-more controller.
        viewModel.getMyArticleSubjectData(20, loadMoreData.page, loadMoreData.pageSize)
    }
}
