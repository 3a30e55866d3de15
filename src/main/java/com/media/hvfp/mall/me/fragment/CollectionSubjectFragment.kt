/*
 * Shows the user's collected subjects in a three-column grid and pages through them with a
 * LoadMoreController that wraps the adapter. initView sets up the grid, click navigation and three
 * flows. Each page emitted by the view model's subjectPages is handed to the controller. An
 * app-wide collection event or a kind-1 event from the parent container resets the controller to
 * page 1 and fetches again. requestData is the single fetch entry and reads the controller's page
 * and pageSize, so it must not run before initView assigns the lateinit loadMoreData.
 */
package com.media.hvfp.mall.me.fragment

import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.media.mall.R
import com.media.hvfp.mall.app.AppViewModel
import com.media.hvfp.mall.databinding.FragmentCollectionSubjectBinding
import com.media.hvfp.mall.databinding.LayoutEmptySendSubjectBinding
import com.media.hvfp.mall.entity.SubjectEntity
import com.media.hvfp.mall.entity.consumer.CollectionEventType
import com.media.hvfp.mall.local.activity.LocalImageActivity
import com.media.hvfp.mall.me.adapter.CollectionSubjectAdapter
import com.media.hvfp.mall.me.viewmodel.CollectionContainerVM
import com.media.hvfp.mall.me.viewmodel.CollectionSubjectVM
import com.media.hvfp.mall.player.VideoSubjectActivity
import com.media.hvfp.mall.widget.RecycleGridDivider
import dagger.hilt.android.AndroidEntryPoint
import loadmore2.LoadMoreController
import logging.Logger
import org.almenex.hvfp.base.ext.collectLastWithLifecycle
import org.almenex.hvfp.base.ext.collectWithLifecycle
import com.media.hvfp.mall.ext.globalViewModels

@AndroidEntryPoint
class CollectionSubjectFragment :
    Hilt_CollectionSubjectFragment<CollectionSubjectVM, FragmentCollectionSubjectBinding>() {
    override val viewModel: CollectionSubjectVM get() = subjectViewModel
    override fun createBinding(inflater: LayoutInflater) =
        FragmentCollectionSubjectBinding.inflate(inflater)

    private val appViewModel: AppViewModel by globalViewModels()
    /**
     * Scoped to the parent fragment, so this fragment shares the container's view model and its
     * events; requireParentFragment throws if there is no parent fragment.
     */
    private val parentViewModel: CollectionContainerVM by viewModels(
        ownerProducer = { requireParentFragment() }
    )
    private val subjectViewModel: CollectionSubjectVM by viewModels()

    /**
     * Defaults to 1 and is overwritten from the arguments in initView; requestData only fetches
     * when this is 1.
     */
    var type = 1

    companion object {
        /**
         * Stores the type under "type", the key initView reads back.
         */
        fun newInstance(type: Int): CollectionSubjectFragment {
            val fragment = CollectionSubjectFragment()
            val args = Bundle()
            args.putInt("type", type)
            fragment.arguments = args
            return fragment
        }
    }


    override fun loadData() {
        requestData()
    }

    private val mAdapter: CollectionSubjectAdapter by lazy {
        CollectionSubjectAdapter(
            mContext = appContext,
            layoutInt = R.layout.rv_item_collection_subject
        )
    }
    private lateinit var loadMoreData: LoadMoreController<SubjectEntity>

    override fun initView() {
        // The fallback of 1 applies only when arguments is null; a bundle without "type" yields 0,
        // and requestData then fetches nothing.
        type = arguments?.getInt("type") ?: 1
        binding.recyclerView.layoutManager = GridLayoutManager(appContext, 3)
        // The 2 dp spacing is converted with the system display metrics, so a density of 3.0 gives
        // 6 px.
        binding.recyclerView.addItemDecoration(
            RecycleGridDivider(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    2f, Resources.getSystem().displayMetrics
                ).toInt()
            )
        )
        binding.recyclerView.adapter = mAdapter
        // Both branches send the same extras, the subject id and page_in 1, and differ only in the
        // target activity.
        mAdapter.setOnItemClickListener { adapter, _, position ->
            val data: SubjectEntity = mAdapter.data[position]
            // Subject type 20 opens the local image viewer, all others the video player
            if (data.subjectType == 20) {
                val bundle = bundleOf(
                    Pair("subjectId", data.id),
                    Pair("page_in", 1),
                )
                startActivity(
                    Intent(context, LocalImageActivity::class.java)
                        .putExtras(bundle)
                )
            } else {
                val bundle = bundleOf(
                    Pair("subjectId", data.id),
                    Pair("page_in", 1),
                )
                startActivity(
                    Intent(context, VideoSubjectActivity::class.java)
                        .putExtras(bundle)
                )
            }
        }
        // The load-more listener calls requestData, which reads the controller's current page and
        // pageSize.
        loadMoreData = LoadMoreController(mAdapter)
        loadMoreData.setLoadMoreListener {
            requestData()
        }
        LayoutEmptySendSubjectBinding
            .inflate(LayoutInflater.from(appContext))
            .also { view ->
                view.content.text = "暂无视频"
                // The empty view is the single binding inflated above and is attached only when a
                // page arrives with no items; the list is passed to the controller either way.
                subjectViewModel.subjectPages.collectLastWithLifecycle(lifecycle) {
                    Logger.log("meCollectionSubjectFlow", "刷新我收藏的主题")
                    if (it.list.size <= 0) {
                        mAdapter.setEmptyView(view.root)
                    }
                    loadMoreData.updateData(it.list)
                }
            }
        appViewModel.refreshCollectionEvents.collectLastWithLifecycle(lifecycle) {
            when (it.type) {
                CollectionEventType.CollectionVideo -> {
                    // Resets to the first page so the list is reloaded from the start after a
                    // video is collected or uncollected.
                    loadMoreData.page = 1
                    requestData()
                }

                else -> {

                }
            }
        }
        parentViewModel.events.collectWithLifecycle(lifecycle) { event ->
            when (event.kind) {
                1 -> {
                    Logger.log("myPageEventFlow", "下拉刷新刷新我收藏的主题页面：" + event.kind)
                    loadMoreData.page = 1
                    // Unlike the collection-event branch, this also clears the loading flag before
                    // requesting.
                    loadMoreData.loading = false
                    requestData()
                }

                else -> {
                }
            }
        }
    }

    fun requestData() {
        when (type) {
            1 -> {
                subjectViewModel.getCollectionSubjectData(loadMoreData.page, loadMoreData.pageSize)
            }
        }
    }
}
