/*
 * Lets the user pick from their own subject posts and add them to a collection whose id arrives as
 * the "collectionId" intent extra. Posts load page by page into a two-column staggered grid
 * through a LoadMoreController built on the adapter. Tapping an item toggles its selected flag and
 * recounts the title. The add button sends the selected ids to the view model. When its
 * collectionId flow emits, the app-wide view model is told to refresh and the screen closes.
 * initViews must run before initData, because requestLoadMore reads loadMoreData.
 */
package com.media.hvfp.mall.me.activity

import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.media.mall.R
import com.media.hvfp.mall.app.AppViewModel
import com.media.hvfp.mall.databinding.ActivityAddAnthologyBinding
import com.media.hvfp.mall.databinding.LayoutEmptySendSubjectBinding
import com.media.hvfp.mall.entity.SubjectEntity
import com.media.hvfp.mall.ext.setDebounceClickListener
import com.media.hvfp.mall.me.adapter.NotAnthologyAdapter
import com.media.hvfp.mall.me.viewmodel.AddAnthologyVM
import dagger.hilt.android.AndroidEntryPoint
import java.lang.reflect.Method
import loadmore2.LoadMoreController
import app.model.TimedIntHolder
import app.storage.ClickThrottle
import com.media.hvfp.mall.ext.globalViewModels
import org.almenex.hvfp.base.ext.collectLastWithLifecycle
import org.almenex.hvfp.base.ext.showActivityToast

/**
 * 选择主题动态并添加到合集
 */
@AndroidEntryPoint
class AddAnthologyActivity : Hilt_AddAnthologyActivity<AddAnthologyVM, ActivityAddAnthologyBinding>() {

    /**
     * Each item's selected flag lives in the adapter's data, so it is the only record of the
     * user's choice.
     */
    private val mAdapter: NotAnthologyAdapter by lazy { NotAnthologyAdapter(R.layout.rv_item_not_anthology) }
    override val viewModel: AddAnthologyVM by viewModels()
    private val appViewModel by globalViewModels<AppViewModel>()

    /**
     * Assigned in initViews; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var loadMoreData: LoadMoreController<SubjectEntity>
    // StaggeredGridLayoutManager.checkForGaps() 与 RecyclerView.markItemDecorInsetsDirty() 为非公开方法，
    // 需通过反射并设置 isAccessible = true 后调用。
    private lateinit var mCheckForGapMethod: Method
    private lateinit var mMarkItemDecorInsetsDirtyMethod: Method

    override fun createBinding(): ActivityAddAnthologyBinding = ActivityAddAnthologyBinding.inflate(layoutInflater)

    override fun initData() { requestLoadMore() }

    override fun initViews(savedInstanceState: Bundle?) {
        setTitleText("请选择")
        // A missing extra yields 0, which the add button rejects with a toast instead of sending a
        // request.
        val collectionId = intent.getIntExtra("collectionId", 0)

        val layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        binding.rvSubject.layoutManager = layoutManager
        binding.rvSubject.itemAnimator = null
        binding.rvSubject.adapter = mAdapter
        // getDeclaredMethod throws NoSuchMethodException if the library lacks these members;
        // looking them up once here avoids reflection lookups on every scroll.
        mCheckForGapMethod = StaggeredGridLayoutManager::class.java.getDeclaredMethod("checkForGaps")
        mMarkItemDecorInsetsDirtyMethod = RecyclerView::class.java.getDeclaredMethod("markItemDecorInsetsDirty")
        mCheckForGapMethod.isAccessible = true
        mMarkItemDecorInsetsDirtyMethod.isAccessible = true
        binding.rvSubject.addOnScrollListener(object : RecyclerView.OnScrollListener(){
            // 用于刷新瀑布流的间距
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // After each scroll, gaps reported by the layout manager trigger recomputing the
                // item decoration insets.
                val hasGaps: Boolean = mCheckForGapMethod.invoke(binding.rvSubject.layoutManager) as Boolean
                if (hasGaps) mMarkItemDecorInsetsDirtyMethod.invoke(binding.rvSubject)
            }
        })
        // Payload 1 is passed so only the tapped item is rebound. The count is rebuilt from the
        // whole list each tap, e.g. two flagged items give "已选择2项".
        mAdapter.setOnItemClickListener { _, v, position ->
            if (!ClickThrottle.allowAfterLongDelay(v.id)) return@setOnItemClickListener
            val item = mAdapter.data[position]
            item.selected = !item.selected
            mAdapter.notifyItemChanged(position, 1)
            val selectedItems = mAdapter.data.filter { it.selected }
            setTitleText("已选择${selectedItems.size}项")
        }
        // Each load-more request calls requestLoadMore with the controller's current page.
        loadMoreData = LoadMoreController(mAdapter)
        loadMoreData.setLoadMoreListener { requestLoadMore() }

        // 将选中的动态添加到指定合集
        binding.tvAddAnthology.setDebounceClickListener {
            if (collectionId == 0) { showActivityToast("请选择合集"); return@setDebounceClickListener }
            // Only loaded items count, since selection lives in the adapter's data.
            val selectedItems = mAdapter.data.filter { it.selected }
            val subjectIds = selectedItems.map { it.id }
            viewModel.addSubjectToAnthology(collectionId, subjectIds)
        }
        // Each emission of the latest collectionId sends two refresh signals stamped with the
        // current time, then closes the screen.
        viewModel.collectionId.collectLastWithLifecycle(lifecycle) {
            // 刷新我的合集的项目数
            appViewModel.refreshAnthology(TimedIntHolder(1, System.currentTimeMillis()))
            // 刷新动态页面的信息
            appViewModel.refreshSubject(TimedIntHolder(4, System.currentTimeMillis()))
            finish()
        }
        viewModel.mySubjects.collectLastWithLifecycle(lifecycle) {
            // The empty view is set before updateData so an empty first page shows the
            // placeholder.
            if(it.list.size <= 0){
                val binding = LayoutEmptySendSubjectBinding.inflate(LayoutInflater.from(context))
                binding.content.text = "暂无主题动态"
                binding.image.setImageResource(R.drawable.ic_empty_send_subject)
                mAdapter.setEmptyView(binding.root)
            }
            loadMoreData.updateData(it.list)
        }
    }


    private fun requestLoadMore() {
        viewModel.getMySubject(loadMoreData.page, loadMoreData.pageSize)
    }
}
