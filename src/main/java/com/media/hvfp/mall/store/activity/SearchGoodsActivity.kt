/*
 * Runs a goods search screen that shows history and hot keyword tags while the input box is blank
 * and a two-column staggered result grid once it holds text. A search can start from typing
 * (debounced 500 ms), the keyboard search key, the search button, or a tag click, which writes the
 * tag into the box and so goes through the typing path. Each new search resets loadMoreData to
 * page 1 and clears the adapter, then doSearch stores keyword and asks the view model for that
 * page. Results from goodsPage go to the load-more controller, whose listener calls doSearch again
 * with the stored keyword. The historyTags, savedTags and clearTimestamp flows each rewrite
 * searchHistory together with the history tag adapter.
 */
package com.media.hvfp.mall.store.activity

import androidx.lifecycle.Lifecycle
import android.content.res.Resources
import android.graphics.Rect
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import logging.Logger
import com.media.mall.R
import com.media.hvfp.mall.databinding.ActivitySearchGoodsBinding
import com.media.hvfp.mall.databinding.SearchHistoryTagItemBinding
import com.media.hvfp.mall.databinding.SearchHotTagItemBinding
import com.media.hvfp.mall.databinding.SearchResultEmptyBinding
import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.SearchHotEntity
import com.media.hvfp.mall.entity.consumer.GoodsEntity
import com.media.hvfp.mall.ext.onTextChangedFlow
import com.media.hvfp.mall.ext.setDebounceClickListener
import com.media.hvfp.mall.store.adapter.SearchGoodsAdapter
import com.media.hvfp.mall.store.vm.SearchGoodsVM
import com.media.hvfp.mall.widget.tag.FlowLayout
import com.media.hvfp.mall.widget.tag.TagAdapter
import dagger.hilt.android.AndroidEntryPoint
import java.lang.reflect.Method
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import loadmore2.LoadMoreController
import org.almenex.hvfp.base.ext.collectLastWithLifecycle
import org.almenex.hvfp.base.ext.collectWithLifecycle

// 搜索页相关功能
@AndroidEntryPoint
class SearchGoodsActivity : Hilt_SearchGoodsActivity<SearchGoodsVM, ActivitySearchGoodsBinding>() {

    /**
     * Created on first use when set on the RecyclerView; the same instance is wrapped by
     * loadMoreData, and its data list is cleared directly before each new search.
     */
    private val mAdapter by lazy {
        SearchGoodsAdapter(this@SearchGoodsActivity, R.layout.recommend_rv_item_goods)
    }

    // 搜索关键词
    private var keyword = ""
    /**
     * Assigned in initViews; doSearch reads its page and pageSize, so a search before initViews
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var loadMoreData: LoadMoreController<GoodsEntity>

    /**
     * Mirrors the tags shown in historyTagLayout; onHistoryTagClick indexes it by tag position, so
     * every writer replaces it from the same list it gives the new tag adapter.
     */
    private var searchHistory = mutableListOf<String>()

    // 页码与每页数量
    private var pageNum = 1
    private var pageSize = 10

    // 热搜词集合
    private var hotKeywords: List<SearchHotEntity> = mutableListOf()
    /**
     * Backs the hot tag adapter and onHotTagClick; the hot section is shown only while this list
     * is non-empty.
     */
    private var hotSearchList: List<SearchHotEntity> = emptyList()
    /**
     * Reflective handles to private methods of RecyclerView and StaggeredGridLayoutManager,
     * assigned in initViews.
     */
    private lateinit var mMarkItemDecorInsetsDirtyMethod: Method
    private lateinit var mCheckForGapMethod: Method

    override val viewModel: SearchGoodsVM by viewModels()

    private var extraCount = 0
    /**
     * 4 dp converted with the system display metrics and truncated to an int, e.g. density 2.75
     * gives 11 px.
     */
    private var itemSpacing = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, 4f, Resources.getSystem().displayMetrics
    ).toInt()

    override fun onAttachReady() {
        super.onAttachReady()
        enableFullScreen()
    }

    override fun initData() {
        loadInitialData()
    }

    private fun loadInitialData() {
        viewModel.historyTagSearch()
    }

    /**
     * Stores the keyword so the load-more listener and the result collector reuse it, then
     * requests the controller's current page; callers reset that page to 1 first for a new query.
     */
    private fun doSearch(keySearch: String) {
        Logger.log("search", keySearch)
        keyword = keySearch
        this@SearchGoodsActivity.viewModel.searchGoodsList(
            keySearch, loadMoreData.page, loadMoreData.pageSize
        )
    }

    /**
     * setText fires the text-changed flow, which runs the search after its debounce; the local
     * keyword shadows the field. Returning true marks the click as handled.
     */
    private fun onHotTagClick(view: View?, position: Int, parent: FlowLayout?): Boolean {
        val keyword = hotSearchList[position]
        Logger.log("tgHotSearch", keyword.keyword)
        binding.searchEditText.setText(keyword.keyword)
        binding.searchEditText.setSelection(keyword.keyword.length)
        return true
    }

    /**
     * Same path as a hot tag click, using the plain history string.
     */
    private fun onHistoryTagClick(view: View?, position: Int, parent: FlowLayout?): Boolean {
        val keyword = searchHistory[position]
        Logger.log("tgSearchHistory", keyword)
        binding.searchEditText.setText(keyword)
        binding.searchEditText.setSelection(keyword.length)
        return true
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // Together with the always-visible soft input mode below, this opens the screen with the
        // cursor in the box and the keyboard up.
        binding.searchEditText.isFocusable = true
        // 设置获取焦点
        binding.searchEditText.isFocusableInTouchMode = true;
        //搜索获取焦点
        binding.searchEditText.requestFocus()
        // 焦点查找
        binding.searchEditText.findFocus()

        // 软键盘始终显示
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)

        // 创建两列错开的瀑布流布局管理器
        val layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        // Two vertical columns whose items keep their own heights.
        binding.resultRecyclerView.setLayoutManager(layoutManager)

        // 关闭 item 动画
        binding.resultRecyclerView.setItemAnimator(null)

        binding.resultRecyclerView.setAdapter(mAdapter)

        // 1. 反射获取私有方法
        mCheckForGapMethod = StaggeredGridLayoutManager::class.java.getDeclaredMethod("checkForGaps")
        // getDeclaredMethod only finds methods declared on that exact class and throws
        // NoSuchMethodException otherwise; setAccessible is what allows calling these private
        // members.
        mMarkItemDecorInsetsDirtyMethod = RecyclerView::class.java.getDeclaredMethod("markItemDecorInsetsDirty")

        // 2. 设置可访问
        mCheckForGapMethod.setAccessible(true);
        mMarkItemDecorInsetsDirtyMethod.setAccessible(true);

        // 添加自定义的 ItemDecoration 来设置间距
        binding.resultRecyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {

                // The cast holds only while the staggered grid manager is in use; another layout
                // manager would throw ClassCastException here.
                val layoutParams = view.layoutParams as StaggeredGridLayoutManager.LayoutParams
                // 获取当前item的spanIndex
                val spanIndex = layoutParams.getSpanIndex()

                // Returns -1 for a view being removed, which then gets no extra top spacing.
                val itemPosition = parent.getChildAdapterPosition(view)

                // 设置底部间距，原始间距4dp
                outRect.bottom = itemSpacing

                // 增加前两个item的顶部间距
                if (itemPosition == 0 || itemPosition == 1) {
                    // With 11 px spacing the first two items, one per column, get a 22 px top
                    // margin.
                    outRect.top = itemSpacing * 2
                }

                // 左右间距按所在列设置
                if (spanIndex % 2 == 0) {
                    // With 11 px spacing the left column gets 22 px left and 5 px right, the right
                    // column 5 px left and 22 px right, so columns sit 10 px apart; integer
                    // division drops the odd pixel.
                    outRect.left = itemSpacing * 2
                    outRect.right = itemSpacing / 2
                } else {
                    outRect.left = itemSpacing / 2
                    outRect.right = itemSpacing * 2
                }
            }
        })

        // Each load-more request repeats the stored keyword; doSearch takes whatever page the
        // controller holds at that moment.
        loadMoreData = LoadMoreController(mAdapter).apply {
            setLoadMoreListener(listener = {
                doSearch(keyword)
            })
        }
        // Only the search action is consumed; returning false for other actions leaves them to
        // default handling. The text is passed untrimmed.
        binding.searchEditText.setOnEditorActionListener { view, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val keySearch = binding.searchEditText.getText().toString()
                loadMoreData.page = 1
                mAdapter.data.clear()
                mAdapter.notifyDataSetChanged()

                // 触发搜索
                doSearch(keySearch)
                true
            } else {
                false
            }
        }
        binding.historyTagLayout.setOnTagClickListener { view, position, parent ->
            onHistoryTagClick(view, position, parent)
        }

        binding.hotTagLayout.setOnTagClickListener { view, position, parent ->
            onHotTagClick(view, position, parent)
        }

        // Same reset-and-search sequence as the keyboard search key, behind a debounced click.
        binding.searchText.setDebounceClickListener {
            val keySearch = binding.searchEditText.getText().toString()
            loadMoreData.page = 1
            mAdapter.data.clear()
            mAdapter.notifyDataSetChanged()
            // 触发搜索
            doSearch(keySearch)

        }
        binding.backButton.setDebounceClickListener {
            finish()
        }

        binding.deleteTagButton.setDebounceClickListener {
            // The view model signals completion through clearTimestamp, collected below.
            viewModel.clearHistoryData()
        }

        binding.hotRefreshText.setDebounceClickListener {
            pageNum++
        }

        // 监听清空历史记录
        viewModel.clearTimestamp.collectWithLifecycle(lifecycle, Lifecycle.State.STARTED) {
            // Emitted after history is cleared: empties searchHistory, swaps in an empty tag
            // adapter and hides the history section, keeping list and tags in step.
            Logger.log("clearHistoryDataFlow", it.toString())
            searchHistory.clear()
            val keywords = emptyList<String>()
            binding.historyTagLayout.adapter = object : TagAdapter<String>(keywords) {
                override fun getView(parent: FlowLayout?, position: Int, keyword: String): View {
                    val binding = SearchHistoryTagItemBinding.inflate(layoutInflater, parent, false)
                    binding.tvTagText.text = keyword
                    return binding.root
                }
            }
            binding.historyRecordLayout.visibility = View.GONE
        }

        // flowOn(Dispatchers.IO) moves only the upstream operators; collect runs in lifecycleScope
        // on the main thread, so touching views here is allowed.
        lifecycleScope.launch {
            //搜索输入框输入监听
            binding.searchEditText.onTextChangedFlow()
                .debounce(500) // 防抖动：500ms延迟
                .distinctUntilChanged() // 去重：相同内容不重复搜索
                .catch { e -> println(e.message) }
                .flowOn(Dispatchers.IO) // 切换调度器
                .collect { str ->
                    val textStr = str?.toString() ?: ""
                    Logger.log("str", "str:" + textStr)
                    // Any non-blank text hides both suggestion sections and shows results, then
                    // moves the cursor to the end.
                    if (textStr.trim().isNotEmpty()) {

                        if (binding.hotSearchLayout.visibility == View.VISIBLE) {
                            binding.hotSearchLayout.visibility = View.GONE
                        }

                        if (binding.historyRecordLayout.visibility == View.VISIBLE) {
                            binding.historyRecordLayout.visibility = View.GONE
                        }

                        if (binding.resultRecyclerView.visibility == View.GONE) {
                            binding.resultRecyclerView.visibility = View.VISIBLE
                        }
                        binding.searchEditText.setSelection(textStr.length)

                    } else {

                        // When blank, each suggestion section returns only if it has tags, e.g. an
                        // empty history keeps its section hidden.
                        if (binding.hotSearchLayout.visibility == View.GONE && hotSearchList.size > 0) {
                            binding.hotSearchLayout.visibility = View.VISIBLE
                        }
                        if (binding.resultRecyclerView.visibility == View.VISIBLE) {
                            binding.resultRecyclerView.visibility = View.GONE
                        }

                        if (binding.historyRecordLayout.visibility == View.GONE && searchHistory.size > 0) {
                            binding.historyRecordLayout.visibility = View.VISIBLE
                        }
                    }

                    // Restarts from page 1 with trimmed text, so "  shoes " searches "shoes";
                    // blank text runs no search and leaves the old results in the adapter.
                    if (textStr.trim() != "") {
                        loadMoreData.page = 1
                        mAdapter.data.clear()
                        mAdapter.notifyDataSetChanged()
                        doSearch(textStr.trim())
                    }
                }
        }

        // Built from the current hotSearchList reference.
        binding.hotTagLayout.adapter = object : TagAdapter<SearchHotEntity>(hotSearchList) {
            override fun getView(parent: FlowLayout?, position: Int, tag: SearchHotEntity): View {
                val binding = SearchHotTagItemBinding.inflate(layoutInflater, parent, false)
                binding.tvTagText.text = tag.keyword
                return binding.root
            }
        }

        // withContext(Dispatchers.Main) keeps the view updates on the main thread whatever
        // dispatcher the collector uses.
        viewModel.historyTags.collectWithLifecycle(lifecycle, Lifecycle.State.STARTED) { list ->
            withContext(Dispatchers.Main) {
                // Views are updated only inside the Main this@SearchGoodsActivity.
                Logger.log("collectDisWithLifecycle", "historyTagListFlow:" + list)
                if (list.size > 0) {
                    // Blank entries are dropped; if nothing remains, the history section is hidden
                    // and the old tag adapter stays.
                    val keywords = list.filter { s -> s != "" }
                    searchHistory.clear()
                    searchHistory.addAll(keywords)
                    if (searchHistory.size > 0) {
                        binding.historyRecordLayout.visibility = View.VISIBLE

                        binding.historyTagLayout.adapter = object : TagAdapter<String>(keywords) {
                            override fun getView(
                                parent: FlowLayout?, position: Int, keyword: String
                            ): View {
                                val binding = SearchHistoryTagItemBinding.inflate(
                                    layoutInflater, parent, false
                                )
                                binding.tvTagText.text = keyword
                                return binding.root
                            }
                        }

                    } else {
                        binding.historyRecordLayout.visibility = View.GONE
                    }
                } else {
                    binding.historyRecordLayout.visibility = View.GONE
                }
            }
        }

        // Replaces tags without changing section visibility; an empty list leaves the previous
        // tags and searchHistory as they were.
        viewModel.savedTags.collectLastWithLifecycle(lifecycle) { list ->
            if (list.size > 0) {
                val keywords = list.filter { s -> s != "" }
                searchHistory.clear()
                searchHistory.addAll(keywords)
                binding.historyTagLayout.adapter = object : TagAdapter<String>(keywords) {
                    override fun getView(parent: FlowLayout?, position: Int, keyword: String): View {
                        val binding = SearchHistoryTagItemBinding.inflate(
                            layoutInflater, parent, false
                        )
                        binding.tvTagText.text = keyword
                        return binding.root
                    }
                }
            }
        }

        // Inflated once with no parent and reused each time a first page comes back empty.
        val emptyBinding = SearchResultEmptyBinding.inflate(LayoutInflater.from(this@SearchGoodsActivity))
        // 1. 监听搜索结果
        viewModel.goodsPage.collectLastWithLifecycle(lifecycle) { page: PageEntity<GoodsEntity> ->
            if (page.list.size <= 0 && loadMoreData.page == 1) {
                //没有搜索结果
                mAdapter.setEmptyView(emptyBinding.root)
            }
            // Runs for every results page, including load-more pages and empty results, with the
            // keyword last stored by doSearch.
            viewModel.saveSearchTag(keyword)
            // 2. 将数据交给加载更多控制器
            loadMoreData.setData(page.list)
        }
    }

    /**
     * Inflates the root layout from the activity's own layoutInflater.
     */
    override fun createBinding(): ActivitySearchGoodsBinding {
        return ActivitySearchGoodsBinding.inflate(layoutInflater)
    }
}
