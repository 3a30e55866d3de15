/*
 * Takes GoodsPlaceOrderActivity through settlement, opened with the extras the buy dialog sends,
 * and covers the group-buy list. address() creates a shipping address at the backend, and
 * placeOrder builds the screen for a count and SKU. The tests wait for the total, then go through
 * the note sheet, choose a pay channel and submit, reading the result from the last toast, the
 * next started activity and the order details screen. setUp resets the backend before each test
 * and quiet runs after each one.
 */
package com.media.hvfp.mall.store

import mallserver.TestBackend.waitUntil
import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import app.storage.ClickThrottle
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.media.hvfp.mall.entity.consumer.LocalGoodsInfoEntity
import com.media.hvfp.mall.store.activity.GoodsOrderDetailsActivity
import com.media.hvfp.mall.store.activity.GoodsPlaceOrderActivity
import com.media.hvfp.mall.store.activity.GroupBuyingGoodsDetailsActivity
import com.media.hvfp.mall.store.activity.GroupPurchaseListActivity
import com.media.hvfp.mall.store.adapter.PayChannelAdapter
import com.media.hvfp.mall.widget.dialog.OrderNoteDialog
import mallserver.TestBackend
import mallserver.TestBackend.lastToast
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Confirm an order (express to an address, or self pick-up), submit it and pay through the stand-ins, which leave it unpaid. */
@RunWith(RobolectricTestRunner::class)
class PlaceOrderJobTest {

    @Before
    fun setUp() {
        TestBackend.fresh()
    }


    /** A finger's tap past the click throttle: fails on a control not shown or 0 wide/high. */
    private fun tap(v: View) { ClickThrottle.lastKey = -1; TestBackend.tap(v) }

    /** A precondition: a shipping address of the signed-in member, made at the backend. */
    private fun address(): Int {
        // The address is made at the backend, so the screen only has to load it by id.
        val body = """{"name":"张三","mobile":"13930000029","areaId":110101,"areaName":"东城区","detailAddress":"和平里1号"}"""
        // data holds the id of the new address.
        return TestBackend.api("member/address/create", body)["data"].asInt
    }

    /** The order screen as the goods details' buy dialog opens it. */
    private fun placeOrder(count: Int, skuId: Int, addressId: Int) = Robolectric.buildActivity(GoodsPlaceOrderActivity::class.java,
        Intent().putExtra("local_goods_info", LocalGoodsInfoEntity(null, count, 1, skuId)).putExtra("goodsStock", 50)
            .putExtra("addressId", addressId).putIntegerArrayListExtra("deliveryTypes", arrayListOf(1, 2))).setup().get()

    /**
     * JUnit runs this after each test, including failing ones.
     */
    @After
    fun quiet() = TestBackend.quiet()

    /**
     * A bottom sheet set to collapsed, as after a downward drag, must still show part of itself
     * above its parent's bottom edge.
     */
    @Test
    fun aNoteSheetLetGoAfterADragStaysInSight() {
        TestBackend.signIn("13930000024")
        val order = placeOrder(2, 11, address())
        // Count 2 of SKU 11 totals 79.8; the pick-up test shows 39.9 for a count of 1.
        waitUntil("settlement") { order.binding.tvAllPrice.text.toString() == "￥79.8" }
        tap(order.binding.flListNote)
        val note = ShadowDialog.getLatestDialog() as OrderNoteDialog
        // Idling lets the dialog lay out its sheet before its behavior is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = note.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)!!
        BottomSheetBehavior.from(sheet).state = BottomSheetBehavior.STATE_COLLAPSED // a downward drag let go
        // One second of idle time lets the sheet settle in its new state.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // A top above the parent's height means part of the sheet is still on screen.
        assertTrue("the note sheet stays in sight", sheet.top < (sheet.parent as View).height)
    }

    @Test
    fun expressOrderWithANoteIsCreatedAndLeftUnpaidByAlipay() {
        TestBackend.signIn("13930000021")
        val addressId = address()
        // Alipay is present on the phone; its stand-in answers that the user did not pay.
        shadowOf(RuntimeEnvironment.getApplication().packageManager)
            .installPackage(PackageInfo().apply { packageName = "com.eg.android.AlipayGphone" })
        // The address id is passed in, so the name and phone come from that address.
        val order = placeOrder(2, 11, addressId)
        waitUntil("settlement") { order.binding.tvAllPrice.text.toString() == "￥79.8" }
        assertEquals("张三 13930000029", order.binding.tvUserName.text.toString())

        tap(order.binding.flListNote)
        val note = ShadowDialog.getLatestDialog() as OrderNoteDialog
        note.binding.etOrderNote.setText("放门口")
        tap(note.binding.tvConfirm)
        val channels = order.binding.rvPayChannel.adapter as PayChannelAdapter
        // The second of the two pay channels is picked through the adapter's listener.
        waitUntil("pay channels") { channels.data.size == 2 }
        channels.getOnItemClickListener()!!.onItemClick(channels, order.binding.rvPayChannel, 1)
        tap(order.binding.tvOrderSettlement)

        // peek leaves the intent queued, so nextStartedActivity below can still take it.
        waitUntil("unpaid order shown") { shadowOf(order).peekNextStartedActivity() != null }
        assertEquals("订单未支付", lastToast())
        val details = Robolectric.buildActivity(GoodsOrderDetailsActivity::class.java, shadowOf(order).nextStartedActivity).setup().get()
        waitUntil("order details") { details.getOrderDetails() != null }
        val shown = details.getOrderDetails()!!
        assertEquals("待支付", details.binding.orderStatus.text.toString())
        // payPrice is in hundredths: 79.8 shown on screen is 7980 here.
        assertEquals(7980, shown.payPrice)
        assertEquals("放门口", shown.userRemark)
        assertEquals("张三", shown.receiverName)
    }

    /**
     * Submitting without an address is refused until self pick-up is chosen; the order then goes
     * to payment, where the WeChat prompt leaves it unpaid.
     */
    @Test
    fun selfPickUpNeedsNoAddressAndWeChatAbsentLeavesTheOrderUnpaid() {
        TestBackend.signIn("13930000022")
        // Address id 0, so the screen has no address to show.
        val order = placeOrder(1, 11, 0)
        tap(order.binding.tvOrderSettlement)
        assertEquals("请选择收货地址", lastToast())

        tap(order.binding.ivSelfPick)
        waitUntil("pick-up point") { order.binding.tvSelfPickUpInfo.text.toString() == "山野小铺东城自提点" }
        waitUntil("settlement") { order.binding.tvAllPrice.text.toString() == "￥39.9" }
        // Settling before the channels have loaded would submit with none to pick.
        waitUntil("pay channels") { (order.binding.rvPayChannel.adapter as PayChannelAdapter).data.isNotEmpty() }
        tap(order.binding.tvOrderSettlement)
        waitUntil("wechat asked") { lastToast() == "请安装微信或更新微信至最新版本~" }
        // After the WeChat prompt the order screen stays open.
        assertFalse(order.isFinishing)
    }

    /**
     * Tapping the first group buy starts GroupBuyingGoodsDetailsActivity with that group buy's id.
     */
    @Test
    fun theGroupBuyListOpensAndLeadsToAGroupBuy() {
        TestBackend.signIn("13930000023")
        val list = Robolectric.buildActivity(GroupPurchaseListActivity::class.java).setup().get()
        val rv = list.binding.rvGroupPurchase
        // Both the data and the first row's view holder are needed before the row can be tapped.
        waitUntil("group buys") { list.mAdapter.data.size == 2 && rv.findViewHolderForAdapterPosition(0) != null }
        tap(rv.findViewHolderForAdapterPosition(0)!!.itemView)
        val next = shadowOf(list).nextStartedActivity
        assertEquals(GroupBuyingGoodsDetailsActivity::class.java.name, next.component!!.className)
        // The item's id is converted with toInt to match the int extra get_id.
        assertEquals(list.mAdapter.data[0].id.toInt(), next.getIntExtra("get_id", 0))
    }
}
