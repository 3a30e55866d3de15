/*
 * Shows a paged list of fans in a RecyclerView and opens another user's profile when an item is
 * tapped. Paging state lives in a LoadMoreController, and every request passes its page and
 * pageSize to FansVM.getFansList. Results come back through the fansList flow. A nonzero value on
 * the shared refreshTimeFlow restarts paging from page 1. initView has to run before loadData or
 * refreshData, because loadMoreData is lateinit and is only assigned there.
 */
package com.media.hvfp.mall.me.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.media.mall.R
import com.media.hvfp.mall.app.AppViewModel
import com.media.hvfp.mall.databinding.FragmentFansBinding
import com.media.hvfp.mall.entity.AttentionMsgEntity
import com.media.hvfp.mall.me.activity.OtherPersonActivity
import com.media.hvfp.mall.me.adapter.FansAdapter
import com.media.hvfp.mall.me.viewmodel.FansVM
import dagger.hilt.android.AndroidEntryPoint
import loadmore2.LoadMoreController
import org.almenex.hvfp.base.ext.collectWithLifecycle
import com.media.hvfp.mall.ext.globalViewModels
import org.almenex.hvfp.base.ext.showFragmentToast

@AndroidEntryPoint
class FansFragment : Hilt_FansFragment<FansVM, FragmentFansBinding>() {

    lateinit var loadMoreData: LoadMoreController<AttentionMsgEntity>
    /**
     * Built lazily on first access, which happens in initView when the adapter is attached and
     * wrapped by the controller.
     */
    val mAdapter: FansAdapter by lazy {
        FansAdapter(appContext, R.layout.layout_item_fans)
    }
    private val fansViewModel by viewModels<FansVM>()
    private val appViewModel by globalViewModels<AppViewModel>()

    override val viewModel: FansVM get() = fansViewModel

    override fun initData() {
        super.initData()
        setLoadingState(true)
    }

    override fun createBinding(inflater: LayoutInflater) = FragmentFansBinding.inflate(inflater)

    private fun requestFansPage() {
        viewModel.getFansList(loadMoreData.page, loadMoreData.pageSize)
    }

    fun refreshData() {
        // Resetting page to 1 and clearing loading routes the next result through the first-page
        // branch of the collector, so an empty result can show the empty state.
        loadMoreData.page = 1
        loadMoreData.loading = false
        requestFansPage()
    }

    override fun loadData() {
        requestFansPage()
    }

    override fun initView() {
        binding.recyclerView.let { recyclerView ->
            recyclerView.layoutManager = LinearLayoutManager(appContext, LinearLayoutManager.VERTICAL, false)
            recyclerView.adapter = mAdapter
            loadMoreData = LoadMoreController(mAdapter)
            loadMoreData.setLoadMoreListener {
                requestFansPage()
            }
            mAdapter.setOnItemClickListener { _, view, position ->
                val item = mAdapter.data[position]
                // Items without a user have no id for the profile screen, so they get a toast
                // instead of navigation.
                if (item.user != null) {
                    startActivity(
                        Intent(context, OtherPersonActivity::class.java)
                            .putExtras(bundleOf("user_id" to item.user.id))
                    )
                } else {
                    showFragmentToast("该用户已注销")
                }
            }
        }
        viewModel.fansList.collectWithLifecycle(lifecycle) {
            // While a load-more request is pending, every result goes to the controller, even an
            // empty one. The empty state is only shown for a non-load-more response with no items.
            if (loadMoreData.loading) {
                loadMoreData.setData(it.list)
            } else if (it.list.size > 0) {
                loadMoreData.setData(it.list)
                // showLoading clears an empty layer left by an earlier page; hideLoading then
                // drops the spinner too, so the list itself shows.
                showLoading()
                hideLoading()
            } else {
                showError()
                setEmptyContent("暂无粉丝", R.drawable.ic_empty_content)
            }
        }
        appViewModel.refreshTimeFlow.collectWithLifecycle(lifecycle) {
            // A value of 0 triggers no refresh; any other value resets paging and reloads.
            if (it != 0L) {
                refreshData()
            }
        }
    }

    companion object {
        fun newInstance(type: Int): FansFragment {
            // The type is stored in the arguments bundle, so the framework keeps it when it
            // recreates the fragment.
            val args = Bundle()
            args.putInt("type", type)
            val fragment = FansFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
