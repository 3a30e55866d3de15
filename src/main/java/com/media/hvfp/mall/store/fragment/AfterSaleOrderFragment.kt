/*
 * Shows a paged list of after-sale orders and opens a details screen when an item is tapped.
 * initView wires the adapter, RefreshLoadHelper and the collector of viewModel.afterSaleList.
 * requestData asks the view model for the helper's current page, and every result flows back
 * through that collector into refreshPage.setData. refreshPage is lateinit, so initView must run
 * before loadData, the refresh callbacks or refreshFromStart.
 */
package com.media.hvfp.mall.store.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.media.mall.R
import com.media.hvfp.mall.databinding.FragmentMyOrderBinding
import com.media.hvfp.mall.entity.consumer.GoodsAfterSalesEntity
import com.media.hvfp.mall.store.activity.GoodsAfterSalesDetailsActivity
import com.media.hvfp.mall.store.adapter.GoodsAfterSalesListAdapter
import com.media.hvfp.mall.store.vm.MyOrderVM
import dagger.hilt.android.AndroidEntryPoint
import loadmore2.OnLoadListener
import loadmore2.RefreshLoadHelper
import org.almenex.hvfp.base.ext.collectLastWithLifecycle
import app.storage.ClickThrottle

@AndroidEntryPoint
class AfterSaleOrderFragment : Hilt_AfterSaleOrderFragment<MyOrderVM, FragmentMyOrderBinding>() {

    override val viewModel by viewModels<MyOrderVM>()

    companion object {
        // The status is stored under "order_status", which initView reads back.
        fun newInstance(orderStatus: Int): AfterSaleOrderFragment {
            val fragment = AfterSaleOrderFragment()
            val bundle = Bundle()
            bundle.putInt("order_status", orderStatus)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Assigned in initView; touching it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var refreshPage: RefreshLoadHelper<GoodsAfterSalesEntity>
    override fun initData() {
        super.initData()
        setLoadingState(true)
        setBgColorRes(0)
    }


    override fun createBinding(inflater: LayoutInflater) = FragmentMyOrderBinding.inflate(inflater)


    private var orderStatus = 0

    private val adapterDelegate by lazy {
        GoodsAfterSalesListAdapter(appContext, R.layout.adapter_my_order_after_sales_item)
    }

    /**
     * The page position is owned by refreshPage, and loadData, both helper callbacks and
     * refreshFromStart all route through here.
     */
    fun requestData() {
        viewModel.getAfterSaleOrder(refreshPage.pageIndex, refreshPage.pageSize)
    }

    /**
     * 请求数据
     */
    override fun loadData() {
        hideError()
        requestData()
    }

    /**
     * 视图初始化
     */
    override fun initView() {
        // Without arguments the status falls back to 0.
        orderStatus = arguments?.getInt("order_status") ?: 0
        binding.rvOrder.layoutManager = LinearLayoutManager(appContext, LinearLayoutManager.VERTICAL, false)
        binding.rvOrder.adapter = adapterDelegate
        adapterDelegate.setOnItemClickListener { _, view, position ->

            if (ClickThrottle.allowAfterLongDelay(view.id)) {
                val id = adapterDelegate.data[position].id
                // The list's status is also passed to the details screen as "index".
                var bundle = bundleOf("id" to id, "index" to orderStatus)
                var intent = Intent(context, GoodsAfterSalesDetailsActivity::class.java).putExtras(bundle)
                startActivity(intent)
            }
        }

        refreshPage = RefreshLoadHelper(
            binding.rvOrder, adapterDelegate, binding.refreshLayout
        )

        refreshPage.listener = (object : OnLoadListener {
            override fun onLoadMore() {
                requestData()
            }

            override fun onRefresh() {
                requestData()
            }
        })

        viewModel.afterSaleList.collectLastWithLifecycle(lifecycle) {
            showLoading()
            hideLoading()
            // The empty message is set only for an empty first page; an empty later page just goes
            // to setData.
            if (refreshPage.pageIndex == 1 && it.list.size <= 0) {
                setEmptyContent("暂无订单~", R.drawable.ic_empty_goods)
            }
            refreshPage.setData(it.list)
        }
    }

    /**
     * 从第一页刷新数据
     */
    fun refreshFromStart() {
        // Nothing happens until data has loaded once; after that the list restarts from page 1.
        if (isDataLoaded()) {
            refreshPage.pageIndex = 1
            requestData()
        }
    }
}
