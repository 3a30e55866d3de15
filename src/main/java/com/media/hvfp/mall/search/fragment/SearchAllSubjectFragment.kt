/*
 * Shows subject search results in a two-column staggered grid and lets the user open each one. A
 * caller passes keywords to searchSubjects, which asks the view model for a page of results. The
 * collector set up in initView hands each emitted list to a LoadMoreController, which fills the
 * adapter and triggers follow-up pages through its listener. initView must run before
 * searchSubjects is called with a non-empty keyword, because loadMoreData is only assigned there.
 */
package com.media.hvfp.mall.search.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.media.mall.R
import com.media.hvfp.mall.databinding.FragmentSendSubjectBinding
import com.media.hvfp.mall.databinding.LayoutEmptySendSubjectBinding
import com.media.hvfp.mall.app.AppViewModel
import com.media.hvfp.mall.entity.SubjectEntity
import com.media.hvfp.mall.local.activity.LocalImageActivity
import com.media.hvfp.mall.player.VideoSubjectActivity
import com.media.hvfp.mall.search.adapter.SearchSubjectAdapter
import com.media.hvfp.mall.search.vm.SearchAllDataVM
import dagger.hilt.android.AndroidEntryPoint
import loadmore2.LoadMoreController
import org.almenex.hvfp.base.ext.collectLastWithLifecycle
import org.almenex.hvfp.base.ext.getApplicationViewModelStore
import java.lang.reflect.Method

@AndroidEntryPoint
class SearchAllSubjectFragment: Hilt_SearchAllSubjectFragment<SearchAllDataVM, FragmentSendSubjectBinding>() {
    companion object FragmentFactory {
        /**
         * Stores the given type in the fragment arguments under the key "type".
         */
        fun newInstance(type: Int): SearchAllSubjectFragment {
            val fragment = SearchAllSubjectFragment()
            val bundle = Bundle()
            bundle.putInt("type",type)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Both Method fields hold private framework methods, looked up once in initView and called on
     * every scroll.
     */
    private lateinit var mMarkItemDecorInsetsDirtyMethod: Method
    private lateinit var mCheckForGapMethod: Method
    private lateinit var loadMoreData: LoadMoreController<SubjectEntity>

    private val mAdapter by lazy {
        SearchSubjectAdapter(R.layout.rv_item_sreach)
    }

    // 使用应用级 ViewModelStore 共享的 AppViewModel
    private val appViewModel: AppViewModel by ViewModelLazy(
        AppViewModel::class,
        { getApplicationViewModelStore() },
        { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras }
    )
    /**
     * currentKeyWords keeps the last query so that load-more requests repeat it. A load-more
     * request only goes out while pendingKeyWords is empty.
     */
    private var pendingKeyWords="";
    private var currentKeyWords="";
    fun searchSubjects(keyWords: String,loadMore: Boolean){
        currentKeyWords = keyWords
        pendingKeyWords=""
        // currentKeyWords is updated even for an empty query, so a later load-more call also ends
        // here and makes no request.
        if(keyWords==""){
            return
        }

        // A fresh search restarts at page 1. A load-more keeps whatever page the controller
        // currently holds.
        if(loadMore==false){
            loadMoreData.page = 1
        }
        viewModel.searchSubject(keyWords, loadMoreData.page,loadMoreData.pageSize)
    }
    override fun createBinding(inflater: LayoutInflater): FragmentSendSubjectBinding {
        return FragmentSendSubjectBinding.inflate(inflater)
    }

    /**
     * The view model is scoped to this fragment, unlike appViewModel, which lives in the
     * application-wide store.
     */
    override val viewModel get() = searchViewModel

    private val searchViewModel: SearchAllDataVM by viewModels()

    override fun initView() {
        val layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        binding.recyclerView.layoutManager = layoutManager

        binding.recyclerView.itemAnimator =null
        binding.recyclerView.adapter = mAdapter
        // 通过反射在滚动时检查瀑布流空隙，有空隙时刷新条目装饰偏移
        mCheckForGapMethod = StaggeredGridLayoutManager::class.java.getDeclaredMethod("checkForGaps")
        mMarkItemDecorInsetsDirtyMethod = RecyclerView::class.java.getDeclaredMethod("markItemDecorInsetsDirty")

        mCheckForGapMethod.setAccessible(true)
        mMarkItemDecorInsetsDirtyMethod.setAccessible(true)
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    if(mCheckForGapMethod.invoke(binding.recyclerView.layoutManager) as Boolean){
                       //有空隙
                        mMarkItemDecorInsetsDirtyMethod.invoke(binding.recyclerView)
                    }
                }
            })
        // The controller wraps mAdapter, so result lists reach the adapter through the controller
        // rather than directly.
        loadMoreData = LoadMoreController<SubjectEntity>(this.mAdapter)
        loadMoreData.setLoadMoreListener{
            if(pendingKeyWords=="")
                searchSubjects(currentKeyWords,true)
        }
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val item = mAdapter.data[position]
            // A subjectType of 20 opens LocalImageActivity. Any other value opens
            // VideoSubjectActivity. Both receive the item's id as "subjectId".
            if(item.subjectType==20){
                startActivity(
                    Intent(
                        context,
                        LocalImageActivity::class.java
                    ).putExtras(
                        bundleOf(
                            "subjectId" to item.id
                        )
                    )
                )
            }else{
                startActivity(
                    Intent(
                        context,
                        VideoSubjectActivity::class.java
                    ).putExtras(
                        bundleOf(
                            "subjectId" to item.id
                        )
                    )
                )
            }

        }
        viewModel.stateFlow.collectLastWithLifecycle(lifecycle) {
            // Each empty emission inflates a new empty view and replaces the previous one on the
            // adapter. The list is still passed to the controller below.
            if ( it.list.isEmpty()) {
                val emptyBinding = LayoutEmptySendSubjectBinding.inflate(LayoutInflater.from(mContext))

                emptyBinding.content.text = "暂无相关内容"
                emptyBinding.image.setImageResource(R.drawable.ic_search_empty)

                mAdapter.setEmptyView(emptyBinding.root)
            }
            loadMoreData.setData(it.list)
        }
    }


    override fun loadData() {

    }

    override fun initData() {

    }
}
