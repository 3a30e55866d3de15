/*
 * Shows the orders for one status tab in a paged, pull-to-refresh list, and lets the user delete,
 * reorder, pay for or share an order. initView wires the adapter and a refresh/load-more helper,
 * then collects four view-model flows. loadOrders turns the tab's status argument into a status
 * list and requests the helper's current page. Click handlers store the clicked order's state in
 * fields that the later flow collectors read, so each result applies to the order clicked last.
 * Payment takes two rounds: channels are fetched, a dialog picks one, then the submitted order's
 * content goes to that channel's SDK.
 */
package com.media.hvfp.mall.travel.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.media.mall.R
import com.media.hvfp.mall.databinding.FragmengTravelOrdersBinding
import com.media.hvfp.mall.ext.formatPrice
import com.media.hvfp.mall.ext.getApp
import com.media.hvfp.mall.travel.GroupOrderDetailsActivity
import com.media.hvfp.mall.travel.RuralTravelDetailsActivity
import com.media.hvfp.mall.travel.adapter.TravelOrdersAdapter
import com.media.hvfp.mall.travel.entity.OrderPageEntity
import com.media.hvfp.mall.travel.viewmodel.TravelOrdersfgVM
import com.media.hvfp.mall.widget.DecimalUtils
import com.media.hvfp.mall.widget.ToastUtils2
import com.media.hvfp.mall.widget.dialog.PaymentDialog
import com.media.hvfp.mall.widget.dialog.ShareDialog
import com.media.hvfp.mall.widget.pay.AliPayUtils
import com.media.hvfp.mall.widget.pay.WxPayHelper
import com.media.hvfp.mall.wxapi.WxShare
import dagger.hilt.android.AndroidEntryPoint
import loadmore2.OnLoadListener
import loadmore2.RefreshLoadHelper
import org.almenex.hvfp.base.ext.collectWithLifecycle

@AndroidEntryPoint
class TravelOrdersFragmeng : Hilt_TravelOrdersFragmeng<TravelOrdersfgVM, FragmengTravelOrdersBinding>() {

    companion object {
        /**
         * Stores the status under "order_status", which initView reads back; "100" and "-1" get
         * special handling in loadOrders.
         */
        fun newInstance(status: String): TravelOrdersFragmeng {
            return TravelOrdersFragmeng().apply {
                arguments = Bundle().apply {
                    putString("order_status", status)
                }
            }
        }
    }

    /**
     * Assigned in initView; loadOrders reads its page index and size, so initView must run before
     * any load.
     */
    private lateinit var refreshPage: RefreshLoadHelper<OrderPageEntity>
    /**
     * Reset to -1 on every child click, and set to the order's payOrderId only by the payment
     * button; it is then sent with the submit-order request.
     */
    var payOrderId: Int = 0
    private var paymentDialog: PaymentDialog? = null
    /**
     * Taken from the clicked order on every child click, and shown formatted in the payment
     * dialog.
     */
    var payPrice: Int = 0
    private var shareDialog: ShareDialog? = null

    override val viewModel: TravelOrdersfgVM by viewModels()

    private var orderStatus = ""
    /**
     * -1 means no delete is pending; otherwise it is the adapter row that a successful delete
     * result removes.
     */
    var deletePosition = -1
    /**
     * Set when a channel is confirmed in the payment dialog; the submitOrderFlow collector uses it
     * to choose the payment SDK.
     */
    var paymentChannel = ""

    private val adapter by lazy {
        TravelOrdersAdapter(
            appContext,
            R.layout.adapter_travel_orders
        )
    }

    /**
     * Rebuilt on each loadOrders call.
     */
    var orderStatusList: MutableList<String> = mutableListOf()

    fun loadOrders() {
        // Cleared first so statuses from earlier calls do not pile up; for example, orderStatus
        // "20" sends ["20"], while "-1" sends an empty list.
        orderStatusList.clear()
        // "100" queries the statuses "10", "20" and "30" together; "-1" sends no status
        if (orderStatus == "100") {
            orderStatusList.add("10")
            orderStatusList.add("20")
            orderStatusList.add("30")
        } else if (orderStatus != "-1") {
            orderStatusList.add(orderStatus)
        }
        // The page arrives asynchronously on orderPageFlow.
        viewModel.getTtradeOrderList(orderStatusList, refreshPage.pageIndex, refreshPage.pageSize)
    }

    private fun onItemChildClick(baseAdapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        // Clears the delete and pay state first, so a row or order id from an earlier click is
        // never reused by a later flow result.
        deletePosition = -1
        payOrderId = -1
        val item = adapter.data[i]
        payPrice = item.payPrice
        if (view.id == R.id.tv_delete_order) {
            deletePosition = i
            viewModel.getOrderDelete(id = item.id)
        }

        if (view.id == R.id.tv_another_order) {
            val intent = Intent(appContext, RuralTravelDetailsActivity::class.java)
            // Only the first item of the order supplies the product id.
            intent.putExtra("id", item.items[0].spuId)
            intent.putExtra("merchants_id", item.merchantId)
            // Coordinates are added as strings only when a location is known.
            val location = getApp().locationEntity
            if (location != null) {
                intent.putExtra("lng", location.lng.toString())
                intent.putExtra("lat", location.lat.toString())
            }
            startActivity(intent)
        }

        if (view.id == R.id.tv_payment) {
            payOrderId = item.payOrderId
            payPrice = item.payPrice
            // The channel list comes back on payChannelFlow, which builds the dialog from the
            // payOrderId and payPrice set just above.
            viewModel.getPayChannel(2)
        }

        if (view.id == R.id.tv_share) {
            // Free places are computed from maxNum and joinNum with DecimalUtils.subtract2 and put
            // into both share titles.
            val remaining = DecimalUtils.subtract2(item.extras.maxNum, item.extras.joinNum)
            // A new dialog is built only when none is showing; its listener captures this order
            // and its free-place count.
            if (shareDialog?.isShowing != true) {
                shareDialog =
                    ShareDialog(appContext, object : ShareDialog.ShareListener {
                        override fun close() {

                        }

                        // Shares to a WeChat chat; onSecondaryAction sends the same title, text
                        // and picture to the timeline.
                        override fun onPrimaryAction() {
                            WxShare.shareToSession(
                                appContext,
                                item.webpageUrl,
                                "【仅剩[${remaining}]个名额】 ${item.items[0].spuName}",
                                "我已经报名参加了【${item.items[0].spuName}】，体验当地特色文化、品尝地道美食、畅游美丽田园！机会难得，快来和我一起探索这个充满魅力的地方吧！",
                                item.items[0].picUrl
                            )
                        }

                        override fun onSecondaryAction() {
                            WxShare.shareToTimeline(
                                appContext,
                                item.webpageUrl,
                                "【仅剩[${remaining}]个名额】 ${item.items[0].spuName}",
                                "我已经报名参加了【${item.items[0].spuName}】，体验当地特色文化、品尝地道美食、畅游美丽田园！机会难得，快来和我一起探索这个充满魅力的地方吧！",
                                item.items[0].picUrl
                            )
                        }
                    })
            }
            shareDialog?.run {
                if (!isShowing) {
                    show()
                }
            }
        }
    }

    /**
     * Opens the order detail screen, passing the order id as "id".
     */
    private fun onItemClick(baseAdapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        val intent = Intent(context, GroupOrderDetailsActivity::class.java)
            .putExtras(bundleOf("id" to adapter.data[i].id))
        startActivity(intent)
    }

    override fun initData() {
        super.initData()
        // Turns on the loading state before the first load.
        setLoadingState(true)
    }

    override fun createBinding(inflater: LayoutInflater): FragmengTravelOrdersBinding {
        return FragmengTravelOrdersBinding.inflate(inflater)
    }

    override fun loadData() {
        // Clears any error view before requesting the current page.
        hideError()
        loadOrders()
    }

    override fun initView() {
        hideError()
        // If the argument is missing, calling toString() on null gives the text "null", which
        // loadOrders then sends as the only status.
        orderStatus = arguments?.getString("order_status").toString()

        binding.orderList.apply {
            layoutManager = LinearLayoutManager(appContext, LinearLayoutManager.VERTICAL, false);
            adapter = this@TravelOrdersFragmeng.adapter
        }

        refreshPage = RefreshLoadHelper(binding.orderList, adapter, binding.refreshLayout)
        // Refresh and load-more both call loadOrders; which page is fetched depends on the
        // helper's pageIndex.
        refreshPage.listener = (object : OnLoadListener {
            override fun onRefresh() {
                loadOrders()
            }

            override fun onLoadMore() {
                loadOrders()
            }
        })

        viewModel.orderPageFlow.collectWithLifecycle(lifecycle) {
            showLoading()
            hideLoading()
            // The empty view is shown only for an empty first page; an empty later page still goes
            // to the helper.
            if (refreshPage.pageIndex == 1 && it.list.size <= 0) {
                setEmptyContent("暂无订单~", R.drawable.ic_empty_goods)
            }
            refreshPage.setData(it.list)
        }

        viewModel.deleteResultFlow.collectWithLifecycle(lifecycle) {
            if (it) {
                // Removes the row only on success and only when the last child click was a delete.
                if (deletePosition != -1) {
                    adapter.removeAt(deletePosition)
                }
            }
        }

        viewModel.submitOrderFlow.collectWithLifecycle(lifecycle) {
            // "alipay_app", "wx_app" and "mock" are handled; any other channel value does nothing.
            // Each success reloads the list so the order's new status appears.
            if (paymentChannel == "alipay_app") {
                AliPayUtils.alipay(lifecycle, requireActivity(), it.displayContent) {
                    if (it.isSuccess()) {
                        ToastUtils2.showToast(appContext, "支付成功")
                        loadOrders()
                    } else {
                        ToastUtils2.showToast(appContext, "支付失败")
                    }
                }
            } else if (paymentChannel == "wx_app") {
                WxPayHelper.pay(
                    requireActivity(),
                    it.displayContent,
                    object : WxPayHelper.PayCallback {
                        override fun onSuccess() {
                            ToastUtils2.showToast(appContext, "支付成功")
                            loadOrders()
                        }

                        override fun onCancel() {
                            ToastUtils2.showToast(appContext, "支付取消")
                        }

                        override fun onError(errCode: Int) {
                            ToastUtils2.showToast(appContext, "支付失败")
                        }
                    })
            } else if (paymentChannel == "mock") {
                ToastUtils2.showToast(appContext, "支付成功")
                loadOrders()
            }
        }


        viewModel.payChannelFlow.collectWithLifecycle(lifecycle) {
            // The dialog is built from each channel result and the payPrice of that moment, unless
            // it is still added.
            if (paymentDialog?.isAdded != true) {
                paymentDialog = PaymentDialog(
                    it,
                    formatPrice(payPrice.toString())
                )
            }
            paymentDialog?.run {
                setConfirmClick { dialog, platform ->
                    paymentChannel = platform
                    viewModel.getsubmitOrder(this@TravelOrdersFragmeng.id, payOrderId, platform)
                }
                show(this@TravelOrdersFragmeng.requireActivity().supportFragmentManager, "selectThemeDialog")
            }
        }
        adapter.setOnItemClickListener { baseAdapter, view, i -> onItemClick(baseAdapter, view, i) }
        // Child clicks are delivered only for these four view ids, matching the branches in
        // onItemChildClick.
        adapter.addChildClickViewIds(
            R.id.tv_delete_order,
            R.id.tv_another_order,
            R.id.tv_payment,
            R.id.tv_share
        )
        adapter.setOnItemChildClickListener( { baseAdapter, view, i -> onItemChildClick(baseAdapter, view, i) })
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so the list is fetched again after returning from the detail or
        // payment screens.
        loadOrders()
    }
}
