/*
 * Exercises the goods order list, order details and after-sale screens against the test backend.
 * Preconditions are made at the backend through call and the helpers order and paidExpressOrder,
 * which create an order, submit it to payment and can move it on by its order number. The tests
 * then open the screens, tap controls, follow each started intent into the next activity and check
 * the backend's state through call. MyOrderActivity's pager holds MyOrderFragment tabs (indexes 0,
 * 1, 3 and 4 are used) and an AfterSaleOrderFragment at index 5. tab and rowTap rely on
 * getFragments() being in pager order.
 */
package com.media.hvfp.mall.store

import mallserver.TestBackend.waitUntil
import android.content.Intent
import android.os.Looper
import android.view.View
import app.storage.ClickThrottle
import com.media.hvfp.mall.store.activity.GoodsAfterSalesActivity
import com.media.hvfp.mall.store.activity.GoodsAfterSalesDetailsActivity
import com.media.hvfp.mall.store.activity.GoodsOrderDetailsActivity
import com.media.hvfp.mall.store.activity.MyOrderActivity
import com.media.hvfp.mall.store.adapter.GoodsAfterSalesListAdapter
import com.media.hvfp.mall.store.adapter.MyOrderAdapter
import com.media.hvfp.mall.store.fragment.AfterSaleOrderFragment
import com.media.hvfp.mall.store.fragment.MyOrderFragment
import com.media.hvfp.mall.travel.CommentActivity
import com.media.hvfp.mall.widget.dialog.ConfirmReceiveGoodsDialog
import com.media.hvfp.mall.widget.dialog.GoodsAfterSalesReasonDialog
import com.media.mall.R
import mallserver.TestBackend
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import com.media.hvfp.mall.ext.formatPrice
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import android.Manifest
import org.robolectric.RuntimeEnvironment
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.time.Duration
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity

/** My goods orders — tabs by status, cancel, confirm receipt, review; after-sale request, its details and cancel. */
@RunWith(RobolectricTestRunner::class)
class MyOrderJobTest {

    /**
     * A getter, so each use reads TestBackend.server at that moment rather than a value captured
     * when the test object was built.
     */
    private val server get() = TestBackend.server

    @Before
    fun setUp() {
        TestBackend.fresh()
    }


    /** A finger's tap past the click throttle: fails on a control not shown or 0 wide/high. */
    private fun tap(v: View) { ClickThrottle.lastKey = -1; TestBackend.tap(v) }

    /**
     * The result of TestBackend.api is parsed again from its text as an org.json JSONObject, so
     * the tests can use getJSONObject and getInt on it.
     */
    private fun call(path: String, body: String? = null) = JSONObject(TestBackend.api(path, body).toString())

    /** A precondition: a pick-up order, submitted to WeChat Pay; [paid]/[delivered] move it on at the backend. */
    private fun order(paid: Boolean = false, delivered: Boolean = false): Int {
        // Always one SKU 11, picked up at store 1.
        val o = call("trade/order/create", """{"deliveryType":2,"pickUpStoreId":1,"items":[{"skuId":11,"count":1}]}""").getJSONObject("data")
        call("pay/order/submit", """{"id":${o.getInt("payOrderId")},"channelCode":"wx_app","displayMode":"app"}""")
        // The order number, not the id, is what confirmPayment and deliverOrder take.
        val no = call("trade/order/get-detail?id=${o.getInt("id")}").getJSONObject("data").getString("no")
        if (paid) server.confirmPayment(no)
        if (delivered) server.deliverOrder(no)
        // Returns the order id, which the list rows and the details screen use.
        return o.getInt("id")
    }

    /** A precondition: an express order of one [skuId] to a new address of [phone], paid at the backend; its detail. */
    private fun paidExpressOrder(phone: String, skuId: Int): JSONObject {
        // The address is created with the given phone; data is its new id.
        val address = call("member/address/create", """{"name":"张三","mobile":"$phone","areaId":110101,"areaName":"东城区","detailAddress":"和平里1号"}""").getInt("data")
        // deliveryType 1 goes with an addressId, while the pick-up orders above use 2 with
        // pickUpStoreId.
        val o = call("trade/order/create", """{"deliveryType":1,"addressId":$address,"items":[{"skuId":$skuId,"count":1}]}""").getJSONObject("data")
        call("pay/order/submit", """{"id":${o.getInt("payOrderId")},"channelCode":"wx_app","displayMode":"app"}""")
        val detail = call("trade/order/get-detail?id=${o.getInt("id")}").getJSONObject("data")
        // The detail returned was read before this confirmation, so callers take its id and number
        // and read it again for later state, as the shipped-order test does.
        server.confirmPayment(detail.getString("no"))
        return detail
    }

    /**
     * Setting currentItem selects the page; the adapter returned belongs to the fragment at the
     * same index of getFragments().
     */
    private fun tab(orders: MyOrderActivity, index: Int): MyOrderAdapter {
        orders.binding.orderPager.currentItem = index
        return ((orders.getFragments()[index] as MyOrderFragment).binding.rvOrder.adapter as MyOrderAdapter)
    }

    /** Taps the control [viewId] on the first order row of tab [index], as a finger would. */
    private fun rowTap(orders: MyOrderActivity, index: Int, viewId: Int) {
        val rv = (orders.getFragments()[index] as MyOrderFragment).binding.rvOrder
        // The row exists only after the tab's data has arrived and been laid out, so the test
        // waits for its view holder.
        waitUntil("row shown") { rv.findViewHolderForAdapterPosition(0) != null }
        tap(rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(viewId)!!)
    }

    @After
    fun quiet() = TestBackend.quiet()

    /**
     * One shipped and one unpaid order move through the tabs: the unpaid one is cancelled, and the
     * shipped one is received and then reviewed.
     */
    @Test
    fun ordersByStatusCancelConfirmReceiptAndReview() {
        TestBackend.signIn("13930000031")
        val shipped = order(paid = true, delivered = true)
        val unpaid = order()
        val orders = Robolectric.buildActivity(MyOrderActivity::class.java).setup().get()
        val all = tab(orders, 0)
        waitUntil("all orders") { all.data.size == 2 }

        val pending = tab(orders, 1)
        // Tab 1 lists only the unpaid order, by id.
        waitUntil("unpaid tab") { pending.data.map { it.id } == listOf(unpaid) }
        rowTap(orders, 1, R.id.tv_cancel_order)
        waitUntil("cancelled") { pending.data.isEmpty() }
        // After the cancel, the backend's status for the order must be 40.
        assertEquals(40, call("trade/order/get-detail?id=$unpaid").getJSONObject("data").getInt("status"))

        // The review tab has loaded once (still empty) before the receipt below; selecting it again must reload it.
        tab(orders, 4)
        waitUntil("review tab loaded") { (orders.getFragments()[4] as MyOrderFragment).isDataLoaded() }
        assertEquals(0, tab(orders, 4).data.size)

        val receiving = tab(orders, 3)
        waitUntil("delivered tab") { receiving.data.map { it.id } == listOf(shipped) }
        rowTap(orders, 3, R.id.tv_confirm_receipt)
        val fragment = orders.getFragments()[3] as MyOrderFragment
        // The confirm dialog is shown in the tab fragment's own child fragment manager, under this
        // tag.
        val confirm = fragment.childFragmentManager.findFragmentByTag("confirmReceiveGoodsDialog") as ConfirmReceiveGoodsDialog
        tap(confirm.requireView().findViewById<View>(R.id.tv_confirm)!!)
        // Once it is received, the order leaves tab 3.
        waitUntil("received") { receiving.data.isEmpty() }

        val toReview = tab(orders, 4)
        waitUntil("review tab") { toReview.data.map { it.id } == listOf(shipped) }
        rowTap(orders, 4, R.id.tv_comment_goods)
        // The review screen is built from the intent the row's button started.
        val comment = Robolectric.buildActivity(CommentActivity::class.java, shadowOf(orders).nextStartedActivity).setup().get()
        // The scores are set on the rating bars directly, not by touch.
        comment.binding.prbGoods.score = 5f
        comment.binding.prbLogistics.score = 4f
        comment.binding.prbService.score = 5f
        comment.binding.etCommentContentText.setText("很甜")
        tap(comment.binding.tvSubmitCommit)
        // The screen finishing is taken as the sign that the review was accepted.
        waitUntil("review sent") { comment.isFinishing }
        // The first review on page 1 for spu 1 is the one just written.
        val review = call("product/comment/page?spuId=1&type=0&pageNo=1&pageSize=10").getJSONObject("data").getJSONArray("list").getJSONObject(0)
        assertEquals("很甜", review.getString("content"))
    }

    /**
     * A refund request made from a paid order's details appears in the after-sale tab, opens its
     * details and is cancelled there.
     */
    @Test
    fun afterSaleRequestShowsInItsTabAndCanBeCancelled() {
        TestBackend.signIn("13930000032")
        val paid = order(paid = true)
        val details = Robolectric.buildActivity(GoodsOrderDetailsActivity::class.java, Intent()
            .putExtra("index", 2).putExtra("entrance", 2).putExtra("orderId", paid).putExtra("orderStatus", 10)).setup().get()
        waitUntil("order details") { details.getOrderDetails() != null }
        tap(details.binding.refundButton)
        val apply = Robolectric.buildActivity(GoodsAfterSalesActivity::class.java, shadowOf(details).nextStartedActivity).setup().get()
        // The reason dialog loads its reasons, so the test waits for them, then picks the first
        // through the adapter's listener.
        tap(apply.binding.reasonRefundText)
        val reasons = ShadowDialog.getLatestDialog() as GoodsAfterSalesReasonDialog
        waitUntil("reasons") { reasons.mAdapter.data.isNotEmpty() }
        reasons.mAdapter.getOnItemClickListener()!!.onItemClick(reasons.mAdapter, reasons.binding.rvReasons, 0)
        apply.binding.applyContent.setText("不想要了")
        tap(apply.binding.submitButton)
        waitUntil("after-sale sent") { apply.isFinishing }

        val orders = Robolectric.buildActivity(MyOrderActivity::class.java).setup().get()
        // Index 5 is the after-sale tab.
        orders.binding.orderPager.currentItem = 5
        val list = (orders.getFragments()[5] as AfterSaleOrderFragment).binding.rvOrder.adapter as GoodsAfterSalesListAdapter
        waitUntil("after-sale tab") { list.data.size == 1 }
        // refundPrice run through formatPrice must equal the goodsPayPrice text the row shows.
        assertEquals("refund shown in yuan", list.data[0].refundPrice.toString().formatPrice(), list.data[0].goodsPayPrice)
        list.getOnItemClickListener()!!.onItemClick(list, orders.binding.orderPager, 0)
        val afterSale = Robolectric.buildActivity(GoodsAfterSalesDetailsActivity::class.java, shadowOf(orders).nextStartedActivity).setup().get()
        tap(afterSale.binding.cancelAfterSalesButton)
        waitUntil("after-sale cancelled") { afterSale.isFinishing }
        // The after-sale id is read from the intent that opened the details screen.
        val id = afterSale.intent.getIntExtra("id", 0)
        // After the cancel, the backend's status for the request must be 61.
        assertEquals(61, call("trade/after-sale/get?id=$id").getJSONObject("data").getInt("status"))
    }

    @Test
    fun afterSalesTabShowsItsRequestsWithoutTheLoadingSpinner() {
        TestBackend.signIn("13930000035")
        val paid = order(paid = true)
        val item = call("trade/order/get-detail?id=$paid").getJSONObject("data").getJSONArray("items").getJSONObject(0).getInt("id")
        // The after-sale request is made at the backend, so only the tab's loading is under test.
        call("trade/after-sale/create", """{"orderItemId":$item,"way":10,"applyReason":"不想要了"}""")
        val orders = Robolectric.buildActivity(MyOrderActivity::class.java).setup().get()
        orders.binding.orderPager.currentItem = 5
        val tab = orders.getFragments()[5] as AfterSaleOrderFragment
        waitUntil("after-sale tab") { (tab.binding.rvOrder.adapter as GoodsAfterSalesListAdapter).data.size == 1 }
        // Idling the main looper runs any posted UI work before visibility is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, tab.requireView().findViewById<View>(R.id.progress_bar)!!.isShown)
        assertEquals(true, tab.binding.rvOrder.isShown)
    }

    @Test
    fun shippedExpressOrderShowsItsCourierAndDeliveryTime() {
        TestBackend.signIn("13930000033")
        val o = paidExpressOrder("13930000033", 11)
        val no = o.getString("no")
        Thread.sleep(1_100) // shipped a second after payment, so the two times differ on screen
        server.deliverOrder(no)
        // Read again after delivery to get deliveryTime and logisticsName.
        val shipped = call("trade/order/get-detail?id=${o.getInt("id")}").getJSONObject("data")
        val details = Robolectric.buildActivity(GoodsOrderDetailsActivity::class.java, Intent()
            .putExtra("orderId", o.getInt("id")).putExtra("orderStatus", 20)).setup().get()
        waitUntil("order details") { details.getOrderDetails() != null }
        // deliveryTime is formatted from epoch milliseconds in the default locale, in the pattern
        // the screen is expected to show.
        val time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date(shipped.getLong("deliveryTime")))
        assertEquals(listOf("物流公司：" + shipped.getString("logisticsName"), "发货时间：$time"),
            listOf(details.binding.logisticsCompany.text.toString(), details.binding.orderDeliveryTime.text.toString()))
    }

    @Test
    fun expressOrderWithFreightShowsGoodsTotalAndPaidAmount() {
        TestBackend.signIn("13930000036")
        // SKU 21 is the goods whose order carries freight.
        val o = paidExpressOrder("13930000036", 21)
        val details = Robolectric.buildActivity(GoodsOrderDetailsActivity::class.java, Intent()
            .putExtra("orderId", o.getInt("id")).putExtra("orderStatus", 10)).setup().get()
        waitUntil("order details") { details.getOrderDetails() != null }
        // 29.90 of goods and 6.00 freight: 35.90 paid
        assertEquals(listOf("商品总额：￥29.9", "共1件商品 实付：￥35.9"),
            listOf(details.binding.goodsAllPrice.text.toString(), details.binding.orderTotalPrice.text.toString()))
    }

    @Test
    fun returnRequestAddImageOpensThePicker() {
        TestBackend.signIn("13930000034")
        // Granting READ_MEDIA_IMAGES up front lets the add-image tap go to the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val shipped = order(paid = true, delivered = true)
        val details = Robolectric.buildActivity(GoodsOrderDetailsActivity::class.java, Intent()
            .putExtra("orderId", shipped).putExtra("orderStatus", 20)).setup().get()
        waitUntil("order details") { details.getOrderDetails() != null }
        tap(details.binding.returnGoodsButton)
        val apply = Robolectric.buildActivity(GoodsAfterSalesActivity::class.java, shadowOf(details).nextStartedActivity).setup().get()
        // The return-goods button opens the request with its type already set.
        assertEquals("退货退款", apply.binding.applyTypeText.text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the picker ignores taps in its first 600 ms
        tap(apply.binding.addImage)
        // The safe calls turn a missing started activity into a failed assertion on null.
        assertEquals(PictureSelectorSupporterActivity::class.java.name, shadowOf(apply).nextStartedActivity?.component?.className)
    }
}
