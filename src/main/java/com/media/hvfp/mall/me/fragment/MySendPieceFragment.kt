/*
 * Shows the signed-in user's published items in a three-column paged grid. MySendPieceVM fetches
 * the pages and publishes them through articleLoadState, which feeds a LoadMoreController wrapped
 * around the adapter. The parent fragment's MySendPieceContainerVM sends events that restart
 * paging from page 1. initView must run before any loadData call, because it creates the
 * controller that loadData reads its page values from.
 */
package com.media.hvfp.mall.me.fragment

import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.media.mall.AppResources
import com.media.hvfp.mall.app.AppViewModel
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
import dagger.hilt.android.AndroidEntryPoint
import logging.Logger
import loadmore2.LoadMoreController
import org.almenex.hvfp.base.ext.collectDisWithLifecycle
import org.almenex.hvfp.base.ext.collectLastWithLifecycle
import com.media.hvfp.mall.ext.globalViewModels

@AndroidEntryPoint
class MySendPieceFragment :
    Hilt_MySendPieceFragment<MySendPieceVM, FragmentMySendPieceBinding>() {

    companion object {
        /**
         * Stores both values in the fragment's arguments bundle under the keys "type" and
         * "pageIn", so they survive fragment re-creation.
         */
        fun newInstance(type: Int, pageIn: Int = 0) =
            MySendPieceFragment().apply {
                arguments = Bundle().apply {
                    putInt("type", type)
                    putInt("pageIn", pageIn)
                }
            }
    }

    private val appViewModel by globalViewModels<AppViewModel>()

    /**
     * Scoped to requireParentFragment(), so this fragment must sit inside a parent fragment. It
     * shares one container instance with its sibling fragments.
     */
    private val containerViewModel by viewModels<MySendPieceContainerVM>({ requireParentFragment() })

    override val viewModel: MySendPieceVM by viewModels()

    private val adapter by lazy { MySendPieceAdapter(appContext, AppResources.Layout2.rv_item_my_piece) }

    /**
     * Set in initView. Reading it earlier, for example in loadData, throws because it is lateinit.
     */
    private lateinit var loadMoreData: LoadMoreController<SubjectEntity>
    private lateinit var emptyView: LayoutEmptySendSubjectBinding

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Uses this.adapter because the adapter parameter hides the field. position indexes
        // directly into the adapter's data list.
        val subject = this.adapter.data[position]
        // Subject type 20 opens the local image viewer, everything else the video player
        if (subject.subjectType == 20){
            startActivity(
                Intent(context, LocalImageActivity::class.java).putExtras(
                    bundleOf(
                        "subjectId" to subject.id,
                        "page_in" to 1))
            )
        }else{
            startActivity(
                Intent(context, VideoSubjectActivity::class.java).putExtras(
                    bundleOf(
                        "subjectId" to subject.id,
                        "page_in" to 1))
            )
        }
    }

    private fun initEmptyView() {
        // Inflated once per initView with no parent. The adapter shows the same view each time the
        // loaded list is empty.
        emptyView = LayoutEmptySendSubjectBinding.inflate(LayoutInflater.from(appContext))
        emptyView.button.setDebounceClickListener {
            // The send time is recorded on the app-wide view model only when the user is logged
            // in.
            runIfLoggedIn {
                appViewModel.setSendTime(System.currentTimeMillis())
            }
        }
        val userInfo = app.userInfo
        if (userInfo != null) {
            // A user whose merchantType contains 1 or 2 gets the colored publish prompt. Any other
            // logged-in user gets the no-permission text instead.
            if (userInfo.merchantType.contains(1) || userInfo.merchantType.contains(2)) {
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
        } else {
            // A null userInfo, meaning no user record, gets the same publish prompt as a
            // qualifying merchant.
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

    override fun createBinding(inflater: LayoutInflater) =
        FragmentMySendPieceBinding.inflate(inflater)

    override fun initView() {
        binding.recyclerView.layoutManager = GridLayoutManager(appContext, 3)
        // The spacing is 2dp converted to pixels with the system display metrics. For example, at
        // density 3.0 that gives 6px.
        binding.recyclerView.addItemDecoration(
            RecycleGridDivider(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    2f, Resources.getSystem().displayMetrics
                ).toInt()
            )
        )
        binding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener(::onItemClick)
        loadMoreData = LoadMoreController(adapter)
        // The controller calls loadData whenever it wants the next page.
        loadMoreData.setLoadMoreListener { loadData() }
        initEmptyView()

        viewModel.articleLoadState.collectLastWithLifecycle(lifecycle) { loadState ->
            Logger.log("meSubjectFlow", "刷新我发布的作品页面")
            // The empty view is attached only when a load returns no items. A non-empty list still
            // goes to updateData.
            if (loadState.list.size <= 0) {
                adapter.setEmptyView(emptyView.root)
            }
            loadMoreData.updateData(loadState.list)
        }
        containerViewModel.eventFlow.collectDisWithLifecycle(lifecycle) { event ->
            // Reload from the first page
            if (event.kind == 0) {
                // Resetting the page and clearing the loading flag lets the controller accept a
                // fresh first-page request, even while an earlier load is still in progress.
                loadMoreData.page = 1
                loadMoreData.loading = false
                loadData()
            }
        }
    }

    override fun loadData() {
        // Requests the controller's current page at its configured pageSize. The result arrives
        // later through articleLoadState.
        viewModel.getMyVideoSubjectData(10, loadMoreData.page, loadMoreData.pageSize)
    }
}
