/*
 * Confirms and pays an order for one SKU. initData reads the extras, raises the count to at least
 * 1, picks express when offered (else self pick-up) and asks for pay channels. Each change of
 * delivery type, shipping address or count calls loadSettlement, and each settlement answer
 * refreshes the item and totals. submit checks the delivery target and pay channel, turns the
 * order map into JSON and asks the view model to create the order. The result comes back through
 * submitResultFlow to pay(), which goes to Alipay or WeChat, then shows the finish dialog or opens
 * the order details.
 */
package com.media.hvfp.mall.store.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.media.mall.AppResources
import com.media.hvfp.mall.databinding.ActivityGoodsPlaceOrderBinding
import com.media.hvfp.mall.entity.consumer.GoodsReceiveAddress
import com.media.hvfp.mall.entity.consumer.LocalGoodsInfoEntity
import com.media.hvfp.mall.entity.consumer.PayChannelEntity
import com.media.hvfp.mall.entity.consumer.PayResult
import com.media.hvfp.mall.entity.consumer.PickupPointEntity
import com.media.hvfp.mall.entity.consumer.SettlementEntity
import com.media.hvfp.mall.entity.consumer.SubmitOrderResultEntity
import com.media.hvfp.mall.ext.centsStringToYuan
import com.media.hvfp.mall.ext.setDebounceClickListener
import com.media.hvfp.mall.me.activity.ShippingAddressActivity
import com.media.hvfp.mall.store.adapter.PayChannelAdapter
import com.media.hvfp.mall.store.vm.GoodsPlaceOrderVM
import com.media.hvfp.mall.widget.dialog.BuyFinishDialog
import com.media.hvfp.mall.widget.dialog.OrderNoteDialog
import com.media.hvfp.mall.widget.dialog.SelfPickUpPointDialog
import com.media.hvfp.mall.widget.pay.AliPayUtils
import com.media.hvfp.mall.widget.pay.WxPayHelper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.almenex.hvfp.base.ext.collectDisWithLifecycle
import org.almenex.hvfp.base.ext.showActivityToast
import org.almenex.hvfp.base.imageloader.ImageLoaderV4

/**
 * 确认订单: one SKU bought now. Express (to a shipping address) or self pick-up (at a store of the
 * merchant, with a contact), quantity, note and pay channel; the totals come from the settlement
 * endpoint and are asked again whenever one of them changes. Submit creates the order and hands
 * the pay order to WeChat or Alipay; an order that is not paid is then shown as it stands.
 * Extras: "local_goods_info" (LocalGoodsInfoEntity), "goodsStock", "addressId", "deliveryTypes"
 * (1 = express, 2 = self pick-up) and, for a group buy, "combinationActivityId" and
 * "combinationHeadId".
 */
@AndroidEntryPoint
class GoodsPlaceOrderActivity :
    Hilt_GoodsPlaceOrderActivity<GoodsPlaceOrderVM, ActivityGoodsPlaceOrderBinding>() {

    /**
     * Its only use here is turning the submit parameters into JSON.
     */
    @Inject
    lateinit var gson: Gson

    override val viewModel: GoodsPlaceOrderVM by viewModels()

    /**
     * Replaced by the extra in initData. Its count is changed in place, and it is the only item
     * sent to settlement and to submit.
     */
    private var goodsInfo = LocalGoodsInfoEntity()
    /**
     * 0 means no upper limit in changeCount.
     */
    private var goodsStock = 0
    /**
     * Falls back to express only when the extra is missing or empty.
     */
    private var deliveryTypes: List<Int> = listOf(1)
    /**
     * 1 means express and 2 means self pick-up; switchDelivery only accepts types in
     * deliveryTypes.
     */
    private var deliveryType = 1
    /**
     * 0 means none chosen. It is filled from the extra, the settlement answer or the address
     * picker.
     */
    private var addressId = 0
    private var pickupPointId = 0
    /**
     * Both group-buy ids are 0 outside a group buy, and submit leaves them out in that case.
     */
    private var combinationActivityId = 0
    private var combinationHeadId = 0
    /**
     * The contact name and phone are sent only for self pick-up, and only when not empty.
     */
    private var contactName = ""
    private var contactPhone = ""
    private var note = ""
    /**
     * Set in pay() and passed to the order details.
     */
    private var orderId = 0
    /**
     * The first channel that arrives is preselected; submit rejects the order while this is null.
     */
    private var selectedPayChannel: PayChannelEntity? = null
    private val payChannelAdapter = PayChannelAdapter(AppResources.Layout2.adapter_pay_channel_item)

    private val addressLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.getParcelableExtra<GoodsReceiveAddress>("extra_data")?.let {
                    showAddress(it)
                    // Settlement is asked again so it uses the new address id.
                    loadSettlement()
                }
            }
        }

    private val pickupLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Unlike the address, the chosen point does not request a settlement, because
                // loadSettlement sends address 0 for self pick-up anyway.
                result.data?.getParcelableExtra<PickupPointEntity>("extra_data")?.let { showPickupPoint(it) }
            }
        }

    override fun createBinding(): ActivityGoodsPlaceOrderBinding =
        ActivityGoodsPlaceOrderBinding.inflate(layoutInflater)

    override fun initViews(savedInstanceState: Bundle?) {
        setTitleText("确认订单")
        binding.rvPayChannel.layoutManager = LinearLayoutManager(this)
        binding.rvPayChannel.adapter = payChannelAdapter
        payChannelAdapter.setOnItemClickListener { _, _, position ->
            selectedPayChannel = payChannelAdapter.data[position]
            payChannelAdapter.setSelectedPosition(position)
        }

        binding.ivExpressDelivery.setDebounceClickListener { switchDelivery(1) }
        binding.ivSelfPick.setDebounceClickListener { switchDelivery(2) }
        binding.rlExpressDeliveryPage.setDebounceClickListener {
            // The current address id and pageIn 1 are passed; the choice comes back to
            // addressLauncher.
            addressLauncher.launch(
                Intent(this, ShippingAddressActivity::class.java)
                    .putExtra("addressId", addressId)
                    .putExtra("pageIn", 1)
            )
        }
        binding.rlSelfPickUp.setDebounceClickListener {
            // Opens the merchant's pick-up points with the current one marked; the choice comes
            // back to pickupLauncher.
            pickupLauncher.launch(
                Intent(this, PickupPointActivity::class.java)
                    .putExtra("merchantId", goodsInfo.merchantId)
                    .putExtra("id", pickupPointId)
            )
        }
        binding.flContactMethod.setDebounceClickListener {
            // A new dialog on each tap, prefilled with the last contact that was confirmed.
            val dialog = SelfPickUpPointDialog(this, object : SelfPickUpPointDialog.OnPickUpListener {
                override fun onPickUpConfirmed(userName: String, phone: String) {
                    contactName = userName
                    contactPhone = phone
                    binding.tvContactMethod.text = "$userName $phone"
                }
            })
            dialog.setUserInfo(contactName, contactPhone)
            dialog.show()
        }
        binding.flListNote.setDebounceClickListener {
            OrderNoteDialog(this, object : OrderNoteDialog.OrderNoteListener {
                override fun onSubmit(content: String) {
                    note = content
                    binding.tvListNote.text = content
                }
            }).show()
        }
        // Both buttons go through changeCount, which keeps the count within its bounds.
        binding.ivGoodsMinus.setDebounceClickListener { changeCount(goodsInfo.count - 1) }
        binding.ivGoodsIncrease.setDebounceClickListener { changeCount(goodsInfo.count + 1) }
        binding.tvOrderSettlement.setDebounceClickListener { submit() }

        viewModel.settlementFlow.collectDisWithLifecycle(lifecycle) { showSettlement(it) }
        // Only fills in a point when none is chosen yet, so a picker choice is never overwritten.
        viewModel.pickupPointsFlow.collectDisWithLifecycle(lifecycle) { points ->
            if (pickupPointId == 0) points.firstOrNull()?.let { showPickupPoint(it) }
        }
        // Only "wx_app" and "alipay_app" become channels, WeChat listed first; other codes are
        // ignored, and an empty result leaves no channel.
        viewModel.payChannelsFlow.collectDisWithLifecycle(lifecycle) { codes ->
            val channels = mutableListOf<PayChannelEntity>()
            if (codes.contains("wx_app")) {
                channels.add(PayChannelEntity(AppResources.Drawable2.ic_wx_pay, "微信支付", "wx_app"))
            }
            if (codes.contains("alipay_app")) {
                channels.add(PayChannelEntity(AppResources.Drawable2.ic_alipay, "支付宝", "alipay_app"))
            }
            // The first channel is marked in the list and kept as the selection.
            channels.firstOrNull()?.selected = true
            selectedPayChannel = channels.firstOrNull()
            payChannelAdapter.setList(channels)
        }
        // Each created order goes straight to payment.
        viewModel.submitResultFlow.collectDisWithLifecycle(lifecycle) { pay(it) }
    }

    override fun initData() {
        // A missing extra gives an empty entity.
        goodsInfo = intent.getParcelableExtra("local_goods_info") ?: LocalGoodsInfoEntity()
        // A count of 0 or less becomes 1.
        if (goodsInfo.count <= 0) goodsInfo.count = 1
        goodsStock = intent.getIntExtra("goodsStock", 0)
        addressId = intent.getIntExtra("addressId", 0)
        combinationActivityId = intent.getIntExtra("combinationActivityId", 0)
        combinationHeadId = intent.getIntExtra("combinationHeadId", 0)
        deliveryTypes = intent.getIntegerArrayListExtra("deliveryTypes")?.takeIf { it.isNotEmpty() } ?: listOf(1)
        binding.ivExpressDelivery.visibility = if (deliveryTypes.contains(1)) View.VISIBLE else View.GONE
        binding.ivSelfPick.visibility = if (deliveryTypes.contains(2)) View.VISIBLE else View.GONE
        binding.tvGoodsNum.text = goodsInfo.count.toString()
        // Express when offered, else self pick-up; deliveryTypes [2] selects pick-up and loads its
        // points. This call also asks for the first settlement.
        switchDelivery(if (deliveryTypes.contains(1)) 1 else 2)
        viewModel.loadPayChannels(1)
    }

    private fun switchDelivery(type: Int) {
        // A type the goods do not offer is ignored.
        if (!deliveryTypes.contains(type)) return
        deliveryType = type
        binding.rlExpressDeliveryPage.visibility = if (type == 1) View.VISIBLE else View.GONE
        binding.rlSelfPickUp.visibility = if (type == 2) View.VISIBLE else View.GONE
        binding.flContactMethod.visibility = if (type == 2) View.VISIBLE else View.GONE
        // The shadows become INVISIBLE rather than GONE, so each keeps its layout space.
        binding.flExpressDeliveryShadow.visibility = if (type == 1) View.VISIBLE else View.INVISIBLE
        binding.flSelfPickDeliveryShadow.visibility = if (type == 2) View.VISIBLE else View.INVISIBLE
        binding.tvDeliveryMethod.text = if (type == 1) "快递配送" else "到店自提"
        // Points are fetched only while none is chosen.
        if (type == 2 && pickupPointId == 0) {
            viewModel.loadPickupPoints(goodsInfo.merchantId)
        }
        // Every switch, the first one from initData included, asks for a new settlement.
        loadSettlement()
    }

    /**
     * The count stays between 1 and the stock passed in (no upper bound when that is 0).
     */
    private fun changeCount(count: Int) {
        // 1 <= goodsStock < count blocks the change. With stock 5, going to 6 shows the toast;
        // with stock 6 it is allowed; with stock 0 there is no limit.
        if (count < 1) return
        if (goodsStock in 1 until count) {
            showActivityToast("库存不足")
            return
        }
        goodsInfo.count = count
        binding.tvGoodsNum.text = count.toString()
        loadSettlement()
    }

    private fun loadSettlement() {
        // The address id is sent only for express, and the goods go as a one-item list.
        viewModel.loadOrderSettlement(
            combinationActivityId, combinationHeadId, deliveryType,
            if (deliveryType == 1) addressId else 0, listOf(goodsInfo)
        )
    }

    private fun showSettlement(settlement: SettlementEntity) {
        // In express mode, an address in the answer that has an id is shown and its id becomes
        // addressId, so an order opened without an address can get one here.
        if (deliveryType == 1 && settlement.address.id != 0) {
            showAddress(settlement.address)
        }
        // Only the first item is shown.
        settlement.items.firstOrNull()?.let { item ->
            binding.tvGoodsName.text = item.spuName
            binding.tvGoodsDetails.text = item.goodsSpecs
            binding.tvStoreName.text = item.merchants.merchantName
            if (item.picUrl != "") {
                ImageLoaderV4.getInstance().loadContextSizeOnly(
                    this, item.picUrl, binding.sivGoodsImage, AppResources.Drawable2.shape_e5e5e5_0dp
                )
            }
        }
        val price = settlement.price
        // The count shown is the local one. The goods total comes from totalPrice, and both
        // payable fields come from payPrice.
        binding.tvTotalGoods.text = "共${goodsInfo.count}件"
        binding.tvGoodsTotalPrice.text = "￥" + price.totalPrice.toString().centsStringToYuan()
        binding.tvListTotalPrice.text = "￥" + price.payPrice.toString().centsStringToYuan()
        binding.tvAllPrice.text = "￥" + price.payPrice.toString().centsStringToYuan()
    }

    private fun showAddress(address: GoodsReceiveAddress) {
        // Later settlements and submit use this id.
        addressId = address.id
        binding.tvUserName.text = "${address.name} ${address.mobile}"
        binding.tvAddress.text = "${address.areaName}${address.detailAddress}"
    }

    private fun showPickupPoint(point: PickupPointEntity) {
        // Submit sends this id as pickUpStoreId.
        pickupPointId = point.id
        binding.tvSelfPickUpInfo.text = point.name
        binding.tvSelfPickUpAddress.text = "${point.areaName}${point.detailAddress}"
    }

    private fun submit() {
        // Checks the delivery target first and the pay channel second, each stopping with its own
        // toast.
        if (deliveryType == 1 && addressId == 0) {
            showActivityToast("请选择收货地址")
            return
        }
        if (deliveryType == 2 && pickupPointId == 0) {
            showActivityToast("请选择自提门店")
            return
        }
        val channel = selectedPayChannel?.channel ?: ""
        if (channel == "") {
            showActivityToast("请选择支付方式!")
            return
        }
        // "remark" is always sent, even when empty.
        val params = mutableMapOf<String, Any>(
            "deliveryType" to deliveryType,
            "items" to listOf(goodsInfo),
            "remark" to note
        )
        // Only the key for the chosen delivery type is added.
        if (deliveryType == 1) params["addressId"] = addressId
        if (deliveryType == 2) {
            params["pickUpStoreId"] = pickupPointId
            if (contactName != "") params["receiverName"] = contactName
            if (contactPhone != "") params["receiverMobile"] = contactPhone
        }
        if (combinationActivityId != 0) params["combinationActivityId"] = combinationActivityId
        if (combinationHeadId != 0) params["combinationHeadId"] = combinationHeadId
        // The channel goes separately from the JSON body; the result arrives through
        // submitResultFlow.
        viewModel.createOrder(channel, gson.toJson(params))
    }

    /**
     * The created order is paid through the channel's SDK; its answer decides what is shown.
     */
    private fun pay(result: SubmitOrderResultEntity) {
        // Stored before paying so openOrder can pass it on in every outcome.
        orderId = result.id
        // Only "alipay_app" goes to Alipay; every other channel, which here can only be "wx_app",
        // goes to WeChat.
        if (selectedPayChannel?.channel == "alipay_app") {
            AliPayUtils.alipay(lifecycle, this, result.displayContent) { payResult: PayResult ->
                if (payResult.isSuccess) onPaid() else onNotPaid()
            }
        } else {
            WxPayHelper.pay(this, result.displayContent, object : WxPayHelper.PayCallback {
                override fun onSuccess() = onPaid()
                override fun onCancel() = onNotPaid()
                // Cancelling and every error code are both handled as not paid.
                override fun onError(errorCode: Int) = onNotPaid()
            })
        }
    }

    private fun onPaid() {
        // Viewing the order opens its details. Continuing or closing just finishes this page.
        BuyFinishDialog(this, object : BuyFinishDialog.BuyFinishListener {
            override fun onViewOrder() = openOrder()
            override fun onContinueShopping() = finish()
            override fun close() = finish()
        }).show()
    }

    /**
     * The order stays unpaid: it is opened in the order details, where it can be paid later.
     */
    private fun onNotPaid() {
        showActivityToast("订单未支付")
        openOrder()
    }

    /**
     * Always opens the details with orderStatus 0, then finishes so back does not return to this
     * confirmation page.
     */
    private fun openOrder() {
        startActivity(
            Intent(this, GoodsOrderDetailsActivity::class.java)
                .putExtras(bundleOf("orderId" to orderId, "orderStatus" to 0))
        )
        finish()
    }
}
