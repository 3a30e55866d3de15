/*
 * Shows a user's subjects in a two-column staggered grid and pages through them with a
 * LoadMoreController bound to the adapter. loadSubjects reads "type" and "user_id" from the
 * arguments and asks MySubjectVM for the controller's current page. Results come back through
 * three flows in MySubjectVM and are handed to the controller. The stampSubjects flow also reports
 * its list size to the activity-scoped PersonVM and shows an empty view when it is empty.
 * loadSubjects uses loadMoreData, so initView must create the controller before any load runs.
 */
package com.media.hvfp.mall.me.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import logging.Logger
import com.media.mall.AppResources
import com.media.hvfp.mall.databinding.FragmentSendSubjectBinding
import com.media.hvfp.mall.databinding.LayoutEmptyDynamicSubjectBinding
import com.media.hvfp.mall.entity.DynamicsSizeEventEntity
import com.media.hvfp.mall.entity.SubjectEntity
import com.media.hvfp.mall.local.activity.LocalImageActivity
import com.media.hvfp.mall.me.adapter.PersonSubjectAdapter
import com.media.hvfp.mall.me.viewmodel.MySubjectVM
import com.media.hvfp.mall.me.viewmodel.PersonVM
import com.media.hvfp.mall.player.VideoSubjectActivity
import dagger.hilt.android.AndroidEntryPoint
import java.lang.reflect.Method
import loadmore2.LoadMoreController
import org.almenex.hvfp.base.ext.collectWithLifecycle

/**
 * 个人主页-动态
 * 默认瀑布流
 */
@AndroidEntryPoint
class PersonSubjectFragment : Hilt_PersonSubjectFragment<MySubjectVM, FragmentSendSubjectBinding>() {

    //加载更多管理器
    private lateinit var loadMoreData: LoadMoreController<SubjectEntity>

    /**
     * Looked up by name in initView; if the RecyclerView library lacks either method,
     * getDeclaredMethod throws there.
     */
    private lateinit var mCheckForGapMethod: Method
    private lateinit var mMarkItemDecorInsetsDirtyMethod: Method

    //适配器
    private val mAdapter by lazy { PersonSubjectAdapter(AppResources.Layout2.rv_person_subject_item) }
    /**
     * Scoped to the hosting activity, so this instance is shared with the activity: it sends
     * refresh signals here and receives subject counts from here.
     */
    private val personVm by activityViewModels<PersonVM>()
    override val viewModel: MySubjectVM by viewModels()

    override fun onBusinessError(code: Int, msg: String?) {
    }

    override fun initData() {
        super.initData()
        setLoadingState(true)
    }

    override fun createBinding(inflater: LayoutInflater) = FragmentSendSubjectBinding.inflate(inflater)

    override fun loadData() {
        // A value of 0 is ignored; any other value reloads the controller's current page.
        personVm.refreshTimeFlow.collectWithLifecycle(lifecycle) {
            Logger.d("parentViewModel", "刷新页面$it")
            if (it != 0L) {
                loadSubjects()
            }
        }
        loadSubjects()
    }

    fun loadSubjects() {
        // getInt returns 0 for a missing key, so the defaults only apply when there are no
        // arguments at all; with arguments but no "type", type is 0 and nothing loads.
        val type = arguments?.getInt("type") ?: 1
        val userId = arguments?.getInt("user_id") ?: 0//查看信息Id

        if (type == 1) {
            // Only a nonzero user id sends a request, so a fragment created with user id 0 never
            // loads.
            if (userId != 0) {
                // Page and page size come from the controller, so load-more callbacks request
                // whatever page it currently tracks.
                viewModel.getOtherSubjectData(10, userId, loadMoreData.page, loadMoreData.pageSize)
            }
        }
    }

    override fun initView() {
        //使用瀑布流
        val layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.adapter = mAdapter

        //滚动时通过反射检查瀑布流间隙，有间隙则刷新item装饰偏移
        mCheckForGapMethod = StaggeredGridLayoutManager::class.java.getDeclaredMethod("checkForGaps")
        mMarkItemDecorInsetsDirtyMethod = RecyclerView::class.java.getDeclaredMethod("markItemDecorInsetsDirty")
        mCheckForGapMethod.isAccessible = true
        mMarkItemDecorInsetsDirtyMethod.isAccessible = true
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Runs on every scroll event; the layout manager here is the
                // StaggeredGridLayoutManager set above, and the invoke result is cast to Boolean.
                val result = mCheckForGapMethod.invoke(binding.recyclerView.layoutManager) as Boolean
                if (result) {
                    mMarkItemDecorInsetsDirtyMethod.invoke(binding.recyclerView)
                }
            }
        })
        loadMoreData = LoadMoreController(mAdapter)
        // Load-more reuses loadSubjects with the same arguments.
        loadMoreData.setLoadMoreListener { loadSubjects() }
        mAdapter.setOnItemClickListener { _, _, p ->
            val subjectEntity = mAdapter.data[p]
            // Type 20 opens LocalImageActivity and every other type opens VideoSubjectActivity;
            // both receive the subject id under "subjectId".
            if (subjectEntity.subjectType == 20) {
                startActivity(
                    Intent(
                        context,
                        LocalImageActivity::class.java
                    ).putExtras(bundleOf("subjectId" to subjectEntity.id))
                )
            } else {
                startActivity(
                    Intent(
                        context,
                        VideoSubjectActivity::class.java
                    ).putExtras(bundleOf("subjectId" to subjectEntity.id))
                )
            }
        }
        // Collection and other-user results go straight to the controller, with no empty-view
        // handling.
        viewModel.collectionSubjects.collectWithLifecycle(lifecycle) {
            loadMoreData.setData(it.list)
        }
        viewModel.otherSubjects.collectWithLifecycle(lifecycle) {
            loadMoreData.setData(it.list)
        }
        viewModel.stampSubjects.collectWithLifecycle(lifecycle) {
            // Each emission reports its list size to PersonVM with the current time, even when the
            // list is empty.
            personVm.dynamicsSize(DynamicsSizeEventEntity(it.list.size, System.currentTimeMillis()))
            // During a load-more, the list is passed on even if empty; otherwise an empty list,
            // e.g. a first page of 0 items, replaces the grid with the empty view and turns off
            // nested scrolling.
            if (loadMoreData.loading) {
                loadMoreData.setData(it.list)
            } else {
                if (it.list.size <= 0) {
                    binding.recyclerView.isNestedScrollingEnabled = false
                    val view = LayoutEmptyDynamicSubjectBinding.inflate(LayoutInflater.from(appContext))
                    view.content.text = "空空如也~"
                    view.image.setBackgroundResource(AppResources.Drawable2.ic_empty_content)
                    mAdapter.setEmptyView(view.root)
                } else {
                    binding.recyclerView.isNestedScrollingEnabled = true
                    loadMoreData.setData(it.list)
                }
            }
        }
    }

    companion object {
        /**
         * 获取实例
         * @param userId 查看某人主页->用户id
         * @param type 列表类型
         */
        fun newInstance(userId: Int, type: Int): PersonSubjectFragment {
            // Stores the keys loadSubjects reads back.
            val fragment = PersonSubjectFragment()
            val args = Bundle()
            args.putInt("type", type)
            args.putInt("user_id", userId)
            fragment.arguments = args
            return fragment
        }
    }
}
