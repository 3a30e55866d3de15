/*
 * Shows one travel group order and lets the user pay, cancel, share it or reach the merchant.
 * initData loads the order by the id extra; every result arrives through orderDetails, is stored
 * in order and drawn by show, which hides all status panels and buttons and then reveals those for
 * the current status. Payment goes in steps: the pay button fetches channels, the PaymentDialog
 * records the chosen channel and submits the order, and submitOrderResult hands the returned
 * content to Alipay or WeChat Pay according to that recorded channel. A successful cancel,
 * Alipay's result and the end of the unpaid countdown all reload the order so the panels follow
 * the latest state.
 */
package com.media.hvfp.mall.travel

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.gyf.immersionbar.ImmersionBar
import com.media.mall.R
import com.media.hvfp.mall.databinding.ActivityGroupOrderDetailsBinding
import com.media.hvfp.mall.ext.formatPrice
import com.media.hvfp.mall.travel.entity.OrderGetDetailEntity
import com.media.hvfp.mall.travel.viewmodel.GroupOrderDetailsVM
import com.media.hvfp.mall.widget.ToastUtils2
import com.media.hvfp.mall.widget.dialog.PaymentDialog
import com.media.hvfp.mall.widget.dialog.ShareDialog
import com.media.hvfp.mall.widget.pay.AliPayUtils
import com.media.hvfp.mall.widget.pay.WxPayHelper
import com.media.hvfp.mall.wxapi.WxShare
import com.netease.yunxin.kit.corekit.route.XKitRouter
import dagger.hilt.android.AndroidEntryPoint
import org.almenex.hvfp.base.ext.collectWithLifecycle
import org.almenex.hvfp.base.imageloader.ImageLoaderV4

/**
 * 旅游（拼团）订单详情：状态面板（待付款倒计时 / 拼团中 / 预订成功 / 已关闭 / 退款）、支付、取消、分享邀请、联系客服与商家电话。
 * extras：id（订单 id）。
 */
@AndroidEntryPoint
class GroupOrderDetailsActivity :
    Hilt_GroupOrderDetailsActivity<GroupOrderDetailsVM, ActivityGroupOrderDetailsBinding>() {

    override val viewModel: GroupOrderDetailsVM by viewModels()

    private var orderId = 0
    /**
     * Last loaded order; null until the first result, and the payment, chat, phone and share
     * handlers do nothing while it is null.
     */
    private var order: OrderGetDetailEntity? = null
    /**
     * Channel picked in the payment dialog, read when submitOrderResult arrives to choose the pay
     * SDK; any other value just reloads the order.
     */
    private var paymentChannel = ""

    override fun createBinding() = ActivityGroupOrderDetailsBinding.inflate(inflater)

    override fun setupWindow() {
        enableEdgeToEdge()
    }

    override fun applyWindowBackground() {
        // A color resource loaded with getDrawable gives a ColorDrawable of gray_fafafa.
        window.setBackgroundDrawable(ContextCompat.getDrawable(context, R.color.gray_fafafa))
    }

    override fun onAttachReady() {
        super.onAttachReady()
        enableFullScreen()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        orderId = intent.getIntExtra("id", 0)
        // The window is edge-to-edge, so this view is sized to the status bar height to push the
        // header below it; the cast requires its parent to be a LinearLayout.
        val lp = binding.viewStatus.layoutParams as LinearLayout.LayoutParams
        lp.height = ImmersionBar.getStatusBarHeight(this)
        binding.viewStatus.layoutParams = lp
        binding.ivBack.setOnClickListener { finish() }

        viewModel.orderDetails.collectWithLifecycle(lifecycle) { show(it) }
        // Only a true result reloads the order; false leaves the screen as it is.
        viewModel.cancelResult.collectWithLifecycle(lifecycle) {
            if (it) viewModel.getOrderDetails(orderId)
        }
        viewModel.payChannels.collectWithLifecycle(lifecycle) { channels ->
            val detail = order ?: return@collectWithLifecycle
            PaymentDialog(channels, formatPrice(detail.payPrice.toString())).apply {
                setConfirmClick { dialog, platform ->
                    paymentChannel = platform
                    dialog.dismiss()
                    // Submits with the order id, its payOrderId and the chosen channel string.
                    viewModel.getsubmitOrder(detail.id, detail.payOrderId, platform)
                }
                show(supportFragmentManager, "paymentDialog")
            }
        }
        viewModel.submitOrderResult.collectWithLifecycle(lifecycle) {
            when (paymentChannel) {
                "alipay_app" -> AliPayUtils.alipay(lifecycle, this, it.displayContent) { result ->
                    ToastUtils2.showToast(context, if (result.isSuccess()) "支付成功" else "支付失败")
                    viewModel.getOrderDetails(orderId)
                }
                "wx_app" -> WxPayHelper.pay(this, it.displayContent, object : WxPayHelper.PayCallback {
                    override fun onSuccess() {
                        ToastUtils2.showToast(context, "支付成功")
                        viewModel.getOrderDetails(orderId)
                    }

                    override fun onCancel() = ToastUtils2.showToast(context, "支付取消")
                    override fun onError(errCode: Int) = ToastUtils2.showToast(context, "支付失败")
                })
                else -> viewModel.getOrderDetails(orderId)
            }
        }

        binding.mbPayment.setOnClickListener { viewModel.getPayChannel(2) }
        // tvDeleteOrder is visible only for an unpaid order, where it reads 取消订单, and cancels by
        // order id.
        binding.tvDeleteOrder.setOnClickListener { viewModel.OrderCancel(orderId) }
        binding.llShare.setOnClickListener { share() }
        binding.mbCustomerService.setOnClickListener {
            val detail = order ?: return@setOnClickListener
            XKitRouter.withKey("imkit://chat/p2pChat.page")
                .withParam("chat_account_id", "${detail.merchantId}")
                .withContext(context)
                .navigate()
        }
        binding.mbMobile.setOnClickListener {
            // Dials only when the merchant has a non-empty contact phone; ACTION_DIAL opens the
            // dialer without placing the call.
            val phone = order?.merchants?.contactPhone.orEmpty()
            if (phone.isNotEmpty()) {
                startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
            }
        }
    }

    override fun initData() {
        viewModel.getOrderDetails(orderId)
    }

    private fun show(detail: OrderGetDetailEntity) {
        order = detail
        // Only the first item is shown; an order without items gets an empty name and no image
        // load.
        val item = detail.items.firstOrNull()
        binding.tvGoodsName.text = item?.spuName.orEmpty()
        if (item != null && item.picUrl.isNotEmpty()) {
            ImageLoaderV4.getInstance().loadContextSizeOnly(context, item.picUrl, binding.sivGoodsImage, R.drawable.shape_e5e5e5_0dp)
        }
        binding.tvNo.text = detail.no
        binding.tvTime.text = detail.travelDate
        binding.tvNum.text = "x${detail.productCount}"
        binding.tvPayPrice.text = formatPrice(detail.payPrice.toString())
        binding.tvReceiverMobile.text = "${detail.receiverName} ${detail.receiverMobile}"
        binding.tvRecommend.text = detail.merchants.merchantName
        binding.tvNumberPeople.text = "${detail.extras.maxNum}人团，最低${detail.extras.minNum}人可成团"
        // Members still needed to form the group, never below 0; e.g. minNum 5 and joinNum 3 gives
        // "还差2人成团", while joinNum 6 gives "已成团".
        val remaining = (detail.extras.minNum - detail.extras.joinNum).coerceAtLeast(0)
        binding.tvGroupBuying.text = if (remaining > 0) "已拼${detail.extras.joinNum}人，还差${remaining}人成团" else "已拼${detail.extras.joinNum}人，已成团"

        // Everything is hidden first so that a reload after a status change never leaves the
        // previous status's panel or buttons showing.
        listOf(
            binding.llObligation, binding.llProgressGroupBuying, binding.llBookingSuccessful,
            binding.llOrderClosure, binding.llTuikuan, binding.llTuikanOk, binding.llToShared, binding.llTimeoutTip
        ).forEach { it.visibility = View.GONE }
        binding.mbPayment.visibility = View.GONE
        binding.tvDeleteOrder.visibility = View.GONE
        when (detail.status) {
            0 -> {
                // 待付款：倒计时结束后刷新（服务端关闭超时订单）
                binding.llObligation.visibility = View.VISIBLE
                binding.llTimeoutTip.visibility = View.VISIBLE
                binding.mbPayment.visibility = View.VISIBLE
                binding.tvDeleteOrder.visibility = View.VISIBLE
                binding.tvDeleteOrder.text = "取消订单"
                // The countdown starts only when payExpireTime is still ahead of the device clock;
                // an already-expired time starts nothing and leaves the panel as loaded.
                val left = detail.payExpireTime - System.currentTimeMillis()
                if (left > 0) {
                    binding.tvOrderTimeout.setOnCountdownEndListener { viewModel.getOrderDetails(orderId) }
                    binding.tvOrderTimeout.startCountDown(left)
                }
            }
            // Status 10 shows the group progress and the share invite.
            10 -> {
                binding.llProgressGroupBuying.visibility = View.VISIBLE
                binding.llToShared.visibility = View.VISIBLE
            }
            // Statuses 20 and 30 share the booking-successful panel.
            20, 30 -> binding.llBookingSuccessful.visibility = View.VISIBLE
            else -> {
                binding.llOrderClosure.visibility = View.VISIBLE
                // Any other status shows the closed panel, plus llTuikuan when refundStatus is
                // non-zero.
                if (detail.refundStatus != 0) {
                    binding.llTuikuan.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun share() {
        val detail = order ?: return
        val name = detail.items.firstOrNull()?.spuName.orEmpty()
        val picUrl = detail.items.firstOrNull()?.picUrl.orEmpty()
        // Places left count against maxNum, not minNum: maxNum 10 with joinNum 7 puts [3] in the
        // title, and the count never goes below 0.
        val left = (detail.extras.maxNum - detail.extras.joinNum).coerceAtLeast(0)
        val title = "【仅剩[$left]个名额】 $name"
        val desc = "我已经报名参加了【$name】，快来和我一起出发吧！"
        ShareDialog(context, object : ShareDialog.ShareListener {
            override fun close() {}
            // Both actions share the link, title, description and first item picture; the primary
            // one shares to a WeChat chat and the secondary one to Moments.
            override fun onPrimaryAction() = WxShare.shareToSession(context, detail.webpageUrl, title, desc, picUrl)
            override fun onSecondaryAction() = WxShare.shareToTimeline(context, detail.webpageUrl, title, desc, picUrl)
        }).show()
    }
}
