/*
 * Shows keyword search results for subjects in a two-column staggered grid and opens a detail
 * screen when an item is tapped. Each of the three search methods stores the current keyword and
 * subject type, goes back to page 1 unless it is loading more, and asks the view model for one
 * page. Results arrive through the view model's state flow and are handed to the paging
 * controller. That controller is created in initView, so any search with a non-empty keyword must
 * run after initView.
 */
package com.media.hvfp.mall.search.fragment

import androidx.lifecycle.Lifecycle
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.media.mall.AppResources
import com.media.hvfp.mall.app.AppViewModel
import com.media.hvfp.mall.databinding.FragmentSendSubjectBinding
import com.media.hvfp.mall.databinding.LayoutEmptySendSubjectBinding
import com.media.hvfp.mall.entity.SubjectEntity
import com.media.hvfp.mall.local.activity.LocalImageActivity
import com.media.hvfp.mall.player.VideoSubjectActivity
import com.media.hvfp.mall.search.adapter.SearchSubjectAdapter
import com.media.hvfp.mall.search.vm.SearchAllDataVM
import dagger.hilt.android.AndroidEntryPoint
import logging.Logger
import loadmore2.LoadMoreController
import org.almenex.hvfp.base.ext.collectWithLifecycle
import org.almenex.hvfp.base.ext.getApplicationViewModelStore
import java.lang.reflect.Method

@AndroidEntryPoint
class SearchSubjectFragment : Hilt_SearchSubjectFragment<SearchAllDataVM, FragmentSendSubjectBinding>() {

    companion object {
        /**
         * Stores the value under the "type" argument key. Nothing shown here reads it back.
         */
        fun newInstance(type: Int): SearchSubjectFragment {
            val fragment = SearchSubjectFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    // Shared view model kept in the application-wide ViewModelStore
    private val appViewModel: AppViewModel by ViewModelLazy(
        AppViewModel::class,
        { getApplicationViewModelStore() },
        { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras }
    )
    /**
     * Both reflected methods are looked up in initView and called from the scroll listener.
     */
    private lateinit var mCheckForGapMethod: Method
    private lateinit var mMarkItemDecorInsetsDirtyMethod: Method
    private lateinit var loadMoreData: LoadMoreController<SubjectEntity>

    /**
     * An empty subjectType marks a plain keyword search, and load-more only fetches another page
     * in that case.
     */
    private var subjectType = ""
    private var keyWords = ""
    private val mAdapter: SearchSubjectAdapter by lazy {
        SearchSubjectAdapter(AppResources.Layout2.rv_item_sreach)
    }

    override val viewModel: SearchAllDataVM by viewModels()

    override fun createBinding(inflater: LayoutInflater): FragmentSendSubjectBinding {
        return FragmentSendSubjectBinding.inflate(inflater)
    }

    /**
     * Clears subjectType so that later load-more calls continue this search. An empty keyword is
     * stored but sends no request. A fresh search (loadMore false) resets to page 1. Otherwise the
     * controller's current page is requested, for example page 3 with the controller's page size.
     */
    fun search(keyWords: String, loadMore: Boolean) {
        this.keyWords = keyWords
        this.subjectType = ""
        if (keyWords == "") {
            return
        }
        if (!loadMore) {
            loadMoreData.page = 1
        }
        viewModel.searchSubject(keyWords, loadMoreData.page, loadMoreData.pageSize)
    }

    fun reset() {
    }

    /**
     * Follows the same paging rules as search but requests video subjects filtered by subjectType.
     * Because subjectType is then non-empty, load-more fetches no further pages for these results.
     */
    fun searchBySubjectType(keyWords: String, subjectType: String, loadMore: Boolean) {
        this.keyWords = keyWords
        this.subjectType = subjectType
        if (keyWords == "") {
            return
        }
        if (!loadMore) {
            loadMoreData.page = 1
        }
        viewModel.searchVideoSubject(keyWords, subjectType, loadMoreData.page, loadMoreData.pageSize)
    }

    /**
     * Logs how many items the adapter holds, then requests image-text subjects filtered by
     * subjectType under the same paging rules.
     */
    fun searchAndLogAdapter(keyWords: String, subjectType: String, loadMore: Boolean) {
        this.keyWords = keyWords
        this.subjectType = subjectType
        if (keyWords == "") {
            return
        }
        if (!loadMore) {
            loadMoreData.page = 1
        }
        Logger.log("mAdapter", "mAdapter:${mAdapter.data.size}")
        viewModel.searchImageTextSubject(keyWords, subjectType, loadMoreData.page, loadMoreData.pageSize)
    }

    override fun loadData() {
    }

    override fun initView() {
        binding.recyclerView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.adapter = mAdapter
        // Hidden methods used to repair staggered grid gaps while scrolling
        mCheckForGapMethod = StaggeredGridLayoutManager::class.java.getDeclaredMethod("checkForGaps")
        mMarkItemDecorInsetsDirtyMethod = RecyclerView::class.java.getDeclaredMethod("markItemDecorInsetsDirty")
        // Making the methods accessible lets these non-public members be invoked.
        // getDeclaredMethod above throws NoSuchMethodException if a class lacks the method.
        mCheckForGapMethod.isAccessible = true
        mMarkItemDecorInsetsDirtyMethod.isAccessible = true
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // When checkForGaps returns true, the decoration insets are marked dirty so the
                // next layout recomputes them.
                if (mCheckForGapMethod.invoke(binding.recyclerView.layoutManager) as Boolean) {
                    mMarkItemDecorInsetsDirtyMethod.invoke(binding.recyclerView)
                }
            }
        })
        // Holds the page number and page size that every search call reads, so it must exist
        // before any search request is made.
        loadMoreData = LoadMoreController(mAdapter)
        loadMoreData.setLoadMoreListener {
            if (subjectType == "") {
                search(keyWords, true)
            }
        }
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val item = mAdapter.data[position]
            // Subject type 20 opens the local image screen, and any other type opens the video
            // subject screen. Both screens receive the item id as "subjectId".
            if (item.subjectType == 20) {
                val intent = Intent(context, LocalImageActivity::class.java)
                intent.putExtras(bundleOf("subjectId" to item.id))
                startActivity(intent)
            } else {
                val intent = Intent(context, VideoSubjectActivity::class.java)
                intent.putExtras(bundleOf("subjectId" to item.id))
                startActivity(intent)
            }
        }
        // Collects only while the fragment is at least STARTED. An empty list installs an empty
        // view with a message and an image. In every case the list is then passed to the paging
        // controller.
        viewModel.stateFlow.collectWithLifecycle(lifecycle, Lifecycle.State.STARTED) {
            if (it.list.size <= 0) {
                val empty = LayoutEmptySendSubjectBinding.inflate(LayoutInflater.from(mContext))
                empty.content.setText("暂无相关内容")
                empty.image.setImageResource(AppResources.Drawable2.ic_search_empty)
                mAdapter.setEmptyView(empty.root)
            }
            loadMoreData.setData(it.list)
        }
    }
}
