/*
 * Shows the logged-in user's followed subjects in a two-column staggered grid, with data held by
 * an activity-scoped LocalVM. initView creates a RefreshLoadHelper whose refresh and load-more
 * callbacks both call requestData. requestData either asks the view model for the helper's current
 * page or, when logged out, shows a login prompt. Pages arrive through attentionFlow and go back
 * to the helper, and an empty page installs a "go follow" empty view. Tapping an item opens an
 * image or video subject screen, so initView must run before loadData because requestData reads
 * refreshPage.
 */
package com.media.hvfp.mall.local.fragment

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.media.mall.AppResources
import com.media.hvfp.mall.databinding.FragmentLocalHomeBinding
import com.media.hvfp.mall.databinding.LayoutEmptyLoginBinding
import com.media.hvfp.mall.entity.SubjectEntity
import com.media.hvfp.mall.ext.isLoggedIn
import com.media.hvfp.mall.ext.setDebounceClickListener
import com.media.hvfp.mall.local.activity.LocalImageActivity
import com.media.hvfp.mall.local.adapter.LocalHomeAdapter
import com.media.hvfp.mall.local.vm.LocalVM
import com.media.hvfp.mall.login.UserLoginActivity
import com.media.hvfp.mall.player.VideoSubjectActivity
import dagger.hilt.android.AndroidEntryPoint
import java.lang.reflect.Method
import loadmore2.OnLoadListener
import loadmore2.RefreshLoadHelper
import org.almenex.hvfp.base.databinding.LayoutEmptyBinding
import org.almenex.hvfp.base.ext.collectLastWithLifecycle

/**
 * @Description 关注页面
 */
@AndroidEntryPoint
class LocalAttentionFragment : Hilt_LocalAttentionFragment<LocalVM, FragmentLocalHomeBinding>() {

    companion object {

        /**
         * Puts the type into the fragment arguments under the "type" key, so the value survives
         * fragment recreation.
         */
        fun newInstance(type: Int): LocalAttentionFragment {
            return LocalAttentionFragment().apply {
                arguments = bundleOf("type" to type)
            }
        }
    }

    /**
     * RV加载更多的帮助类
     */
    lateinit var refreshPage: RefreshLoadHelper<SubjectEntity>

    /**
     * Reflective handles to private RecyclerView methods, assigned in initView; reading them
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mMarkItemDecorInsetsDirtyMethod: Method
    lateinit var mCheckForGapMethod: Method

    /**
     * 数据列表适配器
     */
    private val mAdapter: LocalHomeAdapter by lazy {
        LocalHomeAdapter(AppResources.Layout2.local_home_rv_item)
    }
    /**
     * Scoped to the host activity, so the view model and its attentionFlow outlive this fragment's
     * view.
     */
    override val viewModel: LocalVM by activityViewModels()

    /**
     * 加载页面数据
     */
    private fun requestData() {
        // When logged out, no request is made and only the login empty view is set, so refresh and
        // load-more do nothing else in that state.
        if (isLoggedIn()) {
            viewModel.loadAttentionData(refreshPage.pageIndex, refreshPage.pageSize)
        } else {
            val emptyBinding =
                LayoutEmptyLoginBinding.inflate(LayoutInflater.from(appContext))
            mAdapter.setEmptyView(emptyBinding.root)
            emptyBinding.loginButton.setDebounceClickListener {
                startActivity(
                    Intent(
                        context,
                        UserLoginActivity::class.java
                    ).putExtras(bundleOf())
                )
            }
        }
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The click position is used directly as an index into the adapter's data list.
        val data = mAdapter.data[position]
        // A subjectType of 20 opens the image screen; any other value opens the video screen. Both
        // screens receive the id under "subjectId".
        if (data.subjectType == 20) {
            startActivity(
                Intent(
                    context,
                    LocalImageActivity::class.java
                ).putExtras(bundleOf("subjectId" to data.id))
            )
        } else {
            startActivity(
                Intent(
                    context,
                    VideoSubjectActivity::class.java
                ).putExtras(bundleOf("subjectId" to data.id))
            )
        }
    }

    /**
     * 创建dataBinding根布局
     *
     * @param inflater LayoutInflater
     * @return VB xml绑定的根布局
     */
    override fun createBinding(inflater: LayoutInflater): FragmentLocalHomeBinding {
        return FragmentLocalHomeBinding.inflate(inflater)
    }

    /**
     * Delegates to requestData, which needs refreshPage, so initView must already have run.
     */
    override fun loadData() {
        requestData()
    }

    /**
     * 做些初始化操作
     */
    override fun initView() {
        // Created first because requestData and the flow collector below both read refreshPage.
        refreshPage = RefreshLoadHelper(binding.rvSubject, mAdapter, binding.refreshLayout)
        refreshPage.listener = (object : OnLoadListener {
            override fun onRefresh() = requestData()
            override fun onLoadMore() = requestData()
        })
        // For every emitted result, an empty list first sets the follow prompt as the empty view,
        // and then the list is handed to the helper.
        viewModel.attentionFlow.collectLastWithLifecycle(lifecycle) { data ->
            if (data.list.size <= 0) {
                val emptyBinding =
                    LayoutEmptyBinding.inflate(LayoutInflater.from(appContext))
                emptyBinding.text.text = "立即去关注"
                emptyBinding.image.setBackgroundResource(AppResources.Drawable2.ic_empty_content)
                mAdapter.setEmptyView(emptyBinding.root)
            }
            refreshPage.setData(data.list)
        }
        var spanCount = 2
        val layoutManager = StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL)
        binding.rvSubject.layoutManager = layoutManager
        binding.rvSubject.itemAnimator = null
        binding.rvSubject.adapter = mAdapter
        // Private RecyclerView internals used to fix staggered grid gaps while scrolling
        mCheckForGapMethod = StaggeredGridLayoutManager::class.java.getDeclaredMethod("checkForGaps")
        mMarkItemDecorInsetsDirtyMethod = RecyclerView::class.java.getDeclaredMethod("markItemDecorInsetsDirty")
        mCheckForGapMethod.isAccessible = true
        mMarkItemDecorInsetsDirtyMethod.isAccessible = true
        binding.rvSubject.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // After each scroll, this asks the layout manager whether span gaps exist; the
                // cast requires checkForGaps to return a boolean.
                val hasGaps = mCheckForGapMethod.invoke(binding.rvSubject.layoutManager)
                if (hasGaps as Boolean) {
                    // When gaps are found, the item decoration insets are marked dirty so they get
                    // recomputed.
                    mMarkItemDecorInsetsDirtyMethod.invoke(binding.rvSubject)
                }
            }
        })
        // Forwards to onItemClick, which ignores the adapter and view arguments and uses only the
        // position.
        mAdapter.setOnItemClickListener { adapter, view, position -> onItemClick(adapter, view, position) }
    }
}
