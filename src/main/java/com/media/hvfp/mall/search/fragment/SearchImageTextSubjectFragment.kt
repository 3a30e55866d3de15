/*
 * Shows search results for image-text subjects in a two-column staggered grid. The three-argument
 * loadData stores the query and asks SearchAllDataVM for a page, and each list the view model
 * emits on imageTextFlow goes through LoadMoreController into searchAdapter. The controller's
 * load-more listener calls loadData again with the stored query. Tapping an item opens
 * LocalImageActivity for that subject. initView must run before loadData, because loadMoreData is
 * lateinit and is only assigned there.
 */
package com.media.hvfp.mall.search.fragment

import android.content.Intent
import android.view.LayoutInflater
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.media.mall.AppResources
import com.media.hvfp.mall.databinding.FragmentImageTextSubjectBinding
import com.media.hvfp.mall.databinding.LayoutEmptySendSubjectBinding
import com.media.hvfp.mall.entity.SubjectEntity
import com.media.hvfp.mall.local.activity.LocalImageActivity
import com.media.hvfp.mall.search.adapter.SearchSubjectAdapter
import com.media.hvfp.mall.search.vm.SearchAllDataVM
import dagger.hilt.android.AndroidEntryPoint
import java.lang.reflect.Method
import loadmore2.LoadMoreController
import org.almenex.hvfp.base.ext.collectLastWithLifecycle

@AndroidEntryPoint
class SearchImageTextSubjectFragment : Hilt_SearchImageTextSubjectFragment<SearchAllDataVM, FragmentImageTextSubjectBinding>() {
    companion object {
        fun newInstance(type: Int): SearchImageTextSubjectFragment {
            val fragment = SearchImageTextSubjectFragment()
            fragment.arguments = bundleOf(
                "type" to type
            )
            return fragment
        }
    }

    override val viewModel: SearchAllDataVM by viewModels()
    override fun createBinding(inflater: LayoutInflater): FragmentImageTextSubjectBinding {
        return FragmentImageTextSubjectBinding.inflate(inflater)
    }

    private val searchAdapter: SearchSubjectAdapter by lazy {
        SearchSubjectAdapter(
            AppResources.Layout2.rv_item_sreach,
        )
    }

    /**
     * Nothing is fetched at startup; results appear only after the three-argument loadData is
     * called with a keyword.
     */
    override fun loadData() {

    }
    private lateinit  var checkForGapMethod: Method
    private lateinit  var markItemDecorInsetsDirtyMethod: Method
    /**
     * These hold the last query so the load-more listener can request the next page of the same
     * search.
     */
    private var keyWords = ""
    private var subjectType = ""
    override fun initView() {

        val manager=  StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        binding.rvSubject.layoutManager = manager
        binding.rvSubject.itemAnimator =null
        binding.rvSubject.adapter = searchAdapter
        //反射用来解决瀑布流刷新界面漂移问题
        checkForGapMethod = StaggeredGridLayoutManager::class.java.getDeclaredMethod("checkForGaps",)
        markItemDecorInsetsDirtyMethod = RecyclerView::class.java.getDeclaredMethod("markItemDecorInsetsDirty",)
        checkForGapMethod.isAccessible = true
        markItemDecorInsetsDirtyMethod.isAccessible = true
        binding.rvSubject.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                (checkForGapMethod.invoke(binding.rvSubject.layoutManager) as Boolean).apply {
                    //只要ture就要手动强制刷新
                    if (this) {
                        markItemDecorInsetsDirtyMethod.invoke(binding.rvSubject)
                    }
                }
            }
        })
        // The position indexes searchAdapter.data directly, so it must match the adapter's current
        // list.
        searchAdapter.setOnItemClickListener { _, view, position ->
            startActivity(
                Intent(
                    context,
                    LocalImageActivity::class.java
                ).putExtras(
                    bundleOf(
                        "subjectId" to searchAdapter.data[position].id,
                        "page_in" to 1
                    )
                )
            )
        }

        loadMoreData = LoadMoreController(searchAdapter)
        loadMoreData.setLoadMoreListener {
            loadData(keyWords,subjectType,loadMore = true)
        }
        // collectLastWithLifecycle is given the fragment's lifecycle, so results are collected
        // only while that lifecycle allows.
        viewModel.imageTextFlow.collectLastWithLifecycle(lifecycle) {

            // On an empty result, a fresh empty view is inflated and set each time. The list still
            // goes to the controller so its paging state is updated.
            if (it.list.size <= 0) {
                val viewBinding =
                    LayoutEmptySendSubjectBinding.inflate(LayoutInflater.from(mContext))
                viewBinding.content.text = "暂无相关内容"
                viewBinding.image.setImageResource(
                    AppResources.Drawable2.ic_search_empty,
                )
                searchAdapter.setEmptyView(viewBinding.root)
            }
            loadMoreData.setData(it.list)
        }
    }

    private lateinit var loadMoreData: LoadMoreController<SubjectEntity>

    //搜索加载
     fun loadData(keyWords :String,subjectType :String ,loadMore:Boolean){
         this@SearchImageTextSubjectFragment.keyWords = keyWords
         this@SearchImageTextSubjectFragment.subjectType = subjectType
         // The query is stored before this check, so after an empty keyword the load-more listener
         // also does nothing.
         if(keyWords ==""){
             return
         }
        // A new search restarts at page 1; a load-more request keeps whatever page the controller
        // currently holds.
        if(!loadMore){
            loadMoreData.page = 1
        }

        // Both page and pageSize come from the controller, so paging state lives there and not in
        // this fragment.
        viewModel.searchImageTextSubject(keyWords, subjectType, loadMoreData.page, loadMoreData.pageSize)
    }
}
