/*
 * Shows a two-column staggered grid of subjects for one numeric type and pages through them with a
 * LoadMoreController. initView reads the type, sets up the grid and click routing, then creates
 * the controller and starts collecting the view model's page flow. Each fetch passes the
 * controller's current page and page size to the view model, and each result list goes back into
 * the controller. A scroll listener uses reflection to call hidden StaggeredGridLayoutManager and
 * RecyclerView methods during scrolling.
 */
package com.media.hvfp.mall.home.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.media.hvfp.mall.databinding.FragmentLabelSubjectBinding
import com.media.hvfp.mall.entity.SubjectEntity
import com.media.hvfp.mall.home.adapter.LabelSubjectAdapter
import com.media.hvfp.mall.home.vm.LabelSubjectVM
import com.media.hvfp.mall.local.activity.LocalImageActivity
import com.media.hvfp.mall.player.VideoSubjectActivity
import com.media.mall.AppResources
import dagger.hilt.android.AndroidEntryPoint
import java.lang.reflect.Method
import loadmore2.LoadMoreController
import org.almenex.hvfp.base.ext.collectLastWithLifecycle

@AndroidEntryPoint
class LabelSubjectFragment : Hilt_LabelSubjectFragment<LabelSubjectVM, FragmentLabelSubjectBinding>() {

    /**
     * Set from the "type" argument in initView and sent to the view model as a string, so every
     * request is filtered by it.
     */
    private var type: Int = 0
    val mAdapter: LabelSubjectAdapter by lazy { LabelSubjectAdapter(AppResources.Layout2.local_home_rv_item) }
    override val viewModel: LabelSubjectVM by viewModels()
    private lateinit var loadMoreData: LoadMoreController<SubjectEntity>

    private var index = 0

    companion object {
        /**
         * The "type" key written here must match the key initView reads; without arguments the
         * type falls back to 0.
         */
        fun newInstance(type: Int): LabelSubjectFragment {
            val fragment = LabelSubjectFragment()
            val args = Bundle()
            args.putInt("type", type)
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var checkForGapMethod: Method
    private lateinit var markItemDecorInsetsDirtyMethod: Method

    override fun createBinding(inflater: LayoutInflater): FragmentLabelSubjectBinding {
        return FragmentLabelSubjectBinding.inflate(inflater)
    }

    override fun loadData() {
       loadLabelSubjects()
    }
    private fun loadLabelSubjects(){
        // The paging values come from the controller, so the first call from loadData and later
        // calls from the load-more listener each fetch whatever page the controller currently
        // holds.
        viewModel.getLabelSubject(type.toString(), loadMoreData.page , loadMoreData.pageSize)
    }
    override fun initView() {
        // getInt already returns 0 for a missing key; the elvis operator covers only a null
        // arguments bundle.
        type = arguments?.getInt("type") ?: 0
        binding.rvSubject.layoutManager =
            StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        binding.rvSubject.itemAnimator = null
        binding.rvSubject.adapter = mAdapter

        // Both lookups run once here rather than on every scroll; getDeclaredMethod throws
        // NoSuchMethodException if the private method is absent.
        checkForGapMethod =
            StaggeredGridLayoutManager::class.java.getDeclaredMethod("checkForGaps").apply {
                isAccessible = true
            }

        // 反射获取 RecyclerView.markItemDecorInsetsDirty()
        markItemDecorInsetsDirtyMethod =
            RecyclerView::class.java.getDeclaredMethod("markItemDecorInsetsDirty").apply {
                isAccessible = true
            }

        binding.rvSubject.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // 1. 反射使用 checkForGaps 通知 LayoutManager 记录更新
                val gapsChecked = checkForGapMethod.invoke(binding.rvSubject.layoutManager) as Boolean

                // 2. 如果已处理间隙，标记 RecyclerView 的装饰项 Insets 需要重新计算
                if (gapsChecked) {
                    markItemDecorInsetsDirtyMethod.invoke(binding.rvSubject)
                }
            }
        })
        mAdapter.setOnItemClickListener { _, _, position ->
            val item: SubjectEntity = mAdapter.data[position]
            // A subjectType of 20 opens the image screen and any other value opens the video
            // screen; both pass the item id under "subjectId".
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
        // This must run before the first loadData, because loadLabelSubjects reads the lateinit
        // loadMoreData and would otherwise throw UninitializedPropertyAccessException.
        loadMoreData = LoadMoreController(mAdapter)
        loadMoreData.setLoadMoreListener {
           loadLabelSubjects()
        }

        // Each page the view model publishes on subjectPageFlow is handed to the controller
        // through setData.
        viewModel.subjectPageFlow.collectLastWithLifecycle(lifecycle) { res ->
            loadMoreData.setData(res.list)
        }
    }
}
