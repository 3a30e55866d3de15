/*
 * Shows a paged list of AttentionMsgEntity rows in a vertical RecyclerView, backed by FansVM.
 * Every page request goes through requestPage, which reads page and pageSize from the
 * LoadMoreController. Results come back on the attentionList flow, which either feeds the
 * controller or switches the screen to the empty state. initView assigns the lateinit controller,
 * so it has to run before loadData, refreshData or any collected emission. A non-zero value on the
 * shared refreshTimeFlow restarts paging from page 1.
 */
package com.media.hvfp.mall.me.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.media.mall.AppResources
import com.media.hvfp.mall.app.AppViewModel
import com.media.hvfp.mall.databinding.FragmentFansBinding
import com.media.hvfp.mall.entity.AttentionMsgEntity
import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.me.activity.OtherPersonActivity
import com.media.hvfp.mall.me.adapter.AttentionAdapter
import com.media.hvfp.mall.me.viewmodel.FansVM
import dagger.hilt.android.AndroidEntryPoint
import loadmore2.LoadMoreController
import org.almenex.hvfp.base.ext.collectWithLifecycle
import com.media.hvfp.mall.ext.globalViewModels
import org.almenex.hvfp.base.ext.showFragmentToast

/**
 * @description 关注列表，分页加载。
 */
@AndroidEntryPoint
class AttentionFragment: Hilt_AttentionFragment<FansVM, FragmentFansBinding>(){

    companion object{
        /**
         * Stores type in the arguments bundle under the key "type", so the value is kept when the
         * fragment is recreated.
         */
        fun newInstance(type: Int): AttentionFragment{
            return AttentionFragment().apply {
                val bundle = Bundle()
                bundle.putInt("type", type)
                arguments = bundle
            }
        }
    }

    /**
     * getAdapter returns this single instance, so the RecyclerView, the controller and the click
     * listener all share the same data list.
     */
    private val adapterLazy by lazy {
        AttentionAdapter(appContext, AppResources.Layout2.layout_item_attention)
    }
    fun getAdapter() = adapterLazy

    private val fansViewModelLazy by viewModels<FansVM>()
    override val viewModel: FansVM
        get() = fansViewModelLazy

    private val appViewModel by globalViewModels<AppViewModel>()

    /**
     * Holds the page, pageSize and loading flag that requestPage and the attentionList collector
     * read.
     */
    private lateinit var loadMoreModule: LoadMoreController<AttentionMsgEntity>

    override fun initData() {
        super.initData()
        setLoadingState(true)
    }

    override fun createBinding(inflater: LayoutInflater): FragmentFansBinding {
        return FragmentFansBinding.inflate(inflater)
    }

    fun refreshData(){
        // Clearing loading makes the next emission take the non-loading branch, so an empty first
        // page shows the empty state instead of going to setData.
        loadMoreModule.page = 1
        loadMoreModule.loading = false
        requestPage()
    }

    override fun loadData() {
        requestPage()
    }

    override fun initView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(appContext, RecyclerView.VERTICAL, false)
        binding.recyclerView.adapter = getAdapter()

        loadMoreModule = LoadMoreController(getAdapter())
        loadMoreModule.setLoadMoreListener {
            requestPage()
        }

        getAdapter().setOnItemClickListener { adapter, view, position ->
            val adapterModel = getAdapter().data[position]
            // A null user shows a toast instead of opening OtherPersonActivity with user_id.
            if (adapterModel.user != null){
                startActivity(
                    Intent(context, OtherPersonActivity::class.java)
                        .putExtras(bundleOf("user_id" to adapterModel.user.id))
                )
            }else{
                showFragmentToast("该用户已注销")
            }
        }

        viewModel.attentionList.collectWithLifecycle(lifecycle){ data: PageEntity<AttentionMsgEntity> ->
            if (loadMoreModule.loading){
                loadMoreModule.setData(data.list)
            }else{
                if (data.list.size > 0) {
                    loadMoreModule.setData(data.list)

                    // showLoading clears an empty layer left by an earlier page; hideLoading then
                    // drops the spinner too, so the list itself shows.
                    showLoading()
                    hideLoading()
                } else {
                    showError()
                    setEmptyContent("暂无关注", AppResources.Drawable2.ic_empty_content)
                }
            }
        }

        // 其他页面关注状态变化时刷新列表
        appViewModel.refreshTimeFlow.collectWithLifecycle(lifecycle){
            // A value of 0 is ignored, and any other value reloads from page 1.
            if (it != 0L){
                refreshData()
            }
        }
    }

    private fun requestPage() {
        // Page numbering starts at 1, the value refreshData resets it to.
        val curPage = loadMoreModule.page
        val pageSize = loadMoreModule.pageSize
        viewModel.getAttentionList(curPage, pageSize)
    }
}
