/*
 * Shows one of three subject lists in a two-column staggered grid, chosen by the integer `type`
 * argument, and opens a subject's image or video screen when an item is tapped. Pages are
 * requested through `loadSubjectPage`, both by the load-more controller and by refresh events from
 * a `MeVM` owned by the grandparent fragment. Results arrive on three view-model flows, which feed
 * the shared `LoadMoreController` and install an empty view when a list is empty. `initView` must
 * run before any refresh or page request, because it creates `loadMoreData`. Two flows post the
 * list total on the default EventBus.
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
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.media.mall.R
import com.media.hvfp.mall.app.AppViewModel
import com.media.hvfp.mall.databinding.FragmentSendSubjectBinding
import com.media.hvfp.mall.databinding.LayoutEmptySendSubjectBinding
import com.media.hvfp.mall.entity.SubjectEntity
import com.media.hvfp.mall.entity.merchants.MessageEvent
import com.media.hvfp.mall.ext.runIfLoggedIn
import com.media.hvfp.mall.ext.setDebounceClickListener
import com.media.hvfp.mall.local.activity.LocalImageActivity
import com.media.hvfp.mall.me.adapter.MySubjectAdapter
import com.media.hvfp.mall.me.viewmodel.MeVM
import com.media.hvfp.mall.me.viewmodel.MySubjectVM
import com.media.hvfp.mall.player.VideoSubjectActivity
import app.permission2.PermissionBuilder
import logging.Logger
import org.greenrobot.eventbus.EventBus
import loadmore2.LoadMoreController
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.almenex.hvfp.base.ext.collectLastWithLifecycle
import org.almenex.hvfp.base.ext.collectWithLifecycle
import org.almenex.hvfp.base.ext.getApplicationViewModelStore
import java.lang.reflect.Method
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SendSubjectFragment :
    Hilt_SendSubjectFragment<MySubjectVM, FragmentSendSubjectBinding>(), PermissionBuilder.PermissionCallback {
    /**
     * Selects the data source: 1 maps to `getMySubjectData`, 2 to `getStampSubjectData` and 3 to
     * `getCollectionSubjectData`. Any other value makes `loadSubjectPage` request nothing.
     */
    private var type: Int = 0

    // 应用级共享的 ViewModel
    private val appViewModel: AppViewModel by ViewModelLazy(
        AppViewModel::class,
        { getApplicationViewModelStore() },
        { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras }
    )

    // 使用委托初始化变量
    private val mAdapter: MySubjectAdapter by lazy {
        MySubjectAdapter(R.layout.local_home_rv_item)
    }

    /**
     * Assigned only in `initView`. If `loadSubjectPage` or a refresh event touches it before then,
     * Kotlin throws `UninitializedPropertyAccessException`.
     */
    private lateinit var loadMoreData: LoadMoreController<SubjectEntity>


    private var permissionRequest: PermissionBuilder? = null
    private var pageIn: Int = 0

    private fun requestStoragePermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            permissionRequest?.setListener(this)?.setPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )?.requestPermissions()
        } else {
            permissionRequest?.setListener(this)?.setPermissions(
                Manifest.permission.READ_MEDIA_IMAGES
            )?.requestPermissions()
        }
    }

    override fun onGranted() {

    }

    override fun onDenied() {

    }


    override fun initData() {
        super.initData()
    }

    override val viewModel: MySubjectVM by viewModels()

    /**
     * Scoped to the parent of the parent fragment. `requireParentFragment` throws
     * `IllegalStateException` if this fragment is not nested two levels deep.
     */
    private val parentViewModel by viewModels<MeVM>(
        ownerProducer = {
            requireParentFragment().requireParentFragment()
        },
    )

    // 定义 checkForGaps 方法的引用

    private lateinit var mCheckForGapMethod: Method
    /**
     * Handles to non-public RecyclerView methods, filled by reflection in `initView` and invoked
     * on every scroll.
     */
    private lateinit var mMarkItemDecorInsetsDirtyMethod: Method;
    /**
     * Requests one page for the current `type`, using the controller's current page and page size.
     * It serves both the load-more callback and refresh event 0.
     */
    fun loadSubjectPage() {

        Logger.iLog("requestData", "刷新页面index：$type")
        when (type) {
            1 -> {
                viewModel.getMySubjectData(
                    loadMoreData.page, loadMoreData.pageSize
                )
            }
            2 -> {
                viewModel.getStampSubjectData(
                    loadMoreData.page, loadMoreData.pageSize
                )
            }
            3 -> {
                viewModel.getCollectionSubjectData(
                    loadMoreData.page, loadMoreData.pageSize
                )
            }
        }
    }



    /**
     * Refresh values of 4 and above are ignored. Any other value first resets paging, even when
     * the `when` below then requests nothing.
     */
    override fun loadData() {
        parentViewModel.refreshMySubjectFlow.collectWithLifecycle(lifecycle) { event ->
            if(event.value>=4)return@collectWithLifecycle

            // Restarts paging at the first page and clears the controller's loading flag before
            // the new request is made.
            loadMoreData.page = 1
            loadMoreData.loading = false
            Logger.iLog("parentViewModel", "刷新页面:${event.value}")
            // 重置页码为1
            loadMoreData.page = 1

            // Value 0 reloads whatever list this fragment shows. Values 1 to 3 reload only the
            // fragment whose `type` matches. For example, event 2 reloads a `type` 2 fragment, but
            // a `type` 3 fragment only has its page reset to 1.
            when (event.value) {
                0 -> loadSubjectPage()
                1 -> if (type == 1) viewModel.getMySubjectData(
                    loadMoreData.page, loadMoreData.pageSize
                )  // 如果 type 是 1，调用
                2 -> if (type == 2) viewModel.getStampSubjectData(
                    loadMoreData.page, loadMoreData.pageSize
                ) // 如果 type 是 2，调用
                3 -> if (type == 3) viewModel.getCollectionSubjectData(
                    loadMoreData.page, loadMoreData.pageSize
                )
            }
        }
    }

    override fun initView() {
        // The default of 1 applies only when there are no arguments. A bundle without the key
        // yields 0, and for type 0 loadSubjectPage requests nothing.
        type = arguments?.getInt("type") ?: 1
        pageIn = arguments?.getInt("pageIn") ?: 0
        // The event bus is registered in initView only when not already registered and unregistered
        // in onDestroy, which keeps the pair balanced across view recreation.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        // Two vertical columns. Item animations are turned off on the next lines.
        val staggeredLayoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        binding.recyclerView.layoutManager = staggeredLayoutManager
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.adapter = mAdapter
        // 通过反射获取 checkForGaps 方法的引用
        mCheckForGapMethod =
            StaggeredGridLayoutManager::class.java.getDeclaredMethod("checkForGaps")
        // `getDeclaredMethod` throws `NoSuchMethodException` if the RecyclerView library in use
        // has no method by this name, which would fail `initView`.
        mMarkItemDecorInsetsDirtyMethod =
            RecyclerView::class.java.getDeclaredMethod("markItemDecorInsetsDirty")


// 确保方法是可访问的
        mCheckForGapMethod.isAccessible = true
        mMarkItemDecorInsetsDirtyMethod.isAccessible = true
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener()

                                                 {

            // After each scroll, asks the staggered layout manager whether it found gaps between
            // spans. When it reports true, the decoration insets are marked dirty so the next
            // layout pass recomputes them.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // 调用 checkForGaps 方法来避免布局间隔
                val needsGap =
                    mCheckForGapMethod.invoke((binding.recyclerView.layoutManager)) as Boolean
                if (needsGap) {
                    mMarkItemDecorInsetsDirtyMethod.invoke(binding.recyclerView) // 标记装饰器尺寸为脏，以便下一次布局更新
                }

            }
        })


        // Each load-more request reuses loadSubjectPage, so paging follows the same type mapping as
        // refreshes.
        loadMoreData = LoadMoreController(mAdapter).apply {
            // 设置加载更多回调
            this.setLoadMoreListener {
                loadSubjectPage()
            }
        }
        // Subjects whose `subjectType` is 20 open `LocalImageActivity`, and all others open
        // `VideoSubjectActivity`. Both pass `subjectId`. In a `type` 1 fragment the bundle also
        // carries `page_in` = 1. For example, a subject of type 20 tapped in a `type` 2 fragment
        // opens `LocalImageActivity` with only `subjectId`.
        mAdapter.setOnItemClickListener { adapter, _, position ->
            val entity = mAdapter.data[position]
            if (entity.subjectType == 20) {
                if (type == 1) {
                    val bundle = bundleOf(
                        "subjectId" to entity.id,
                        "page_in" to 1
                    )
                    // 直接获取 Intent
                    val intent = Intent(context, LocalImageActivity::class.java).apply {
                        putExtras(bundle)
                    }
                    startActivity(intent)
                } else {
                    val bundle = bundleOf(
                        "subjectId" to entity.id
                    )

                    // 直接获取 Intent
                    val intent = Intent(context, LocalImageActivity::class.java).apply {
                        putExtras(bundle)
                    }
                    startActivity(intent)
                }
            } else {
                if (type == 1) {
                    val bundle = bundleOf(
                        "subjectId" to entity.id,
                        "page_in" to 1
                    )

                    // 直接获取 Intent
                    val intent = Intent(context, VideoSubjectActivity::class.java).apply {
                        putExtras(bundle)
                    }
                    startActivity(intent)
                } else {
                    val bundle = bundleOf(
                        "subjectId" to entity.id
                    )

                    // 直接获取 Intent
                    val intent = Intent(context, VideoSubjectActivity::class.java).apply {
                        putExtras(bundle)
                    }
                    startActivity(intent)
                }
            }
        }

        // An empty list installs an empty view with a visible publish button. When the user is
        // logged in, the button records the current time through the shared `appViewModel`. A
        // non-empty list does not remove an empty view set earlier.
        viewModel.collectionSubjects.collectLastWithLifecycle(lifecycle) { data ->
            Logger.iLog("meSubjectFlow", "meSubjectFlow:刷新")
            if (data.list.size <= 0) {
                LayoutEmptySendSubjectBinding.inflate(LayoutInflater.from(this.appContext)).let {
                    it.button.visibility = View.VISIBLE
                    it.button.text = "立即发布"
                    it.image.setImageResource(R.drawable.ic_empty_send_subject)
                    it.button.setDebounceClickListener(onClick = {
                        runIfLoggedIn {
                            appViewModel.setSendTime(System.currentTimeMillis())
                        }
                    })
                    mAdapter.setEmptyView(it.root)
                }
            }
            // Unlike the other two flows, this one hands its list to `updateData` rather than
            // `setData`. It then posts the total as a string, tagged with this fragment's `type`.
            loadMoreData.updateData(data.list)
            // 发送刷新后的总数
            EventBus.getDefault().post(MessageEvent("SendSubjectFragment", type, data.total.toString()))
        }

        // Empty results show a "liked" empty message with the button hidden. This flow posts no
        // total.
        viewModel.otherSubjects.collectLastWithLifecycle(lifecycle) { data ->
            Logger.iLog("meStampSubjectFlow", "meStampSubjectFlow:点赞刷新")
            if (data.list.size <= 0) {
                LayoutEmptySendSubjectBinding.inflate(LayoutInflater.from(this.appContext)).let {
                    it.button.visibility = View.GONE
                    it.content.text = "还没点赞过~"
                    it.image.setImageResource(R.drawable.ic_empty_send_subject)
                    mAdapter.setEmptyView(it.root)
                }
            }
            loadMoreData.setData(data.list)

        }

        // Empty results show a "no new collections" message with the button hidden. The total is
        // then posted like the first flow's.
        viewModel.stampSubjects.collectLastWithLifecycle(lifecycle) { data ->
            Logger.iLog("meCollectionSubjectFlow", "meCollectionSubjectFlow:收藏刷新")
            if (data.list.size <= 0) {
                LayoutEmptySendSubjectBinding.inflate(LayoutInflater.from(this.appContext)).let {
                    it.button.visibility = View.GONE
                    it.content.text = "没有新的收藏~"
                    it.image.setImageResource(R.drawable.ic_empty_send_subject)
                    mAdapter.setEmptyView(it.root)
                }
            }
            loadMoreData.setData(data.list)
            // 发送刷新后的总数
            EventBus.getDefault().post(MessageEvent("SendSubjectFragment", type, data.total.toString()))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    companion object {
        /**
         * Always writes both keys, so `initView` reads the given `type` and not its no-arguments
         * fallback. `pageIn` defaults to 0.
         */
        fun newInstance(type: Int,pageIn: Int = 0) =
            SendSubjectFragment().apply {
                arguments = Bundle().apply {
                    putInt("type", type)
                    putInt("pageIn", pageIn)
                }
            }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
    }

    /**
     * Builds the view binding from the fragment's layout, with no parent and no attachment.
     */
    override fun createBinding(inflater: LayoutInflater): FragmentSendSubjectBinding {
        return FragmentSendSubjectBinding.inflate(inflater)
    }
}
