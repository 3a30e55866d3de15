/*
 * Shows a two-column staggered grid of subject entries that are fetched page by page through
 * MySubjectVM, and opens a detail screen when an entry is tapped. initView reads the "type"
 * argument into pageType, sets up the adapter, the paging controller and a reflective gap check,
 * then feeds each otherSubjects emission into LoadMoreController. It also listens to the parent's
 * MeVM refresh flow. Data is requested only when pageType is 2. initView must run before
 * refreshData, because loadMoreData is assigned there.
 */
package com.media.hvfp.mall.me.fragment

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.permission2.PermissionBuilder
import logging.Logger
import com.media.mall.R
import com.media.hvfp.mall.app.AppViewModel
import com.media.hvfp.mall.databinding.FragmentSendSubjectBinding
import com.media.hvfp.mall.databinding.LayoutEmptySendSubjectBinding
import com.media.hvfp.mall.entity.SubjectEntity
import com.media.hvfp.mall.local.activity.LocalImageActivity
import com.media.hvfp.mall.me.adapter.MySubjectAdapter
import com.media.hvfp.mall.me.viewmodel.MeVM
import com.media.hvfp.mall.me.viewmodel.MySubjectVM
import com.media.hvfp.mall.player.VideoSubjectActivity
import dagger.hilt.android.AndroidEntryPoint
import loadmore2.LoadMoreController
import java.lang.reflect.Method
import org.almenex.hvfp.base.ext.collectDisWithLifecycle
import org.almenex.hvfp.base.ext.collectLastWithLifecycle
import com.media.hvfp.mall.ext.globalViewModels

/**
 * Hilt entry point that also acts as the listener handed to the permission builder in
 * requestStoragePermission; both permission callbacks are empty, so the result changes nothing
 * here.
 */
@AndroidEntryPoint
class MyLikeSubjectFragment : Hilt_MyLikeSubjectFragment<MySubjectVM, FragmentSendSubjectBinding>(),
    PermissionBuilder.PermissionCallback {

    private var permissionHelper: PermissionBuilder? = null

    /**
     * Filled from the "type" argument in initView. The value 2 enables data loading, and the value
     * 1 adds the "page_in" extra when an item is opened.
     */
    private var pageType = 0
    private val appViewModel: AppViewModel by globalViewModels()
    private val mAdapter: MySubjectAdapter by lazy { MySubjectAdapter(R.layout.local_home_rv_item) }
    lateinit var loadMoreData: LoadMoreController<SubjectEntity>

    /** 父 Fragment 的 ViewModel */
    private val meViewModel: MeVM by viewModels({ requireParentFragment() })

    companion object {
        // The type value becomes pageType in initView. For example, newInstance(2) builds a
        // fragment that requests data on load and on refresh.
        fun newInstance(type: Int, pageIn: Int = 0) = MyLikeSubjectFragment().apply {
            arguments = Bundle().apply {
                putInt("type", type)
                putInt("pageIn", pageIn)
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater): FragmentSendSubjectBinding {
        return FragmentSendSubjectBinding.inflate(inflater)
    }

    private val mySubjectViewModel: MySubjectVM by viewModels()

    override fun onGranted() {
    }

    override fun onDenied() {
    }

    /**
     * Returns the fragment-scoped MySubjectVM, so the base class and this fragment use the same
     * instance and observe the same otherSubjects flow.
     */
    override val viewModel: MySubjectVM get() {
        return mySubjectViewModel
    }

    override fun initData() {
        super.initData()
    }

    /**
     * 刷新数据
     */
    fun refreshData() {
        Logger.d("requestData", "刷新页面index：$pageType")
        // Only pageType 2 issues a request, using the controller's current page and pageSize. Any
        // other type leaves both the first load and load-more without a request.
        when (pageType) {
            2 -> {
                viewModel.getStampSubjectData(
                    loadMoreData.page,
                    loadMoreData.pageSize

                )
            }
        }
    }

    /**
     * Sends the initial load through refreshData, so it passes the same pageType check as
     * load-more.
     */
    override fun loadData() {
        refreshData()
    }

    override fun initView() {
        // getInt returns 0 when arguments exist but lack "type". The fallback 1 applies only when
        // arguments is null.
        pageType = arguments?.getInt("type") ?: 1
        val manager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        binding.recyclerView.layoutManager = manager
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.adapter = mAdapter
        //更新间隔避免抖动
        checkForGapMethod = StaggeredGridLayoutManager::class.java.getDeclaredMethod("checkForGaps")
        markItemDecorInsetsDirtyMethod =
            RecyclerView::class.java.getDeclaredMethod("markItemDecorInsetsDirty")
        // These methods are not public, so they must be made accessible before invoke.
        // getDeclaredMethod throws if a method with that name is not present.
        checkForGapMethod.isAccessible = true
        markItemDecorInsetsDirtyMethod.isAccessible = true
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Runs on every scroll. When checkForGaps reports true, the item decoration insets
                // are marked dirty so the column spacing is measured again. The result is cast to
                // Boolean.
                if (checkForGapMethod.invoke(
                        binding.recyclerView.layoutManager
                    ) as Boolean
                ) {
                    markItemDecorInsetsDirtyMethod.invoke(binding.recyclerView)
                }
            }
        })
        // The controller wraps the adapter and must be created before refreshData or the flow
        // collectors touch it.
        loadMoreData = LoadMoreController(mAdapter)
        loadMoreData.setLoadMoreListener {
            refreshData()
        }
        //item点击监听
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val entity = mAdapter.data[position]
            // subjectType 20 opens LocalImageActivity, and any other type opens
            // VideoSubjectActivity. In both cases pageType 1 adds "page_in" = 1, while other types
            // pass only subjectId.
            if (entity.subjectType == 20) {
                if (pageType == 1) {
                    val intent = Intent(context, LocalImageActivity::class.java)
                        .putExtras(
                            bundleOf(
                                "subjectId" to entity.id,
                                "page_in" to 1
                            )
                        )
                    startActivity(intent)
                } else {
                    val intent = Intent(context, LocalImageActivity::class.java)
                        .putExtras(
                            bundleOf(
                                "subjectId" to entity.id
                            )
                        )
                    startActivity(intent)
                }
            } else {
                if (pageType == 1) {
                    val intent = Intent(context, VideoSubjectActivity::class.java)
                        .putExtras(
                            bundleOf(
                                "subjectId" to entity.id,
                                "page_in" to 1
                            )
                        )
                    startActivity(intent)
                } else {
                    val intent = Intent(context, VideoSubjectActivity::class.java)
                        .putExtras(
                            bundleOf(
                                "subjectId" to entity.id
                            )
                        )
                    startActivity(intent)
                }

            }

        }
        // Each emission's list goes to loadMoreData.setData. An empty list first installs an empty
        // view with its button hidden, so the grid shows a placeholder instead of blank space.
        viewModel.otherSubjects.collectLastWithLifecycle(lifecycle) {
            Logger.d("meStampSubjectFlow", "meStampSubjectFlow:点赞刷新")
            val entity = it.list
            if (it.list.size <= 0) {
                //设置空数据布局
                val emptyBinding = LayoutEmptySendSubjectBinding.inflate(LayoutInflater.from(appContext))
                emptyBinding.button.visibility = View.GONE
                emptyBinding.content.text = "还没点赞过~"
                emptyBinding.image.setImageResource(R.drawable.ic_empty_send_subject)
                mAdapter.setEmptyView(emptyBinding.root)
            }
            loadMoreData.setData(entity)
        }
        //监听刷新页面
        meViewModel.refreshMySubjectFlow.collectDisWithLifecycle(lifecycle) {
            // Acts only when the parent emits 2 and this fragment is type 2. The paging state is
            // reset to page 1 with loading false before the first page is requested again.
            if (it.value == 2 && pageType == 2) {
                loadMoreData.page = 1
                loadMoreData.loading = false
                Logger.d("parentViewModel", "刷新页面:${it.value}")
                loadMoreData.page = 1
                viewModel.getStampSubjectData(
                    loadMoreData.page,
                    loadMoreData.pageSize
                )
            }

        }
    }

    /**
     * 申请存储权限
     */
    private fun requestStoragePermission() {
        // Below Android 13 it asks for external storage read and write permissions. On 13 and
        // later it asks only for READ_MEDIA_IMAGES.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {//文件读写
            permissionHelper?.setListener(this@MyLikeSubjectFragment)
                ?.setPermissions(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )?.requestPermissions()
        } else {//读取图片
            permissionHelper?.setListener(this@MyLikeSubjectFragment)
                ?.setPermissions(
                    Manifest.permission.READ_MEDIA_IMAGES
                )?.requestPermissions()
        }
    }

    //通过反射调用 RecyclerView 的内部方法
    lateinit var checkForGapMethod: Method
    /**
     * Both methods are assigned in initView before the scroll listener is added. Reading them
     * earlier throws, because they are lateinit.
     */
    lateinit var markItemDecorInsetsDirtyMethod: Method

}
