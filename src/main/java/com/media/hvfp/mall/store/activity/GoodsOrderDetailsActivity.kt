/*
 * Shows one goods order and runs the actions its current status allows. initData reads the order
 * id, status and other extras from the intent and asks OrderDetailsVM for the order. initViews
 * wires the buttons and collects the view model's flows; each goodsOrderDetails emission stores
 * the order in orderDetails and mainBatchStatus, renders items and prices, then passes control to
 * renderOrderStatus for the status-specific sections. Click handlers read those two fields, so
 * once a load has arrived they act on the loaded order rather than on the intent's values.
 * Payment, receipt confirmation, comments, after-sales and merchant calls go out through the view
 * model, another activity or the permission helper, and their results return through flows, the
 * activity result launcher or the PermissionCallback methods.
 */
package com.media.hvfp.mall.store.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.util.TypedValue
import android.view.View

import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.media.mall.R
import com.media.hvfp.mall.app.AppViewModel
import com.media.hvfp.mall.databinding.ActivityGoodsOrderDetailsBinding
import com.media.hvfp.mall.entity.consumer.GoodsOrderDetailsEntity
import com.media.hvfp.mall.entity.consumer.OrderStatus
import com.media.hvfp.mall.entity.consumer.PayChannelEntity
import com.media.hvfp.mall.entity.consumer.ProductDetailsReviewEntity
import com.media.hvfp.mall.ext.runIfLoggedIn
import com.media.hvfp.mall.ext.setDebounceClickListener
import com.media.hvfp.mall.store.adapter.PayChannelAdapter
import com.media.hvfp.mall.store.vm.OrderDetailsVM
import com.media.hvfp.mall.travel.CommentActivity
import com.media.hvfp.mall.widget.DateUtil
import com.media.hvfp.mall.widget.pay.AliPayUtils
import com.media.hvfp.mall.widget.pay.WxPayHelper
import com.tencent.mm.opensdk.modelbase.BaseResp

import dagger.hilt.android.AndroidEntryPoint

import app.model.RetryPolicy
import app.model.SlidingWindow
import logging.Logger as LoggerPrinter
import app.permission2.PermissionBuilder
import app.popup.PermissionTipPopup

import java.math.BigDecimal
import java.math.RoundingMode

import org.almenex.hvfp.base.ext.collectDisWithLifecycle
import org.almenex.hvfp.base.ext.collectLastWithLifecycle
import org.almenex.hvfp.base.ext.globalViewModels
import org.almenex.hvfp.base.ext.showActivityToast
import org.almenex.hvfp.base.imageloader.ImageLoaderV4

/**
 * 商品订单详情
 */
@AndroidEntryPoint
class GoodsOrderDetailsActivity :
    Hilt_GoodsOrderDetailsActivity<OrderDetailsVM, ActivityGoodsOrderDetailsBinding>(),
    PermissionBuilder.PermissionCallback {
    /**
     * Read from the "index" extra and otherwise only passed on, paired with the current time, in
     * the RetryPolicy sent to appViewModel after receipt is confirmed.
     */
    private var index = -1
    /**
     * Stays -1 when the intent has no "orderId" extra. It is the key for loading details and
     * express tracks, and it is copied into the after-sales and express-details extras.
     */
    private var orderId = -1
    /**
     * Starts as the intent's "orderStatus" extra and is overwritten by each loaded order's status.
     * changeExpressStatus, the confirm-receipt handler and navigateAfterSales all branch on it.
     */
    private var mainBatchStatus = -1
    /**
     * Read from the intent and used only in the log line in initData.
     */
    private var entrance = -1
    /**
     * Stays null until a pending-payment order is rendered. Because setList is reached through a
     * safe call, any payChannels result that arrives before then is dropped.
     */
    private var payChannelAdapter: PayChannelAdapter? = null
    /**
     * Set to the first entry of each channel list and then replaced by item taps. Its channel
     * string decides both whether the pay request is sent and which helper handles the submit
     * result.
     */
    private var selectedPayChannel: PayChannelEntity? = null
    /**
     * The latest loaded order. It is null until the first emission, so every handler that reads it
     * does nothing before the order arrives.
     */
    private var orderDetails: GoodsOrderDetailsEntity? = null
    /**
     * Created once in initData and reused for every call-permission request.
     */
    private var helper: PermissionBuilder? = null
    /**
     * Created the first time the call permission is found missing, then reused for later taps.
     */
    private var tip: PermissionTipPopup? = null
    /**
     * Order amounts arrive in cents. Dividing by 100 with two decimal places gives yuan.
     */
    private val centRate = BigDecimal("100")
    /**
     * The three colours stay 0 until initViews resolves them. Every span built in the collectors
     * and in renderOrderStatus reads them.
     */
    private var labelColor = 0
    private var valueColor = 0
    private var highlightColor = 0
    /**
     * Shared across screens through globalViewModels. This screen tells it to refresh after
     * receipt is confirmed or a review is saved.
     */
    private val appViewModel by globalViewModels<AppViewModel>()
    override val viewModel: OrderDetailsVM by viewModels()
    /**
     * The last review received from productReview. The comment button only opens the editor when
     * this is non-null and editable.
     */
    private var reviewEntity: ProductDetailsReviewEntity? = null

    /**
     * Copies the extras into fields and starts the detail load. If an extra is absent, the field
     * keeps -1.
     */
    override fun initData() {
        index = intent.getIntExtra("index", -1)
        entrance = intent.getIntExtra("entrance", -1)
        orderId = intent.getIntExtra("orderId", -1)
        mainBatchStatus = intent.getIntExtra("orderStatus", -1)
        LoggerPrinter.d("entrancePage", "entrancePage:" + entrance + "---orderId:" + orderId)
        // Decides from the intent's status, because no order has been loaded at this point.
        changeExpressStatus()
        loadOrderDetail()
        // The null check keeps an existing helper, along with any listener already set on it.
        if (helper == null) helper = PermissionBuilder(this)
    }

    override fun applyWindowBackground() {
        window.setBackgroundDrawable(ContextCompat.getDrawable(this@GoodsOrderDetailsActivity, R.color.gray_fafafa))
    }

    // read by OpenChatAction, OrderPayCallback and PayResultHandler
    fun getOrderDetails(): GoodsOrderDetailsEntity? = orderDetails
    /**
     * Public way to reload. It sends the same request as initData, and the result arrives through
     * the goodsOrderDetails collector.
     */
    fun refreshOrder() = loadOrderDetail()

    private fun loadOrderDetail() {
        // The result is not returned here; it is emitted on viewModel.goodsOrderDetails.
        viewModel.getOrderDetails(orderId)
    }

    override fun createBinding(): ActivityGoodsOrderDetailsBinding = ActivityGoodsOrderDetailsBinding.inflate(layoutInflater)

    @SuppressLint("ResourceType", "UseCompatLoadingForDrawables", "SetTextI18n")
    override fun initViews(savedInstanceState: Bundle?) {
        setTitleText("订单详情")
        window.navigationBarColor = ContextCompat.getColor(this, R.color.gray_100)
        labelColor = ContextCompat.getColor(this@GoodsOrderDetailsActivity, R.color.gray_900)
        valueColor = ContextCompat.getColor(this@GoodsOrderDetailsActivity, R.color.gray_1200)
        highlightColor = ContextCompat.getColor(this@GoodsOrderDetailsActivity, R.color.blue_100)

        //支付订单 / 继续支付
        binding.continuePayButton.setDebounceClickListener {
            // Does nothing until an order is loaded, and nothing when the loaded status is not 0.
            orderDetails?.let { order ->
                if (order.status == 0) {        //状态待支付
                    // A missing selection becomes the empty string, so one comparison covers both
                    // "nothing selected" and an empty channel code.
                    val channelCode = selectedPayChannel?.channel ?: ""
                    if (channelCode == "") {
                        showActivityToast("请选择支付方式!")
                    } else {
                        // The request is keyed by payOrderId, not orderId. The response comes back
                        // on submitOrderResult, whose collector picks the payment helper.
                        val params = mapOf(
                            "id" to order.payOrderId,
                            "channelCode" to channelCode,
                            "displayMode" to "app"
                        )
                        viewModel.payOrder(params)
                    }
                }
            }
        }
        //退货 跳转退货页面
        binding.returnGoodsButton.setDebounceClickListener { navigateAfterSales(mainBatchStatus) }
        //增加售后
        binding.afterSalesButton.setDebounceClickListener { navigateAfterSales(mainBatchStatus) }
        //退款 / 去售后
        binding.refundButton.setDebounceClickListener { navigateAfterSales(mainBatchStatus) }
        //再次购买
        binding.buyAgainButton.setDebounceClickListener {
            // Opens the product page for the first item's spuId only. Any further items in the
            // order are not used here.
            orderDetails?.let { order ->
                startActivity(
                    Intent(this, GoodsDetailsActivity::class.java).putExtras(
                        bundleOf("goodsDetailsId" to order.items[0].spuId)
                    )
                )
            }
        }
        //确认订单 / 确认收货
        binding.confirmReceiptButton.setDebounceClickListener {
            // Confirms only while the status equals OrderStatus.Shipped. The response arrives on
            // receiveTimeMillis, which closes the screen.
            if (mainBatchStatus == OrderStatus.Shipped.status) {
                orderDetails?.let { order ->
                    val itemId = order.items[0].orderId
                    viewModel.confirmReceiveGoods(itemId)
                }
            }
        }
        // Has two paths. An already-commented order can only be edited, while an uncommented order
        // opens a new comment.
        binding.orderComment.setDebounceClickListener {
            orderDetails?.let { order ->
                if (order.commentStatus) {
                    // For a commented order, only an editable review opens CommentActivity. It is
                    // launched through resultLauncher so that a successful save triggers a reload.
                    // A null or non-editable review makes the tap do nothing.
                    if (reviewEntity != null && reviewEntity!!.editStatus) {
                        val productCommentActivity = Intent(this@GoodsOrderDetailsActivity, CommentActivity::class.java)
                        productCommentActivity.putExtra("orderItemId", order.items[0].id)
                        productCommentActivity.putExtra("editStatus", reviewEntity!!.editStatus)
                        productCommentActivity.putExtra("title", reviewEntity!!.spuName)
                        productCommentActivity.putExtra("image", reviewEntity!!.skuPicUrl)
                        resultLauncher.launch(productCommentActivity)
                    }
                } else {
                    // For an uncommented order, CommentActivity is passed the first item's id,
                    // name and picture. It is started without a result callback, so this screen
                    // does not reload afterwards.
                    startActivity(
                        Intent(this, CommentActivity::class.java).putExtras(
                            bundleOf(
                                "orderItemId" to order.items[0].id,
                                "title" to order.items[0].spuName,
                                "image" to order.items[0].picUrl
                            )
                        )
                    )
                }
            }
        }
        binding.customer.setDebounceClickListener {
            runIfLoggedIn { showActivityToast("还没做") }
        }
        // ———————————————————————— flow ————————————————————————————
        viewModel.productReview.collectLastWithLifecycle(lifecycle) {
            reviewEntity = it
            if (it.editStatus) {
                binding.orderComment.visibility = View.VISIBLE
                binding.orderComment.setImageResource(R.drawable.ic_goods_order_comment_modify)
            } else {
                binding.orderComment.visibility = View.GONE
            }
        }
        // The channel "alipay_app" goes to AliPayUtils, and any other non-null channel goes to
        // WxPayHelper. Both receive displayContent unchanged and a handler bound to this activity.
        // With no channel selected, the response is ignored.
        viewModel.submitOrderResult.collectDisWithLifecycle(lifecycle) {
            if (selectedPayChannel != null) {
                if (selectedPayChannel!!.channel == "alipay_app") {              // 支付宝支付
                    AliPayUtils.alipay(lifecycle, this, it.displayContent, PayResultHandler(this))
                } else {                                                     // 微信支付
                    WxPayHelper.pay(this, it.displayContent, OrderPayCallback(this))
                }
            }
        }

        // Builds the list in a fixed order whatever order the codes arrive in. For example,
        // ["wx_app", "alipay_app"] gives the alipay entry first, then the wx entry. Codes other
        // than these two are left out.
        viewModel.payChannels.collectDisWithLifecycle(lifecycle) {
            val channelList = mutableListOf<PayChannelEntity>().apply {
                if (it.contains("alipay_app")) {
                    add(
                        PayChannelEntity(icon = R.drawable.ic_alipay, name = "支付宝", channel = "alipay_app", selected = true)
                    )
                }
                if (it.contains("wx_app")) {
                    add(
                        PayChannelEntity(icon = R.drawable.ic_wx_pay, name = "微信支付", channel = "wx_app", selected = false)
                    )
                }
            }
            // The first entry becomes the selection even when it is the wx_app entry, which is
            // built with selected = false. An empty list leaves the previous selection in place.
            if (channelList.size > 0) selectedPayChannel = channelList[0]
            payChannelAdapter?.setList(channelList)
        }

        // Main render path. It sets the comment entry, stores the order, renders the
        // status-specific sections, then the first item, remark, totals and shipping.
        viewModel.goodsOrderDetails.collectLastWithLifecycle(lifecycle) {
            // Only status 30 can show the comment entry. For a commented order, the icon choice
            // waits for the productReview emission; an uncommented order gets the write icon at
            // once. Any other status hides the button.
            if (it.status == 30) {      //是否显示评论入口
                if (it.commentStatus) {         //已评论
                    viewModel.goodsOrderComment(it.items[0].id)
                } else {        //显示写评论
                    binding.orderComment.visibility = View.VISIBLE
                    binding.orderComment.setImageResource(R.drawable.ic_goods_order_comment)      //评论
                }
            } else {
                binding.orderComment.visibility = View.GONE
            }

            //时间格式化
            val dateNew = DateUtil.formatTime("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis())
            // The formatted current time is used only in this log line.
            LoggerPrinter.d("orderDetailsFlow", "orderDetailsFlow:${dateNew}")

            // Both fields are set before rendering, so the click handlers and navigateAfterSales
            // use the status and data of the order now on screen.
            mainBatchStatus = it.status
            orderDetails = it
            //渲染订单状态
            renderOrderStatus(it)
            //第一种商品详情
            val itemList = it.items
            // Only the first item is rendered. An empty list leaves the goods views as they were.
            if (itemList.size > 0) {
                val item = itemList[0]
                val image = item.picUrl
                // An empty picUrl skips loading and keeps whatever image the view already had.
                if (image != "") ImageLoaderV4.getInstance().loadContextSizeOnly(this@GoodsOrderDetailsActivity, image, binding.goodsImage, R.drawable.shape_e5e5e5_0dp)
                binding.goodsName.text = item.spuName.toString()
                // Joins the property value names with "/". For example, values "Red" and "XL" show
                // as "Red/XL".
                binding.goodsSpecs.text = item.properties.joinToString("/") { it.valueName }
                binding.goodsNum.text = "x${item.count}"
                // Converts cents to yuan and drops trailing zeros. For example, 1999 gives
                // "19.99". 10000 gives 100.00, which stripTrailingZeros turns into 1E+2;
                // toPlainString prints that as "100".
                val itemGooodPrice = BigDecimal(item.payPrice).divide(centRate, 2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()
                binding.goodsOnePrice.text = buildSpannedString {
                    inSpans(ForegroundColorSpan(highlightColor)) {
                        append("￥${itemGooodPrice}")
                    }
                }
            }
            // An empty remark shows the fixed "no note" text instead of an empty value.
            if (it.userRemark == "") binding.orderNotes.text = "买家留言：无备注"
            else
                binding.orderNotes.text = "买家留言：${it.userRemark}"
            // Uses the same cents-to-yuan conversion on totalPrice. For example, 500 gives 5.00,
            // which is stripped to "5".
            val goodsAllPrice = BigDecimal(it.totalPrice).divide(centRate, 2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()
            binding.goodsAllPrice.text = buildSpannedString {
                inSpans(ForegroundColorSpan(labelColor)) {
                    append("商品总额：")
                }
                inSpans(ForegroundColorSpan(highlightColor)) {
                    append("￥${goodsAllPrice}")
                }
            }
            // For delivery type 1, a deliveryPrice of 0 shows the free-shipping text and any other
            // value shows the fee. Type 2 shows store pickup. Any other type leaves the previous
            // text.
            if (it.deliveryType == 1) {
                if (it.deliveryPrice == 0) {
                    val free = "免运费"
                    binding.goodsExpressPrice.text = buildSpannedString {
                        inSpans(ForegroundColorSpan(labelColor)) {
                            append("运费方式：")
                        }
                        inSpans(ForegroundColorSpan(valueColor)) {
                            append(free)
                        }
                    }
                } else {
                    // For example, a deliveryPrice of 850 becomes 8.50, which is stripped to
                    // "8.5".
                    val freight = BigDecimal(it.deliveryPrice).divide(centRate, 2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()
                    binding.goodsExpressPrice.text = buildSpannedString {
                        inSpans(ForegroundColorSpan(labelColor)) {
                            append("运费方式：")
                        }
                        inSpans(ForegroundColorSpan(valueColor)) {
                            append("￥${freight}")
                        }
                    }
                }
            } else if (it.deliveryType == 2) {
                binding.goodsExpressPrice.text = buildSpannedString {
                    inSpans(ForegroundColorSpan(labelColor)) {
                        append("运费方式：")
                    }
                    inSpans(ForegroundColorSpan(valueColor)) {
                        append("门店自取")
                    }
                }
            }
            // Always shows the fixed no-coupon text. No order field is read here.
            binding.goodsCoupon.text = buildSpannedString {
                inSpans(ForegroundColorSpan(labelColor)) {
                    append("优惠券：")
                }
                inSpans(ForegroundColorSpan(valueColor)) {
                    append("暂无优惠券")
                }
            }
            // payPrice is shown as the amount actually paid. For example, 12350 cents shows as
            // ￥123.5.
            val orderTotalPrice = BigDecimal(it.payPrice).divide(centRate, 2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()
            // Builds the line as count, item label, then the paid amount. Only the amount uses the
            // highlight colour.
            binding.orderTotalPrice.text = buildSpannedString {
                inSpans(ForegroundColorSpan(valueColor)) {
                    append("共")
                }
                inSpans(ForegroundColorSpan(valueColor)) {
                    append(it.productCount.toString())
                }
                inSpans(ForegroundColorSpan(valueColor)) {
                    append("件商品")
                }
                inSpans(ForegroundColorSpan(valueColor)) {
                    append(" 实付：")
                }
                inSpans(ForegroundColorSpan(highlightColor)) {
                    append("￥${orderTotalPrice}")
                }
            }
        }
        // Emits only after changeExpressStatus requests tracks. It makes the express row visible
        // and shows the entry at index 0. An empty list shows a pickup placeholder stamped with
        // the current time.
        viewModel.expressTrackList.collectLastWithLifecycle(lifecycle) {
            binding.expressPathLayout.visibility = View.VISIBLE
            if (it.isNotEmpty()) {      //显示第一项最新
                binding.expressPathText.text = it[0].content
                val expressTime = DateUtil.formatTime("yyyy-MM-dd HH:mm:ss", it[0].time)
                binding.expressTime.text = expressTime
            } else {
                binding.expressPathText.text = "商品正在被揽收..."
                binding.expressTime.text = DateUtil.formatTime("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis())
            }
        }
        // The confirm-receipt response shows a toast, tells appViewModel to refresh with this
        // screen's index and the current time, then closes the screen.
        viewModel.receiveTimeMillis.collectDisWithLifecycle(lifecycle) {
            showActivityToast("已确认收货")
            appViewModel.refreshOrder(RetryPolicy(index, System.currentTimeMillis()))
            finish()
        }
    }

    /**
     * Registered as a property initializer, so it is created during construction. This satisfies
     * the rule that registerForActivityResult must be called before the activity is started.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { activityResult -> // 处理返回结果的回调方法
        if (activityResult.resultCode == Activity.RESULT_OK) {
            // A missing result intent or a missing "extra_data" both give 0. The value is passed
            // on unchanged after this screen reloads its own order.
            val successfulOperation = activityResult.data?.let {
                activityResult.data!!.getIntExtra("extra_data", 0)
            } ?: 0
            loadOrderDetail()
            appViewModel.refreshAllAndCommentOrder(SlidingWindow(successfulOperation, System.currentTimeMillis()))
        }
    }

    /**
     * AwaitingShipment opens after-sales with refund 1, and Shipped or Completed open it with
     * refund 2. Any other status makes the buttons do nothing.
     */
    private fun navigateAfterSales(orderStatus: Int) {
        if (orderStatus == OrderStatus.AwaitingShipment.status) {
            startActivity(
                Intent(this, GoodsAfterSalesActivity::class.java).putExtras(
                    bundleOf("orderId" to orderId, "refund" to 1)
                )
            )
        } else if (orderStatus == OrderStatus.Shipped.status) {
            startActivity(
                Intent(this, GoodsAfterSalesActivity::class.java).putExtras(
                    bundleOf("orderId" to orderId, "refund" to 2)
                )
            )
        } else if (orderStatus == OrderStatus.Completed.status) {
            startActivity(
                Intent(this, GoodsAfterSalesActivity::class.java).putExtras(
                    bundleOf("orderId" to orderId, "refund" to 2)
                )
            )
        }
    }

    /**
     * Status 20 requests the express track list and makes the express row a link to the express
     * details screen. Any other status only disables the row.
     */
    private fun changeExpressStatus() {
        if (mainBatchStatus == 20) {
            this.viewModel.getExpressTackList(orderId)
            binding.expressPathLayout.isEnabled = true
            binding.expressPathLayout.setDebounceClickListener {
                // The extras are read from the loaded order when tapped, so a tap before the order
                // arrives does nothing.
                orderDetails?.let { order ->
                    startActivity(
                        Intent(
                            this@GoodsOrderDetailsActivity, GoodsExpressDetailsActivity::class.java
                        ).putExtras(
                            bundleOf(
                                "orderId" to orderId,
                                "receiverName" to order.receiverName,
                                "receiverPhone" to order.receiverMobile,
                                "receiverAddress" to order.receiverDetailAddress,
                                "expressCompany" to order.logisticsName,
                                "expressNo" to order.logisticsNo
                            )
                        )
                    )
                }
            }
        } else {
            binding.expressPathLayout.isEnabled = false
        }
    }

    /**
     * Picks one of five OrderStatus branches. A status outside them changes nothing. Each branch
     * sets only the views it names; the rest keep the visibility given by the layout or an earlier
     * render.
     */
    @SuppressLint("SetTextI18n")
    private fun renderOrderStatus(orderDetails: GoodsOrderDetailsEntity) {
        when (orderDetails.status) {
            OrderStatus.PendingPayment.status -> {      //待付款
                binding.expressPathLayout.visibility = View.GONE
                binding.expressPathIcon.text = ""
                binding.orderStatus.text = "待支付"
                binding.orderTextOtherTip.visibility = View.GONE
                binding.timeoutTipLayout.visibility = View.VISIBLE
                binding.orderFunLayout.visibility = View.GONE
                binding.returnGoodsButton.visibility = View.GONE
                binding.afterSalesButton.visibility = View.GONE
                binding.orderNumber.visibility = View.VISIBLE
                binding.continuePayButton.visibility = View.VISIBLE
                // Remaining time to pay, in milliseconds, since both sides are epoch milliseconds.
                // For example, an expiry 900000 ms after now gives a 15-minute countdown.
                val miaoSha = orderDetails.payExpireTime - System.currentTimeMillis()
                binding.orderTimeout.startCountDown(miaoSha)

                // Address block: the receiver name and full address on the first line, then the
                // name and mobile number at 0.8 size in the label colour.
                binding.addressText.text = buildSpannedString {
                    inSpans(ForegroundColorSpan(valueColor)) {
                        append(
                            "${orderDetails.receiverName} ${orderDetails.receiverDetailAddress}"
                        )
                    }
                    append("\n")
                    inSpans(ForegroundColorSpan(labelColor)) {
                        inSpans(RelativeSizeSpan(0.8f)) {
                            append("${orderDetails.receiverName} ${orderDetails.receiverMobile}")
                        }
                    }
                }
                binding.orderNumber.text = buildSpannedString {
                    inSpans(ForegroundColorSpan(labelColor)) {
                        append("订单编号：")
                    }
                    inSpans(ForegroundColorSpan(valueColor)) {
                        append(orderDetails.no.toString())
                    }
                }
                binding.orderCreateTime.visibility = View.VISIBLE
                binding.orderCreateTime.text = buildSpannedString {
                    inSpans(ForegroundColorSpan(labelColor)) {
                        append("创建时间：")
                    }
                    inSpans(ForegroundColorSpan(valueColor)) {
                        append(DateUtil.formatTime("yyyy-MM-dd HH:mm:ss", orderDetails.createTime))
                    }
                }
                // The pay channel list is built in code at 90dp high. For example, at density 3
                // that is 270 px. Nested scrolling is off so the outer scroll container takes the
                // gestures.
                val rvView = RecyclerView(this@GoodsOrderDetailsActivity)
                val traveParams = RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 90f, Resources.getSystem().displayMetrics).toInt()
                )
                rvView.isNestedScrollingEnabled = false
                rvView.layoutParams = traveParams
                rvView.layoutManager = LinearLayoutManager(this@GoodsOrderDetailsActivity, RecyclerView.VERTICAL, false)
                // The adapter is assigned before getPayChannel is called, so the payChannels
                // collector has a list to fill when the result arrives.
                payChannelAdapter = PayChannelAdapter(R.layout.adapter_pay_channel_item)
                rvView.adapter = payChannelAdapter
                payChannelAdapter?.let { adapter ->
                    adapter.setOnItemClickListener { _, _, position ->
                        selectedPayChannel = adapter.data[position]
                        adapter.setSelectedPosition(position)
                    }
                }
                // The list content comes back through the payChannels collector in initViews.
                viewModel.getPayChannel(1)
                binding.payChannelContainer.setBackgroundResource(R.drawable.shape_round_white_6dp)
                binding.payChannelContainer.addView(rvView)
            }

            // Awaiting shipment. Delivery type 1 shows the receiver address; type 2 shows the
            // pickup store, verification code and contact button. The order number, times and
            // payment channel below are set for both types.
            OrderStatus.AwaitingShipment.status -> {       //待发货
                binding.expressPathLayout.visibility = View.GONE
                binding.orderTextOtherTip.visibility = View.VISIBLE
                binding.orderFunLayout.visibility = View.VISIBLE
                binding.refundButton.visibility = View.VISIBLE
                binding.afterSalesButton.visibility = View.GONE          //增加售后
                if (orderDetails.deliveryType == 1) {
                    binding.addressIcon.text = "地址"
                    binding.orderStatus.text = "待发货"
                    binding.orderTextOtherTip.text = "商家未发货，请耐心等待"
                    binding.refundButton.visibility = View.VISIBLE          //退款
                    binding.addressText.text = buildSpannedString {
                        inSpans(ForegroundColorSpan(valueColor)) {
                            append(
                                "${orderDetails.receiverName} ${orderDetails.receiverDetailAddress}"
                            )
                        }
                        append("\n")
                        inSpans(ForegroundColorSpan(labelColor)) {
                            inSpans(RelativeSizeSpan(0.8f)) {
                                append("${orderDetails.receiverName} ${orderDetails.receiverMobile}")
                            }
                        }
                    }
                } else if (orderDetails.deliveryType == 2) {
                    binding.orderStatus.text = "待核销"
                    binding.orderTextOtherTip.text = "商家正在准备，请耐心等待"
                    binding.contactMethod.visibility = View.VISIBLE
                    binding.selfPickUpOrderNumber.visibility = View.VISIBLE
                    binding.verificationQrcode.visibility = View.GONE
                    binding.verificationQrcodeText.visibility = View.VISIBLE
                    binding.contactMerchantButton.visibility = View.VISIBLE
                    binding.contactMerchantButton.setDebounceClickListener {
                        // The explanation popup is shown only when CALL_PHONE is not yet granted.
                        // The permission request on the next line runs either way.
                        if (!helper!!.hasAllPermissions(this@GoodsOrderDetailsActivity, "android.permission.CALL_PHONE")) {
                            if (tip == null) tip = PermissionTipPopup(this, binding.root)
                            tip?.showPermissionTip("拨打电话", "消费者联系商家拨打电话时需要用到此权限")
                        } //判断权限
                        // The dial itself happens in onGranted, which this request reaches through
                        // the listener set here.
                        helper?.setListener(this)?.setPermissions("android.permission.CALL_PHONE")?.requestPermissions() //申请权限
                    }
                    binding.verificationQrcodeText.text = "核销码：" + orderDetails.pickUpVerifyCode
                    binding.refundButton.visibility = View.VISIBLE          //退款
                    // Pickup store block: the store name, then the area and detail address at 0.8
                    // size, then the store phone on a third line.
                    binding.addressText.text = buildSpannedString {
                        inSpans(ForegroundColorSpan(valueColor)) {
                            append(
                                "${orderDetails.pickUpStore.name}"
                            )
                        }
                        append("\n")
                        inSpans(ForegroundColorSpan(labelColor)) {
                            inSpans(RelativeSizeSpan(0.8f)) {
                                append("${orderDetails.pickUpStore.areaName} ${orderDetails.pickUpStore.detailAddress}")
                            }
                        }
                        append("\n")
                        inSpans(ForegroundColorSpan(labelColor)) {
                            append("${orderDetails.pickUpStore.phone}")
                        }
                    }
                    binding.contactMethod.text = buildSpannedString {
                        inSpans(ForegroundColorSpan(labelColor)) {
                            append("联系方式：")
                        }
                        inSpans(ForegroundColorSpan(valueColor)) {
                            append("${orderDetails.receiverName} ${orderDetails.receiverMobile}")
                        }
                    }
                    binding.selfPickUpOrderNumber.text = buildSpannedString {
                        inSpans(ForegroundColorSpan(labelColor)) {
                            append("自提单号：")
                        }
                        inSpans(ForegroundColorSpan(valueColor)) {
                            append(orderDetails.no.toString())
                        }
                    }
                }
                /////////////以下其是订单基本信息////////////////
                binding.timeoutTipLayout.visibility = View.GONE
                // From here on, the views and text apply to both delivery types of a paid order
                // awaiting shipment.
                binding.orderFunLayout.visibility = View.VISIBLE
                binding.returnGoodsButton.visibility = View.GONE
                binding.afterSalesButton.visibility = View.VISIBLE
                binding.orderCreateTime.visibility = View.VISIBLE
                binding.orderPayTime.visibility = View.VISIBLE
                binding.orderPayChannel.visibility = View.VISIBLE
                binding.orderNumber.visibility = View.VISIBLE

                binding.orderNumber.text = buildSpannedString {
                    inSpans(ForegroundColorSpan(labelColor)) {
                        append("订单编号：")
                    }
                    inSpans(ForegroundColorSpan(valueColor)) {
                        append(orderDetails.no.toString())
                    }
                }
                binding.orderCreateTime.text = buildSpannedString {
                    inSpans(ForegroundColorSpan(labelColor)) {
                        append("创建时间：")
                    }
                    inSpans(ForegroundColorSpan(valueColor)) {
                        append(DateUtil.formatTime("yyyy-MM-dd HH:mm:ss", orderDetails.createTime))
                    }
                }
                binding.orderPayTime.text = buildSpannedString {
                    inSpans(ForegroundColorSpan(labelColor)) {
                        append("付款时间：")
                    }
                    inSpans(ForegroundColorSpan(valueColor)) {
                        append(DateUtil.formatTime("yyyy-MM-dd HH:mm:ss", orderDetails.payTime))
                    }
                }
                binding.orderPayChannel.text = buildSpannedString {
                    inSpans(ForegroundColorSpan(labelColor)) {
                        append("付款方式：")
                    }
                    inSpans(ForegroundColorSpan(valueColor)) {
                        append(orderDetails.payChannelName)
                    }
                }
            }
            // Shipped. Shows the express row, return and confirm-receipt buttons, logistics
            // company and delivery time. Every label/value line built here uses the same span
            // pattern as the other branches.
            OrderStatus.Shipped.status -> {        //已发货
                binding.expressPathLayout.visibility = View.VISIBLE
                binding.expressPathIcon.text = ""
                binding.orderStatus.text = "已发货"
                binding.orderFunLayout.visibility = View.VISIBLE
                binding.returnGoodsButton.visibility = View.VISIBLE
                binding.afterSalesButton.visibility = View.GONE    //增加售后
                binding.orderNumber.visibility = View.VISIBLE
                binding.logisticsCompany.visibility = View.VISIBLE
                binding.orderCreateTime.visibility = View.VISIBLE
                binding.orderPayTime.visibility = View.VISIBLE
                binding.orderDeliveryTime.visibility = View.VISIBLE
                binding.orderPayChannel.visibility = View.VISIBLE
                binding.confirmReceiptButton.visibility = View.VISIBLE
                binding.addressText.text = buildSpannedString {
                    inSpans(ForegroundColorSpan(valueColor)) {
                        append(
                            "${orderDetails.receiverName} ${orderDetails.receiverDetailAddress}"
                        )
                    }
                    append("\n")
                    inSpans(ForegroundColorSpan(labelColor)) {
                        inSpans(RelativeSizeSpan(0.8f)) {
                            append("${orderDetails.receiverName} ${orderDetails.receiverMobile}")
                        }
                    }
                }

                binding.orderNumber.text = buildSpannedString {
                    inSpans(ForegroundColorSpan(labelColor)) {
                        append("订单编号：")
                    }
                    inSpans(ForegroundColorSpan(valueColor)) {
                        append(orderDetails.no.toString())
                    }
                }
                binding.logisticsCompany.text = buildSpannedString {
                    inSpans(ForegroundColorSpan(labelColor)) {
                        append("物流公司：")
                    }
                    inSpans(ForegroundColorSpan(labelColor)) {
                        append(orderDetails.logisticsName.toString())
                    }
                }
                binding.orderCreateTime.text = buildSpannedString {
                    inSpans(ForegroundColorSpan(labelColor)) {
                        append("创建时间：")
                    }
                    inSpans(ForegroundColorSpan(valueColor)) {
                        append(DateUtil.formatTime("yyyy-MM-dd HH:mm:ss", orderDetails.createTime))
                    }
                }
                binding.orderPayTime.text = buildSpannedString {
                    inSpans(ForegroundColorSpan(labelColor)) {
                        append("付款时间：")
                    }
                    inSpans(ForegroundColorSpan(valueColor)) {
                        append(DateUtil.formatTime("yyyy-MM-dd HH:mm:ss", orderDetails.payTime))
                    }
                }
                binding.orderDeliveryTime.text = buildSpannedString {
                    inSpans(ForegroundColorSpan(labelColor)) {
                        append("发货时间：")
                    }
                    inSpans(ForegroundColorSpan(valueColor)) {
                        append(DateUtil.formatTime("yyyy-MM-dd HH:mm:ss", orderDetails.deliveryTime))
                    }
                }
                binding.orderPayChannel.text = buildSpannedString {
                    inSpans(ForegroundColorSpan(labelColor)) {
                        append("付款方式：")
                    }
                    inSpans(ForegroundColorSpan(valueColor)) {
                        append(orderDetails.payChannelName)
                    }
                }
            }

            // Completed. Type 1 shows signed-for delivery with delivery and receive times. Type 2
            // shows a verified pickup, relabels the receive time as the verification time and
            // shows buy-again. The shared order lines are set after both types.
            OrderStatus.Completed.status -> {     //已完成
                if (orderDetails.deliveryType == 1) {
                    binding.userReceiverInfo.visibility = View.VISIBLE
                    binding.expressPathLayout.visibility = View.GONE
                    binding.orderStatus.text = "交易完成"
                    binding.logisticsCompany.visibility = View.VISIBLE
                    binding.addressIcon.text = "已签收"
                    binding.orderDeliveryTime.visibility = View.VISIBLE
                    binding.orderReceiveTime.visibility = View.VISIBLE
                    binding.addressText.text = buildSpannedString {
                        inSpans(ForegroundColorSpan(valueColor)) {
                            append(
                                "${orderDetails.receiverName} ${orderDetails.receiverDetailAddress}"
                            )
                        }
                        append("\n")
                        inSpans(ForegroundColorSpan(labelColor)) {
                            inSpans(RelativeSizeSpan(0.8f)) {
                                append("${orderDetails.receiverName} ${orderDetails.receiverMobile}")
                            }
                        }
                    }
                    binding.logisticsCompany.text = buildSpannedString {
                        inSpans(ForegroundColorSpan(labelColor)) {
                            append("物流公司：")
                        }
                        inSpans(ForegroundColorSpan(labelColor)) {
                            append(orderDetails.logisticsName.toString())
                        }
                    }
                    binding.orderDeliveryTime.text = buildSpannedString {
                        inSpans(ForegroundColorSpan(labelColor)) {
                            append("发货时间：")
                        }
                        inSpans(ForegroundColorSpan(valueColor)) {
                            append(DateUtil.formatTime("yyyy-MM-dd HH:mm:ss", orderDetails.deliveryTime))
                        }
                    }
                    binding.orderReceiveTime.text = buildSpannedString {
                        inSpans(ForegroundColorSpan(labelColor)) {
                            append("收货时间：")
                        }
                        inSpans(ForegroundColorSpan(valueColor)) {
                            append(DateUtil.formatTime("yyyy-MM-dd HH:mm:ss", orderDetails.receiveTime))
                        }
                    }
                } else if (orderDetails.deliveryType == 2) {
                    binding.orderStatus.text = "已核销"
                    binding.orderTextOtherTip.visibility = View.VISIBLE
                    binding.orderTextOtherTip.text = "感谢购买,期待再次光临"
                    binding.verificationQrcode.visibility = View.GONE
                    binding.verificationQrcodeText.visibility = View.GONE
                    binding.contactMethod.visibility = View.VISIBLE
                    binding.selfPickUpOrderNumber.visibility = View.VISIBLE
                    binding.orderDeliveryTime.visibility = View.GONE
                    binding.orderReceiveTime.visibility = View.VISIBLE
                    binding.buyAgainButton.visibility = View.VISIBLE
                    binding.addressText.text = buildSpannedString {
                        inSpans(ForegroundColorSpan(valueColor)) {
                            append(
                                "${orderDetails.pickUpStore.name}"
                            )
                        }
                        append("\n")
                        inSpans(ForegroundColorSpan(labelColor)) {
                            inSpans(RelativeSizeSpan(0.8f)) {
                                append("${orderDetails.pickUpStore.areaName} ${orderDetails.pickUpStore.detailAddress}")
                            }
                        }
                        append("\n")
                        inSpans(ForegroundColorSpan(labelColor)) {
                            append("${orderDetails.pickUpStore.phone}")
                        }
                    }
                    binding.contactMethod.text = buildSpannedString {
                        inSpans(ForegroundColorSpan(labelColor)) {
                            append("联系方式：")
                        }
                        inSpans(ForegroundColorSpan(valueColor)) {
                            append("${orderDetails.receiverName} ${orderDetails.receiverMobile}")
                        }
                    }
                    binding.selfPickUpOrderNumber.text = buildSpannedString {
                        inSpans(ForegroundColorSpan(labelColor)) {
                            append("自提单号：")
                        }
                        inSpans(ForegroundColorSpan(valueColor)) {
                            append(orderDetails.no.toString())
                        }
                    }
                    binding.orderReceiveTime.text = buildSpannedString {
                        inSpans(ForegroundColorSpan(labelColor)) {
                            append("核销时间：")
                        }
                        inSpans(ForegroundColorSpan(valueColor)) {
                            append(DateUtil.formatTime("yyyy-MM-dd HH:mm:ss", orderDetails.receiveTime))
                        }
                    }

                }
                /////////////以下其是订单基本信息////////////////
                binding.orderNumber.visibility = View.VISIBLE
                binding.orderCreateTime.visibility = View.VISIBLE
                binding.orderPayTime.visibility = View.VISIBLE
                binding.orderPayChannel.visibility = View.VISIBLE
                binding.orderNumber.text = buildSpannedString {
                    inSpans(ForegroundColorSpan(labelColor)) {
                        append("订单编号：")
                    }
                    inSpans(ForegroundColorSpan(valueColor)) {
                        append(orderDetails.no.toString())
                    }
                }
                binding.orderCreateTime.text = buildSpannedString {
                    inSpans(ForegroundColorSpan(labelColor)) {
                        append("创建时间：")
                    }
                    inSpans(ForegroundColorSpan(valueColor)) {
                        append(DateUtil.formatTime("yyyy-MM-dd HH:mm:ss", orderDetails.createTime))
                    }
                }
                binding.orderPayTime.text = buildSpannedString {
                    inSpans(ForegroundColorSpan(labelColor)) {
                        append("付款时间：")
                    }
                    inSpans(ForegroundColorSpan(valueColor)) {
                        append(DateUtil.formatTime("yyyy-MM-dd HH:mm:ss", orderDetails.payTime))
                    }
                }
                binding.orderPayChannel.text = buildSpannedString {
                    inSpans(ForegroundColorSpan(labelColor)) {
                        append("付款方式：")
                    }
                    inSpans(ForegroundColorSpan(valueColor)) {
                        append(orderDetails.payChannelName)
                    }
                }
            }

            // Closed. Shows buy-again and the address or pickup store for the delivery type. Pay
            // time and channel text are added only when payStatus is true.
            OrderStatus.Closed.status -> {        //已关闭
                binding.orderStatus.text = "交易关闭"
                binding.buyAgainButton.visibility = View.VISIBLE
                if (orderDetails.deliveryType == 1) {
                    binding.addressText.text = buildSpannedString {
                        inSpans(ForegroundColorSpan(valueColor)) {
                            append(
                                "${orderDetails.receiverName} ${orderDetails.receiverDetailAddress}"
                            )
                        }
                        append("\n")
                        inSpans(ForegroundColorSpan(labelColor)) {
                            inSpans(RelativeSizeSpan(0.8f)) {
                                append("${orderDetails.receiverName} ${orderDetails.receiverMobile}")
                            }
                        }
                    }
                } else if (orderDetails.deliveryType == 2) {
                    binding.addressText.text = buildSpannedString {
                        inSpans(ForegroundColorSpan(valueColor)) {
                            append(
                                "${orderDetails.pickUpStore.name}"
                            )
                        }
                        append("\n")
                        inSpans(ForegroundColorSpan(labelColor)) {
                            inSpans(RelativeSizeSpan(0.8f)) {
                                append("${orderDetails.pickUpStore.areaName} ${orderDetails.pickUpStore.detailAddress}")
                            }
                        }
                        append("\n")
                        inSpans(ForegroundColorSpan(labelColor)) {
                            append("${orderDetails.pickUpStore.phone}")
                        }
                    }
                    binding.contactMethod.text = buildSpannedString {
                        inSpans(ForegroundColorSpan(labelColor)) {
                            append("联系方式：")
                        }
                        inSpans(ForegroundColorSpan(valueColor)) {
                            append("${orderDetails.receiverName} ${orderDetails.receiverMobile}")
                        }
                    }
                }
                binding.orderCreateTime.visibility = View.VISIBLE
                binding.orderNumber.visibility = View.VISIBLE
                binding.orderCreateTime.text = buildSpannedString {
                    inSpans(ForegroundColorSpan(labelColor)) {
                        append("创建时间：")
                    }
                    inSpans(ForegroundColorSpan(valueColor)) {
                        append(DateUtil.formatTime("yyyy-MM-dd HH:mm:ss", orderDetails.createTime))
                    }
                }
                binding.orderNumber.text = buildSpannedString {
                    inSpans(ForegroundColorSpan(labelColor)) {
                        append("订单编号：")
                    }
                    inSpans(ForegroundColorSpan(valueColor)) {
                        append(orderDetails.no.toString())
                    }
                }
                // For an unpaid closed order, the pay time and channel lines are left untouched.
                if (orderDetails.payStatus) {       //已支付
                    binding.orderPayTime.visibility = View.VISIBLE
                    binding.orderPayTime.text = buildSpannedString {
                        inSpans(ForegroundColorSpan(labelColor)) {
                            append("付款时间：")
                        }
                        inSpans(ForegroundColorSpan(valueColor)) {
                            append(DateUtil.formatTime("yyyy-MM-dd HH:mm:ss", orderDetails.payTime))
                        }
                    }
                    binding.orderPayChannel.text = buildSpannedString {
                        inSpans(ForegroundColorSpan(labelColor)) {
                            append("付款方式：")
                        }
                        inSpans(ForegroundColorSpan(valueColor)) {
                            append(orderDetails.payChannelName)
                        }
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        // Stops the payment countdown started for pending orders before the activity is torn down.
        binding.orderTimeout.stopCountDown()
        super.onDestroy()
    }

    /**
     * Dials the merchant's contactPhone directly with ACTION_CALL, which is why CALL_PHONE is
     * requested first. With no loaded order or an empty number, nothing happens.
     */
    override fun onGranted() {
        orderDetails?.let {
            if (it.merchants.contactPhone != "") {
                //有权限，直接拨打电话
                startActivity(Intent(Intent.ACTION_CALL, Uri.parse("tel:${it.merchants.contactPhone}")))
            }
        }
    }

    override fun onDenied() {

    }
}
