/*
 * Drives the search screen: an input box, history and hot-keyword tag panels, and a four-tab pager
 * of result fragments. Typing, the keyboard search action, the search button, tag clicks and tab
 * changes all end in performSearch, which swaps the panels for the results, hands the trimmed
 * keyword to the current tab's fragment and asks SearchVM to save it. SearchVM flows for hot tags,
 * stored history and history clearing are collected while started and rebuild the tag adapters,
 * and the lists they fill back the click lookups by position. setupTabs must run first, since
 * performSearch uses its lateinit fragments.
 */
package com.media.hvfp.mall.search

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import logging.Logger
import com.flyco.tablayout.listener.OnTabSelectListener
import com.media.mall.R
import com.media.hvfp.mall.databinding.ActivitySearchBinding
import com.media.hvfp.mall.entity.SearchHotEntity
import com.media.hvfp.mall.ext.onTextChangedFlow
import com.media.hvfp.mall.ext.setDebounceClickListener
import com.media.hvfp.mall.search.adapter.SearchVPAdapter
import com.media.hvfp.mall.search.fragment.SearchAllSubjectFragment
import com.media.hvfp.mall.search.fragment.SearchImageTextSubjectFragment
import com.media.hvfp.mall.search.fragment.SearchUserFragment
import com.media.hvfp.mall.search.fragment.SearchVideoSubjectFragment
import com.media.hvfp.mall.search.vm.SearchVM
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import org.almenex.hvfp.base.ext.collectWithLifecycle

@AndroidEntryPoint
class SearchActivity : Hilt_SearchActivity<SearchVM, ActivitySearchBinding>() {

    override fun createBinding(): ActivitySearchBinding {
        return ActivitySearchBinding.inflate(layoutInflater)
    }

    /**
     * Starts both loads through SearchVM; the results come back through the flows collected in
     * initViews, not as return values.
     */
    override fun initData() {
        loadHistory()
        requestHotTags()
    }

    /**
     * 备注：分类 0:综合 1:视频 2:文章 3:用户
     *
     * */
    private var tabIndex = 0
    /**
     * Kept in the same order as the fragments added in setupTabs and the index cases in
     * performSearch.
     */
    private val tabTitles = listOf("综合", "视频", "文章", "用户")
    private lateinit var allSubject: SearchAllSubjectFragment
    private lateinit var videoSubject: SearchVideoSubjectFragment
    private lateinit var articleSubject: SearchImageTextSubjectFragment
    private lateinit var searchUserFragment: SearchUserFragment
    /**
     * Filled by setupTabs before vpAdapter is first read, which is when the lazy adapter is built
     * with this list.
     */
    private val fragments = mutableListOf<Fragment>()
    /**
     * Lazy, so it is built on its first read in setupTabs, after all four fragments have been
     * added.
     */
    private val vpAdapter: SearchVPAdapter by lazy {
        SearchVPAdapter(
            tabTitles,
            fragments,
            supportFragmentManager
        )
    }
    /**
     * Last keyword that got past the early return in performSearch; tab switches re-run the search
     * with it.
     */
    private var keyword: String = ""
    /**
     * Holds the history strings currently shown; tag clicks index into it by position, so each
     * collector fills it with the same strings it gives the adapter.
     */
    private var historyKeywords = mutableListOf<String>()

    /**热门标签*/
    private var hotTagPageNo = 1
    /**
     * Total count reported by the last hot page; the collector compares the pages fetched so far
     * against it to decide when to wrap back to page 1.
     */
    private var hotTagTotal = 0
    /**
     * Sent with every request and multiplied by the page number to get how many tags the pages so
     * far could hold.
     */
    private var hotTagPageSize = 10
    /**
     * Collects entries across pages only for counting; it is cleared when paging wraps around.
     */
    private var hotTags = mutableListOf<SearchHotEntity>()
    /**
     * Only the most recent page; it backs both the shown adapter and the hot tag click lookup, and
     * is checked before the hot panel is shown again.
     */
    private var hotTagList = listOf<SearchHotEntity>()

    /**
     * Asks for the page named by hotTagPageNo; the answer arrives on viewModel.hotPage.
     */
    private fun requestHotTags() {
        viewModel.hotTag(hotTagPageNo, hotTagPageSize)
    }

    override fun applyWindowBackground() {
        window.setBackgroundDrawable(ContextCompat.getDrawable(this, R.color.gray_100))
    }

    /**
     * Requests history again here as well as in initData; the result lands on historyTags.
     */
    override fun onAttachReady() {
        super.onAttachReady()
        loadHistory()
    }

    private fun performSearch(index: Int, inputKeyword: String) {
        var text = inputKeyword.trim()
        // Returns only when both the trimmed input and the stored keyword are empty; e.g. clearing
        // the box after searching "shoes" still runs a search with "" and passes "" to
        // saveSearchTag.
        if (text == "" && text == keyword) return
        // The suggestion panels are hidden before the results are shown, so the two never appear
        // together after a search.
        binding.hotSearchLayout.visibility = View.GONE
        binding.historyRecordLayout.visibility = View.GONE
        binding.resultLayout.visibility = View.VISIBLE
        // Stored before dispatching so later tab switches repeat this query.
        keyword = text
        // Index must be 0..3 in tab order; any other value searches no fragment but still saves
        // the keyword and hides the keyboard.
        when (index) {
            0 -> allSubject.searchSubjects(text, false)
            1 -> videoSubject.search(text, "10", false)
            2 -> articleSubject.loadData(text, "20", false)
            3 -> searchUserFragment.search(text, false)
        }
        // Runs on every call that gets past the early return, including repeats caused by tab
        // switches.
        viewModel.saveSearchTag(keyword)
        hideKeyboard()
    }

    private fun loadHistory() {
        // The answer arrives on viewModel.historyTags.
        viewModel.historyTagSearch()
    }

    /**
     * Must run before any performSearch call, because it initialises the lateinit fragments that
     * the search dispatches to.
     */
    private fun setupTabs() {
        allSubject = SearchAllSubjectFragment.newInstance(1)
        videoSubject = SearchVideoSubjectFragment.newInstance(2)
        articleSubject = SearchImageTextSubjectFragment.newInstance(3)
        searchUserFragment = SearchUserFragment.newInstance(1)
        fragments.add(allSubject)
        fragments.add(videoSubject)
        fragments.add(articleSubject)
        fragments.add(searchUserFragment)
        // First read of vpAdapter, which builds it now that fragments holds all four pages.
        binding.viewPager.adapter = vpAdapter
        binding.tabLayout.setViewPager(binding.viewPager)
        // Starts on the first page without animation, matching the initial tabIndex of 0.
        binding.viewPager.setCurrentItem(0, false)

        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {
            }

            // Re-runs the last keyword on the newly shown page; with no keyword yet, performSearch
            // returns early.
            override fun onPageSelected(position: Int) {
                tabIndex = position
                performSearch(tabIndex, keyword)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        binding.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            // Selecting on the tab strip does the same as a page change: update tabIndex and
            // repeat the keyword search.
            override fun onTabSelect(position: Int) {
                tabIndex = position
                performSearch(tabIndex, keyword)
            }

            override fun onTabReselect(position: Int) {}
        })
    }

    override fun initViews(savedInstanceState: Bundle?) {
        //初始化Fragment
        setupTabs()

        //显示键盘并且让EditText获取焦点
        binding.searchEditText.apply {
            isFocusable = true
            isFocusableInTouchMode = true
            requestFocus()
            findFocus()
        }
        // Asks for the soft keyboard to be shown whenever the window gains focus, together with
        // the focus request above.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)

        // Handles only the search action; returning false leaves every other editor action to
        // default handling.
        binding.searchEditText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val query = binding.searchEditText.text.toString()
                performSearch(tabIndex, query)
                true
            } else {
                false
            }
        }

        //增加输入联想功能
        lifecycleScope.launch {
            // Waits 500 ms after the last change and drops repeats. flowOn moves only the upstream
            // to IO, so collect runs in lifecycleScope on the main thread, where views may be
            // changed. An upstream error is printed and ends the flow, so no further typing is
            // handled after it.
            binding.searchEditText.onTextChangedFlow()
                .debounce(500)
                .distinctUntilChanged()
                .catch { e ->
                    println(e.message)
                }.flowOn(Dispatchers.IO)
                .collect { value ->
                    val text = value?.toString() ?: ""
                    Logger.log("str", "str:$text")
                    // This local shadows the keyword field; only performSearch writes the field.
                    val keyword = text.trim()
                    // Non-empty input hides both suggestion panels; empty input hides the results
                    // and brings back each panel that has data.
                    if (keyword.isNotEmpty()) {
                        if (binding.hotSearchLayout.visibility == View.VISIBLE) binding.hotSearchLayout.visibility = View.GONE
                        if (binding.historyRecordLayout.visibility == View.VISIBLE) binding.historyRecordLayout.visibility = View.GONE
                        // Moves the cursor after the last character, e.g. after a tag click has
                        // filled the box with setText.
                        binding.searchEditText.setSelection(text.length)
                    } else {
                        // The hot panel returns only if the last hot page had entries, and the
                        // history panel only if history has strings.
                        if (binding.hotSearchLayout.visibility == View.GONE && hotTagList.isNotEmpty()) binding.hotSearchLayout.visibility = View.VISIBLE
                        if (binding.resultLayout.visibility == View.VISIBLE) binding.resultLayout.visibility = View.GONE
                        if (binding.historyRecordLayout.visibility == View.GONE && historyKeywords.isNotEmpty()) binding.historyRecordLayout.visibility = View.VISIBLE
                    }
                    /**当删除关键字没有删除干净之前就触发搜索*/
                    if (keyword != "") performSearch(tabIndex, keyword)
                }
        }

        // When history is cleared, empties the click list and installs an empty adapter, so the
        // shown tags and the index lookup stay in step.
        viewModel.clearTime.collectWithLifecycle(lifecycle, Lifecycle.State.STARTED) {
            Logger.log("clearHistoryDataFlow", it.toString())
            historyKeywords.clear()
            binding.historyTagLayout.setAdapter(ClearHistoryTagAdapter(this, listOf()))
            binding.historyRecordLayout.visibility = View.GONE
        }

        // position indexes historyKeywords, which holds the same strings as the current history
        // adapter.
        binding.historyTagLayout.setOnTagClickListener { view, position, parent ->
            val tagItem = historyKeywords[position]
            Logger.log("tgSearchHistory", tagItem)
            binding.searchEditText.setText(tagItem)
            performSearch(tabIndex, tagItem)
            true
        }

        // position indexes hotTagList, the same list handed to HotSearchTagAdapter.
        binding.hotTagLayout.setOnTagClickListener { view, position, parent ->
            val tagItem = hotTagList[position]
            Logger.log("tgHotSearch", tagItem.keyword)
            binding.searchEditText.setText(tagItem.keyword)
            performSearch(tabIndex, tagItem.keyword)
            true
        }

        binding.searchText.setDebounceClickListener {
            val query = binding.searchEditText.text.toString()
            performSearch(tabIndex, query)
        }

        binding.backButton.setDebounceClickListener {
            finish()
        }

        // Each page replaces the shown tags, adds to hotTags for counting, and wraps once pageNo *
        // pageSize reaches the total. Example with size 10 and total 25: pages 1 and 2 show the
        // refresh text; page 3 gives 30 >= 25, so hotTagPageNo becomes 0 and the next refresh
        // click requests page 1 again.
        viewModel.hotPage.collectWithLifecycle(lifecycle, Lifecycle.State.STARTED) {
            hotTagTotal = it.total
            hotTags.addAll(it.list)
            hotTagList = it.list
            val total = hotTagPageNo * hotTagPageSize
            Logger.log(
                "collectDisWithLifecycle",
                "hotTagPageNo：" + hotTagPageNo + " ----- total:" + total + " ---- hotTagSize:" +
                        hotTagTotal + " "
            )
            // On the first page the whole panel is shown or hidden; on later pages only the
            // refresh text changes.
            if (hotTagPageNo == 1) {
                // Refresh is offered while fewer entries have been gathered than the reported
                // total, e.g. 10 of 25.
                if (it.list.size <= hotTagPageSize && hotTags.size < it.total) {
                    binding.hotRefreshText.visibility = View.VISIBLE
                    binding.hotSearchLayout.visibility = View.VISIBLE
                } else {
                    // Everything fits in one page: show the panel only if it has entries, with no
                    // refresh text.
                    if (it.list.isNotEmpty()) {
                        binding.hotSearchLayout.visibility = View.VISIBLE
                    } else {
                        binding.hotSearchLayout.visibility = View.GONE
                    }
                    binding.hotRefreshText.visibility = View.GONE
                }
            } else {
                // Uses <=, so on the last page (25 of 25) the refresh text stays, and the next
                // click reaches page 1 after the reset below.
                if (it.list.size <= hotTagPageSize && hotTags.size <= it.total) {
                    binding.hotRefreshText.visibility = View.VISIBLE
                } else {
                    binding.hotRefreshText.visibility = View.GONE
                }
            }
            Logger.log(
                "tvHotRefreshTag",
                "tvHotRefreshTag：" + hotTagPageNo + " ----- total:" + total + " ---- hotTagSize:" +
                        hotTagTotal + " "
            )
            // Once the pages requested cover the total, resets to 0 so the refresh click's
            // increment lands on page 1, and drops the counted entries.
            if (total >= hotTagTotal) {
                hotTagPageNo = 0
                hotTags.clear()
                Logger.log("hotTagPageNo", "hotTagPageNo：" + hotTagPageNo + " ")
            }
            Logger.log("refreshHotTagList", hotTagList.toString())
            // A new adapter per page, built from hotTagList so the shown tags and the click lookup
            // match.
            binding.hotTagLayout.setAdapter(HotSearchTagAdapter(this, hotTagList))
        }

        viewModel.historyTags.collectWithLifecycle(lifecycle, Lifecycle.State.STARTED) {
            // View and list updates in this block run on the main thread.
            withContext(Dispatchers.Main){
                Logger.log("collectDisWithLifecycle", "historyTagListFlow:" + it)
                // Blank strings are dropped before the click list and the adapter receive the
                // result; if none remain, the panel hides.
                if (it.isNotEmpty()) {
                    val newList = mutableListOf<String>()
                    it.forEach { word ->
                        if (word != "") newList.add(word)
                    }
                    /** 保存搜索结果*/
                    historyKeywords.clear()
                    historyKeywords.addAll(newList)
                    /**要考虑到history不为空，并且有搜索结果的情况*/
                    if (historyKeywords.size > 0) {
                        binding.historyRecordLayout.visibility = View.VISIBLE
                        binding.historyTagLayout.setAdapter(HistoryListTagAdapter(newList, this@SearchActivity))
                    } else {
                        binding.historyRecordLayout.visibility = View.GONE
                    }
                } else {
                    binding.historyRecordLayout.visibility = View.GONE
                }
            }
        }

        // Unlike historyTags, an empty list is ignored here and visibility is left alone; a
        // non-empty one replaces the click list and adapter with its non-blank strings.
        viewModel.searchHistory.collectWithLifecycle(lifecycle, Lifecycle.State.STARTED) {
            if (it.isNotEmpty()) {
                val newList = mutableListOf<String>()
                it.forEach { word ->
                    if (word != "") newList.add(word)
                }
                /** 保存搜索结果*/
                historyKeywords.clear()
                historyKeywords.addAll(newList)
                binding.historyTagLayout.setAdapter(HistoryTagAdapter(newList, this))
            }
        }

        // Advances the page before requesting; after the wrap-around reset to 0 this fetches page
        // 1.
        binding.hotRefreshText.setDebounceClickListener {
            hotTagPageNo++
            requestHotTags()
        }

        /***清除所有搜索结果的历史记录*/
        binding.deleteTagButton.setDebounceClickListener {
            // Clearing completes through clearTime, whose collector empties and hides the history
            // panel.
            viewModel.clearHistoryData()
        }
    }

    private fun showKeyboard() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(binding.searchEditText, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * Called at the end of every search that gets past the early return in performSearch.
     */
    private fun hideKeyboard() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(binding.searchEditText.windowToken, 0)
    }

    /**
     * Created on first access through the activity's ViewModel provider.
     */
    override val viewModel: SearchVM by viewModels()
}
