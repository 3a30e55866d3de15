/*
 * Shows one tab of the user's order list, filtered by the order status passed through newInstance,
 * using a paged RecyclerView with pull-to-refresh. initView wires the adapter to
 * RefreshLoadHelper, handles row and button taps, and subscribes to view-model flows. Every fetch
 * goes through loadOrders, which sends orderStatus and the helper's current page to MyOrderVM. The
 * results return through orderList. Cancelling an order, confirming receipt and the app-wide
 * refresh events all reset to page 1 and fetch again, so the list is rebuilt from the start.
 */
package com.media.hvfp.mall.store.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.media.mall.R
import com.media.hvfp.mall.app.AppViewModel
import com.media.hvfp.mall.databinding.FragmentMyOrderBinding
import com.media.hvfp.mall.entity.consumer.OrderEntity
import com.media.hvfp.mall.ext.runIfLoggedIn
import com.media.hvfp.mall.store.activity.GoodsDetailsActivity
import com.media.hvfp.mall.store.activity.GoodsOrderDetailsActivity
import com.media.hvfp.mall.store.activity.StoreHomeActivity
import com.media.hvfp.mall.store.adapter.MyOrderAdapter
import com.media.hvfp.mall.store.vm.MyOrderContainerVM
import com.media.hvfp.mall.store.vm.MyOrderVM
import com.media.hvfp.mall.travel.CommentActivity
import com.media.hvfp.mall.widget.dialog.ConfirmReceiveGoodsDialog
import com.netease.yunxin.kit.corekit.route.XKitRouter
import dagger.hilt.android.AndroidEntryPoint
import loadmore2.OnLoadListener
import loadmore2.RefreshLoadHelper
import logging.Logger
import org.almenex.hvfp.base.ext.collectDisWithLifecycle
import org.almenex.hvfp.base.ext.collectLastWithLifecycle
import com.media.hvfp.mall.ext.globalViewModels
import org.almenex.hvfp.base.ext.showFragmentToast

@AndroidEntryPoint
class MyOrderFragment : Hilt_MyOrderFragment<MyOrderVM, FragmentMyOrderBinding>() {

    companion object {
        /**
         * Stores the status in the arguments Bundle so it survives fragment re-creation; initView
         * reads it back under the same "order_status" key.
         */
        fun newInstance(orderStatus: Int): MyOrderFragment {
            val fragment = MyOrderFragment()
            val bundle = Bundle()
            bundle.putInt("order_status", orderStatus)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Starts the base screen in its loading state; the orderList collector later calls hideLoading
     * once the first page arrives.
     */
    override fun initData() {
        super.initData()
        setLoadingState(true)
        setBgColorRes(0)
    }

    /**
     * Holds 0 until initView reads the argument, so any fetch made before initView would use
     * status 0.
     */
    private var orderStatus = 0
    private var isLoaded = false
    private val adapter by lazy { MyOrderAdapter(appContext, R.layout.adapter_my_order_item) }
    /**
     * Must be assigned in initView before any call to loadOrders, refreshOrders or the flow
     * collectors, because each of them reads pageIndex or pageSize.
     */
    private lateinit var refreshPage: RefreshLoadHelper<OrderEntity>

    override val viewModel by viewModels<MyOrderVM>()
    /**
     * Scoped to the host activity, so every order tab in the same activity shares one instance,
     * unlike the fragment-scoped viewModel above.
     */
    private val containerVM by activityViewModels<MyOrderContainerVM>()
    private val appViewModel by globalViewModels<AppViewModel>()

    /**
     * Restarts from page 1 only when isDataLoaded returns true; otherwise it does nothing and the
     * normal first load takes over. The index argument is not read.
     */
    fun refreshOrders(index: Int) {
        if (isDataLoaded()) {
            refreshPage.pageIndex = 1
            loadOrders()
        }
    }

    override fun createBinding(inflater: LayoutInflater) = FragmentMyOrderBinding.inflate(inflater)

    override fun initView() {
        // Falls back to 0 when the fragment has no arguments.
        orderStatus = arguments?.getInt("order_status") ?: 0;
        binding.rvOrder.layoutManager = LinearLayoutManager(appContext, LinearLayoutManager.VERTICAL, false)
        binding.rvOrder.adapter = adapter
        refreshPage = RefreshLoadHelper(binding.rvOrder, adapter, binding.refreshLayout)
        // Refresh and load-more both call loadOrders, so which page is fetched depends only on
        // refreshPage.pageIndex at the moment of the call.
        refreshPage.listener = (object : OnLoadListener {
            override fun onRefresh() {
                loadOrders()
            }

            override fun onLoadMore() {
                loadOrders()
            }
        })
        // Opens order details, passing this tab's status as "index" and entrance 2, along with the
        // order's own id and status.
        adapter.setOnItemClickListener { baseQuickAdapter, view, position ->
            val orderEntity = adapter.data[position]
            startActivity(
                Intent(context, GoodsOrderDetailsActivity::class.java).putExtras(
                    bundleOf(
                        Pair("index", orderStatus),
                        Pair("entrance", 2),
                        Pair("orderId", orderEntity.id),
                        Pair("orderStatus", orderEntity.status)
                    )
                )
            )
        }
        // The adapter delivers child-click callbacks only for view ids registered here, so a new
        // button needs its id in this list as well as a branch below.
        adapter.addChildClickViewIds(
            R.id.tv_store_name,
            R.id.siv_goods_image,
            R.id.tv_order_pay,
            R.id.tv_cancel_order,
            R.id.tv_buy_again,
            R.id.tv_comment_goods,
            R.id.tv_contact_merchant,
            R.id.tv_confirm_receipt
        )
        adapter.setOnItemChildClickListener { baseQuickAdapter, view, position ->
            val orderEntity = adapter.data[position]
            when (view.id) {
                // Uses the first item's spuId and needs at least one item, because items[0] throws
                // on an empty list. The buy-again, comment and confirm-receipt branches have the
                // same requirement.
                R.id.siv_goods_image -> {
                    startActivity(
                        Intent(context, GoodsDetailsActivity::class.java).putExtras(
                            bundleOf(
                                Pair(
                                    "goodsDetailsId", orderEntity.items[0].spuId
                                )
                            )
                        )
                    )
                }

                R.id.tv_store_name -> {
                    startActivity(
                        Intent(context, StoreHomeActivity::class.java).putExtras(
                            bundleOf(
                                Pair(
                                    "merchantId",
                                    orderEntity.merchantId
                                )
                            )
                        )
                    )
                }

                // Paying opens the same details screen, with the same extras, as tapping the row.
                R.id.tv_order_pay -> {
                    startActivity(
                        Intent(context, GoodsOrderDetailsActivity::class.java).putExtras(
                            bundleOf(
                                Pair("index", orderStatus),
                                Pair("entrance", 2),
                                Pair("orderId", orderEntity.id),
                                Pair("orderStatus", orderEntity.status)
                            )
                        )
                    )
                }

                // The result comes back through cancelTime, which reloads page 1.
                R.id.tv_cancel_order -> {
                    viewModel.cancelOrder(orderEntity.id)
                }

                R.id.tv_buy_again -> {
                    startActivity(
                        Intent(context, GoodsDetailsActivity::class.java).putExtras(
                            bundleOf(
                                Pair(
                                    "goodsDetailsId", orderEntity.items[0].spuId
                                )
                            )
                        )
                    )
                }

                R.id.tv_comment_goods -> {
                    startActivity(
                        Intent(
                            context,
                            CommentActivity::class.java
                        ).putExtras(
                            bundleOf(
                                Pair(
                                    "orderItemId",
                                    orderEntity.items[0].id
                                ),
                                Pair(
                                    "title",
                                    orderEntity.items[0].spuName
                                ),
                                Pair(
                                    "image",
                                    orderEntity.items[0].picUrl
                                )
                            )
                        )
                    )
                }

                R.id.tv_contact_merchant -> {
                    // Navigation runs only inside runIfLoggedIn. The merchant id is passed as a
                    // string and used as the chat account id.
                    runIfLoggedIn {
                        XKitRouter.withKey("imkit://chat/p2pChat.page")
                            .withParam("chat_account_id", orderEntity.merchantId.toString()).withContext(appContext)
                            .navigate()
                    }
                }

                // The view model is called only when the user agrees in the dialog. Its result
                // arrives through receiveTime, which reloads the list.
                R.id.tv_confirm_receipt -> {
                    ConfirmReceiveGoodsDialog(orderEntity.items[0].picUrl).setDismissListener { }
                        .setAgreeEnterClick { dialog, view ->
                            viewModel.confirmReceiveGoods(orderEntity.id)
                            dialog?.dismiss()
                        }.show(childFragmentManager, "confirmReceiveGoodsDialog")
                }
            }

        }

        // Each emission of refreshTime shows a toast saying that this order cannot be confirmed as
        // received yet.
        viewModel.refreshTime.collectLastWithLifecycle(lifecycle) {
            showFragmentToast("此订单暂时不能确认收货")
        }

        // Resetting to page 1 before loading makes the orderList collector clear the old rows
        // rather than append to them.
        viewModel.receiveTime.collectLastWithLifecycle(lifecycle) {
            refreshPage.pageIndex = 1
            loadOrders()
        }
        viewModel.cancelTime.collectLastWithLifecycle(lifecycle) {
            refreshPage.pageIndex = 1
            loadOrders()
        }
        // On page 1 it clears the rows, hides the loading state and shows the empty view when the
        // list is empty, then passes the page to the helper. For example, a first page with 0
        // orders clears the list, shows the empty image, then calls setData with an empty list.
        // Later pages skip the clearing and go straight to setData.
        viewModel.orderList.collectDisWithLifecycle(lifecycle) {
            Logger.log("orderListFlow", "orderStatus:$orderStatus")
            if (refreshPage.pageIndex == 1) {
                adapter.data.clear()
                adapter.notifyDataSetChanged()
                hideLoading()
                if (it.list.size <= 0) {
                    setEmptyContent(content = "暂无订单~", image = R.drawable.ic_empty_goods)
                }
            }
            refreshPage.setData(it.list)
        }
        appViewModel.refreshOrderEvents.collectDisWithLifecycle(lifecycle) {
            Logger.log("refreshOrderListFlow", "index:$it")
            // Reloads only the tab whose orderStatus equals the event's maxRetries field.
            if (it.maxRetries == orderStatus) {
                refreshPage.pageIndex = 1
                loadOrders()
            }
        }
        appViewModel.refreshCommentEvents.collectDisWithLifecycle(lifecycle) {
            Logger.log("refreshOrderListFlow", "index:$it")
            // Reloads whenever the event's size equals -1, whichever tab this is.
            if (it.size == -1) {
                refreshPage.pageIndex = 1
                loadOrders()
            }
        }

    }

    /**
     * The only place that requests orders, so every path shares the same status and paging values.
     */
    fun loadOrders() {
        viewModel.getOrderList(orderStatus, refreshPage.pageIndex, refreshPage.pageSize)
    }

    /**
     * Clears any error view before fetching with the current page index.
     */
    override fun loadData() {
        hideError()
        loadOrders()
    }

    /**
     * Only calls through to the superclass, so returning to this screen does not fetch again by
     * itself.
     */
    override fun onResume() {
        super.onResume()
    }
}
