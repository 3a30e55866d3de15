/*
 * Shows one category's subjects in a two-column staggered grid and pages through them with
 * RefreshLoadHelper. initView reads the category id from the arguments and wires both refresh and
 * load-more to requestData. requestData calls one of two view-model loads, and results from either
 * flow go into refreshPage.setData. Tapping an item opens an image screen or a video screen with
 * the subject id. Error callbacks show a network-error empty view or a toast, depending on whether
 * the helper is busy.
 */
package com.media.hvfp.mall.local.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.model.IntHolder
import logging.Logger
import com.chad.library.adapter.base.BaseQuickAdapter
import com.media.hvfp.mall.databinding.FragmentLocalHomeBinding
import com.media.hvfp.mall.databinding.LayoutNetErrorBinding
import com.media.mall.AppResources
import com.media.hvfp.mall.entity.SubjectEntity
import com.media.hvfp.mall.local.activity.LocalImageActivity
import com.media.hvfp.mall.local.adapter.LocalHomeAdapter
import com.media.hvfp.mall.local.vm.CategoryVM
import com.media.hvfp.mall.player.VideoSubjectActivity
import dagger.hilt.android.AndroidEntryPoint
import loadmore2.OnLoadListener
import loadmore2.RefreshLoadHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.almenex.hvfp.base.ext.collectLastWithLifecycle
import org.almenex.hvfp.base.ext.showFragmentToast
import java.lang.reflect.Method

@AndroidEntryPoint
class LocalHomeFragment : Hilt_LocalHomeFragment<CategoryVM, FragmentLocalHomeBinding>() {

    /**
     * 当前分类 id
     */
    private var categoryId = 0

    /**
     * Assigned in initView. requestData and onBusinessError read it, so they must not run before
     * initView.
     */
    lateinit var refreshPage: RefreshLoadHelper<SubjectEntity>

    /**
     * One lazy instance is shared by the RecyclerView, refreshPage and onItemClick, so positions
     * from the click listener index the same data list.
     */
    private val adapter: LocalHomeAdapter by lazy {
        LocalHomeAdapter(
            AppResources.Layout2.local_home_rv_item
        )
    }

    override val viewModel: CategoryVM by viewModels()

    companion object {
        // Stores the id under "categoryId", the key initView reads back. Passing -1 selects the
        // recommended list instead of a category.
        fun newInstance(categoryId: Int): LocalHomeFragment {
            val fragment = LocalHomeFragment()
            val bundle = Bundle()
            bundle.putInt("categoryId", categoryId)
            fragment.arguments = bundle
            return fragment
        }
    }

    fun onItemClick(clickedAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // This reads the lazy adapter field, not the clickedAdapter parameter.
        val item = adapter.data[position]
        // Only subjectType 20 opens LocalImageActivity; any other type opens VideoSubjectActivity.
        // Both receive the item's id under "subjectId".
        if (item.subjectType == 20) {
            val intent = Intent(context, LocalImageActivity::class.java).putExtras(
                bundleOf(
                    "subjectId" to item.id
                )
            )
            startActivity(intent)
        } else {
            val intent = Intent(context, VideoSubjectActivity::class.java).putExtras(
                bundleOf(
                    "subjectId" to item.id
                )
            )
            startActivity(intent)
        }
    }

    /**
     * 请求首页数据
     */
    private fun requestData() {
        Logger.log("requestData", "categoryId:${categoryId}")
        // Only -1 takes the recommended call, which has no category. Every other id goes to
        // getLocalHomeData, including 0 when the fragment had no arguments. Page index and size
        // come from the helper, so refresh and load-more share this one call.
        if (categoryId == -1) {
            viewModel.getLocalCommend(refreshPage.pageIndex, refreshPage.pageSize)
        } else {
            // loadData
            viewModel.getLocalHomeData(refreshPage.pageIndex, refreshPage.pageSize, this.categoryId)
        }
    }


    override fun createBinding(inflater: LayoutInflater): FragmentLocalHomeBinding {
        return FragmentLocalHomeBinding.inflate(inflater)
    }

    /**
     * 空闲时显示网络错误页，否则提示错误并结束本次请求
     */
    override fun onBusinessError(code: Int, msg: String?) {
        if (!refreshPage.isBusy) {
            showLoading()
            // A new error layout is inflated from the application context on each error and
            // replaces the adapter's empty view.
            val inflater = LayoutNetErrorBinding.inflate(LayoutInflater.from(appContext))
            val emptyView = inflater.root
            adapter.setEmptyView(emptyView)
            refreshPage.finishLoading()
        } else {
            showFragmentToast(msg.toString())
            refreshPage.finishRequest()
        }
    }

    override fun initData() {
        super.initData()
        setLoadingState(true)
    }

    override fun onServerError(code: Int, msg: String?) {
        super.onServerError(code, msg)
        // Unlike onBusinessError, this path does not call finishLoading or finishRequest on the
        // helper.
        showLoading()
        showFragmentToast(msg.toString())
    }

    override fun loadData() {
        requestData()
    }


    override fun initView() {
        hideError()
        // Falls back to 0 if arguments are missing. getInt also yields 0 when the key is absent.
        categoryId = arguments?.getInt("categoryId") ?: 0
        refreshPage = RefreshLoadHelper(binding.rvSubject, adapter, binding.refreshLayout)
        refreshPage.listener = (object : OnLoadListener {
            override fun onLoadMore() {
                requestData()
            }

            override fun onRefresh() {
                requestData()
            }
        })
        // Both flows feed the same helper, so whichever request last completed sets the list.
        // Collection is bound to the fragment's lifecycle.
        viewModel.commendFlow.collectLastWithLifecycle(this.lifecycle) {
            showLoading()
            hideLoading()
            refreshPage.setData(it.list)
        }
        viewModel.homeDataFlow.collectLastWithLifecycle(this.lifecycle) {
            showLoading()
            hideLoading()
            refreshPage.setData(it.list)
        }
        // Two spans, vertical. Removing the item animator means data changes redraw without
        // animations.
        val layoutManager = StaggeredGridLayoutManager(2, OrientationHelper.VERTICAL)
        binding.rvSubject.layoutManager = layoutManager
        binding.rvSubject.itemAnimator = null
        binding.rvSubject.adapter = adapter
        // Both methods are looked up by name once here. getDeclaredMethod throws
        // NoSuchMethodException if the name does not exist. setAccessible lets invoke call them
        // whatever their visibility.
        checkForGapMethod =
            StaggeredGridLayoutManager::class.java.getDeclaredMethod("checkForGaps")
        markItemDecorInsetsDirtyMethod =
            RecyclerView::class.java.getDeclaredMethod("markItemDecorInsetsDirty")

        checkForGapMethod.isAccessible = true
        markItemDecorInsetsDirtyMethod.isAccessible = true
        // 反射机制， (先调用layoutManager的checkForGaps方法，如果结果true，
        // 就调用recyclerView的markItemDecorInsetsDirty方法)
        binding.rvSubject.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Runs on every scroll event. The result is cast to Boolean, so a non-Boolean
                // return would throw.
                val hasGaps: Any? = checkForGapMethod.invoke(binding.rvSubject.layoutManager)
                if (hasGaps as Boolean) {
                    markItemDecorInsetsDirtyMethod.invoke(binding.rvSubject)
                }
            }
        })
        // Forwards to onItemClick, which ignores the passed adapter and uses the field.
        adapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(adapter, view, position)
        }

    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Filled in initView before the scroll listener is added, so onScrolled never sees them
     * uninitialized.
     */
    private lateinit var checkForGapMethod: Method
    private lateinit var markItemDecorInsetsDirtyMethod: Method


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTeenageModeEvent(event: IntHolder) {
    }


}
