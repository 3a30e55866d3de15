/*
 * Takes traveller details and a head count for a route, re-prices the order after each change,
 * then runs a chain: settlement, create order, load pay channels, submit payment, then the payment
 * SDK. Each step's result arrives on its own view-model flow, and that flow's collector starts the
 * next step. createOrderFlow stores the order ids and loads channels. The channel dialog's confirm
 * submits the order with the chosen platform, and submitOrderFlow hands displayContent to Alipay
 * or WeChat Pay. count is kept between 1 and maxCount(), which depends on the mode. Each payment
 * result, including an unknown channel, ends in the travel orders list.
 */
package com.media.hvfp.mall.travel

import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.gyf.immersionbar.ImmersionBar
import com.media.mall.R
import com.media.hvfp.mall.databinding.ActivityRuralTravelOrderBinding
import com.media.hvfp.mall.entity.consumer.LocalGoodsInfoEntity
import com.media.hvfp.mall.ext.formatPrice
import com.media.hvfp.mall.travel.viewmodel.RuralTravelOrderVM
import com.media.hvfp.mall.widget.ToastUtils2
import com.media.hvfp.mall.widget.dialog.PaymentDialog
import com.media.hvfp.mall.widget.pay.AliPayUtils
import com.media.hvfp.mall.widget.pay.WxPayHelper
import dagger.hilt.android.AndroidEntryPoint
import org.almenex.hvfp.base.ext.collectWithLifecycle

/**
 * 乡村旅游下单：出行人、电话、车牌、人数、备注，拼场/包团，结算后创建订单并选择渠道支付。
 * extras：trave_goods_info（LocalGoodsInfoEntity）、travelDate、minNum、maxNum、countnum（已拼人数）、
 * salesCount、calenderType、combination。
 */
@AndroidEntryPoint
class RuralTravelOrderActivity :
    Hilt_RuralTravelOrderActivity<RuralTravelOrderVM, ActivityRuralTravelOrderBinding>() {

    override val viewModel: RuralTravelOrderVM by viewModels()

    private var goodsInfo = LocalGoodsInfoEntity()
    private var travelDate = ""
    private var minNum = 0
    private var maxNum = 0
    /**
     * Number of people already in the group, read from the "countnum" extra; it shrinks maxCount()
     * in group mode.
     */
    private var joinedCount = 0

    /** true：加入拼场；false：包团 */
    private var combination = true
    /**
     * Head count sent with every settlement and order; it starts at the goods count, but at least
     * 1.
     */
    private var count = 1
    /**
     * Taken from the latest settlement, so the payment dialog shows the last quoted price.
     */
    private var payPrice = 0
    private var payOrderId = 0
    private var orderId = 0
    /**
     * Remembered at confirm time so the submitOrderFlow collector knows which payment SDK to call.
     */
    private var paymentChannel = ""
    private var paymentDialog: PaymentDialog? = null

    override fun createBinding() = ActivityRuralTravelOrderBinding.inflate(inflater)

    override fun setupWindow() {
        enableEdgeToEdge()
    }

    override fun applyWindowBackground() {
        window.setBackgroundDrawable(ContextCompat.getDrawable(context, R.color.gray_fafafa))
    }

    override fun onAttachReady() {
        super.onAttachReady()
        enableFullScreen()
    }

    /** 拼场时最多还能加入的人数；包团为整团人数 */
    private fun maxCount(): Int = if (combination) (maxNum - joinedCount).coerceAtLeast(1) else maxNum.coerceAtLeast(1)

    override fun initViews(savedInstanceState: Bundle?) {
        // Without the extra, an empty LocalGoodsInfoEntity is priced and ordered.
        @Suppress("DEPRECATION")
        goodsInfo = intent.getParcelableExtra("trave_goods_info") ?: LocalGoodsInfoEntity()
        travelDate = intent.getStringExtra("travelDate") ?: ""
        minNum = intent.getIntExtra("minNum", 0)
        maxNum = intent.getIntExtra("maxNum", 0)
        joinedCount = intent.getIntExtra("countnum", 0)
        combination = intent.getBooleanExtra("combination", true)
        // A goods count of 0 or less starts the form at 1 person.
        count = goodsInfo.count.coerceAtLeast(1)

        val lp = binding.viewStatus.layoutParams as LinearLayout.LayoutParams
        lp.height = ImmersionBar.getStatusBarHeight(this)
        binding.viewStatus.layoutParams = lp
        binding.ivBack.setOnClickListener { finish() }
        binding.tvData.text = travelDate
        binding.tvSalesCount.text = "${intent.getIntExtra("salesCount", 0)} 人已拼成"
        binding.tvCtNum.text = "${maxNum}人团，最低${minNum}人可成团"
        updateMode()

        binding.tvMinusPc.setOnClickListener { changeCount(count - 1) }
        binding.tvAddPc.setOnClickListener { changeCount(count + 1) }
        binding.rlMatchField.setOnClickListener {
            combination = true
            // Switching to group mode clamps the count to the places left: with maxNum 10 and 7
            // joined, maxCount() is 3, so a count of 5 becomes 3. When 10 or more have joined,
            // maxCount() is still 1.
            count = count.coerceAtMost(maxCount())
            updateMode()
            settle()
        }
        binding.rlTuan.setOnClickListener {
            combination = false
            // A charter books the whole group: with maxNum 10 the count becomes 10; with maxNum 0
            // it becomes 1.
            count = maxCount()
            updateMode()
            settle()
        }
        binding.tvSettlement.setOnClickListener { submit() }

        viewModel.settlementFlow.collectWithLifecycle(lifecycle) {
            payPrice = it.price.payPrice
            binding.tvTotal.text = formatPrice(it.price.totalPrice.toString())
            binding.tvDiscountPrice.text = formatPrice(it.price.discountPrice.toString())
            binding.tvAmountTo.text = formatPrice(it.price.payPrice.toString())
            // Only the first settlement item fills the package name and the group price.
            if (it.items.isNotEmpty()) {
                binding.tvPackage.text = it.items[0].spuName
                binding.tvGroupPrice.text = formatPrice(it.items[0].price.toString())
            }
        }
        viewModel.createOrderFlow.collectWithLifecycle(lifecycle) {
            orderId = it.id
            // Both ids are kept so the payment dialog's confirm can submit this order.
            payOrderId = it.payOrderId
            viewModel.loadPayChannels(2)
        }
        viewModel.payChannelsFlow.collectWithLifecycle(lifecycle) { channels ->
            paymentDialog = PaymentDialog(channels, formatPrice(payPrice.toString())).apply {
                setConfirmClick { dialog, platform ->
                    paymentChannel = platform
                    dialog.dismiss()
                    viewModel.submitOrder(orderId, payOrderId, platform)
                }
                show(supportFragmentManager, "paymentDialog")
            }
        }
        viewModel.submitOrderFlow.collectWithLifecycle(lifecycle) {
            // Only "alipay_app" and "wx_app" start an SDK payment; any other platform goes
            // straight to the orders list.
            when (paymentChannel) {
                "alipay_app" -> AliPayUtils.alipay(lifecycle, this, it.displayContent) { result ->
                    if (result.isSuccess()) onPaid() else onPayFailed("支付失败")
                }
                "wx_app" -> WxPayHelper.pay(this, it.displayContent, object : WxPayHelper.PayCallback {
                    override fun onSuccess() = onPaid()
                    override fun onCancel() = onPayFailed("支付取消")
                    override fun onError(errCode: Int) = onPayFailed("支付失败")
                })
                else -> openOrders()
            }
        }
    }

    override fun initData() {
        settle()
    }

    private fun changeCount(value: Int) {
        // Values below 1 are ignored silently. Values above the limit show a toast: with 3 places
        // left and a count of 3, pressing plus shows "最多可选3人" and keeps 3.
        if (value < 1) return
        if (value > maxCount()) {
            ToastUtils2.showToast(context, "最多可选${maxCount()}人")
            return
        }
        count = value
        // The count field is written here, so the count and the field stay in step without going
        // through updateMode.
        binding.etInputNumber.text = count.toString()
        settle()
    }

    private fun updateMode() {
        binding.ivMatchField.isSelected = combination
        binding.ivTuan.isSelected = !combination
        binding.etInputNumber.text = count.toString()
        binding.tvTuanNum.text = maxNum.toString()
    }

    private fun items(): MutableList<LocalGoodsInfoEntity> =
        mutableListOf(goodsInfo.copy(count = count))

    private fun settle() {
        viewModel.getOrderSettlement(combination, travelDate, items())
    }

    private fun submit() {
        val name = binding.etName.text?.toString()?.trim().orEmpty()
        val mobile = binding.etMob.text?.toString()?.trim().orEmpty()
        if (name.isEmpty()) {
            ToastUtils2.showToast(context, "请输入出行人姓名")
            return
        }
        // Only the length of the mobile number is checked: any 11 characters pass.
        if (mobile.length != 11) {
            ToastUtils2.showToast(context, "请输入正确的手机号")
            return
        }
        viewModel.createOrder(
            binding.etOrderNote.text?.toString().orEmpty(),
            name,
            mobile,
            "", // the form asks for no ID card
            combination,
            travelDate,
            items(),
            binding.etCar.text?.toString().orEmpty()
        )
    }

    /**
     * Success and failure both end in the orders list; only the toast differs.
     */
    private fun onPaid() {
        ToastUtils2.showToast(context, "支付成功")
        openOrders()
    }

    private fun onPayFailed(msg: String) {
        ToastUtils2.showToast(context, msg)
        openOrders()
    }

    /** 下单后进入我的旅游订单（未支付的订单在“待付款”里可继续支付） */
    private fun openOrders() {
        startActivity(Intent(context, TravelOrdersActivity::class.java))
        // Finishing the form means Back from the orders list does not return to an already
        // submitted order.
        finish()
    }
}
