/*
 * Shows video subject search results in a two-column staggered grid and pages through them. A
 * caller passes a keyword and subject type to search, which stores both, resets to page 1 unless
 * loading more, and asks SearchAllDataVM for that page. Results come back through subjectFlow and
 * go to LoadMoreController, whose load-more callback calls search again with the stored values.
 * initView must run before search, because it creates loadMoreData and looks up the reflected
 * methods. Tapping a card opens VideoSubjectActivity for that subject.
 */
package com.media.hvfp.mall.search.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.media.mall.R
import com.media.hvfp.mall.databinding.FragmentImageTextSubjectBinding
import com.media.hvfp.mall.databinding.LayoutEmptySendSubjectBinding
import com.media.hvfp.mall.entity.SubjectEntity
import com.media.hvfp.mall.player.VideoSubjectActivity
import com.media.hvfp.mall.search.adapter.SearchSubjectAdapter
import com.media.hvfp.mall.search.vm.SearchAllDataVM
import dagger.hilt.android.AndroidEntryPoint
import java.lang.reflect.Method
import loadmore2.LoadMoreController
import org.almenex.hvfp.base.ext.collectLastWithLifecycle

/**
 * 视频专题搜索结果页面
 */
@AndroidEntryPoint
class SearchVideoSubjectFragment : Hilt_SearchVideoSubjectFragment<SearchAllDataVM, FragmentImageTextSubjectBinding>() {

    /**
     * 标签类型
     */
    private var subjectType = ""
    /**
     * Kept so that the load-more callback can repeat the last query.
     */
    private var keyWords = ""

    companion object {
        /**
         * Puts the given int into the arguments under the key "type".
         */
        fun newInstance(type: Int): SearchVideoSubjectFragment {
            val fragment = SearchVideoSubjectFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun createBinding(inflater: LayoutInflater): FragmentImageTextSubjectBinding = FragmentImageTextSubjectBinding.inflate(inflater)

    override val viewModel: SearchAllDataVM by viewModels()

    private val mAdapter by lazy { SearchSubjectAdapter(R.layout.rv_item_sreach) }

    fun search(keyWords: String, subjectType: String, loadMore: Boolean) {
        this.keyWords = keyWords
        this.subjectType = subjectType
        // Both values are stored before this check, so an empty keyword sends no request now, and
        // a later load-more also sends none.
        if (keyWords == "") {
            return
        }
        // A new search starts from page 1. A load-more keeps whatever page the controller
        // currently holds.
        if (!loadMore) {
            loadMoreData.page = 1
        }
        viewModel.searchVideoSubject(keyWords, subjectType, loadMoreData.page, loadMoreData.pageSize)
    }

    override fun loadData() {

    }

    override fun initView() {
        val manager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        binding.rvSubject.layoutManager = manager
        binding.rvSubject.itemAnimator = null
        binding.rvSubject.adapter = mAdapter
        //通过反射获取这两个非公开方法
        mCheckForGapMethod = StaggeredGridLayoutManager::class.java.getDeclaredMethod("checkForGaps")
        mMarkItemDecorInsetsDirtyMethod = RecyclerView::class.java.getDeclaredMethod("markItemDecorInsetsDirty")
        mCheckForGapMethod.setAccessible(true)
        mMarkItemDecorInsetsDirtyMethod.setAccessible(true)
        binding.rvSubject.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                //利用反射调用checkForGaps方法
                val hasGaps = mCheckForGapMethod.invoke(binding.rvSubject.getLayoutManager()) as Boolean
                if (hasGaps) {
                    //通知重新测量item
                    mMarkItemDecorInsetsDirtyMethod.invoke(binding.rvSubject)
                }
            }
        })
        mAdapter.setOnItemClickListener { _, _, position ->
            startActivity(
                Intent(context, VideoSubjectActivity::class.java)
                    .putExtras(bundleOf("subjectId" to (mAdapter.data[position]).id, "page_in" to 1))
            )
        }
        // Built only after the adapter is attached. The listener's search call reads keyWords and
        // subjectType when it runs, not when it is set.
        loadMoreData = LoadMoreController<SubjectEntity>(mAdapter)
        loadMoreData.setLoadMoreListener { search(keyWords, subjectType, true) }
        viewModel.subjectFlow.collectLastWithLifecycle(lifecycle) { page ->
            if (page.list.size <= 0) {
                val emptyBinding = LayoutEmptySendSubjectBinding.inflate(LayoutInflater.from(appContext))
                emptyBinding.content.text = "暂无相关内容"
                emptyBinding.image.setImageResource(R.drawable.ic_search_empty)
                mAdapter.setEmptyView(emptyBinding.root)
            }
            loadMoreData.setData(page.list)
        }

    }

    /**
     * These are assigned in initView, and reading them before that throws.
     */
    private lateinit var mCheckForGapMethod: Method
    private lateinit var mMarkItemDecorInsetsDirtyMethod: Method
    private lateinit var loadMoreData: LoadMoreController<SubjectEntity>

}
