package com.media.hvfp.mall.travel

import mallserver.TestBackend.tap
import mallserver.TestBackend.waitUntil
import com.media.hvfp.mall.ext.setApp
import com.media.mall.MallApp
import android.content.Intent
import android.content.pm.PackageInfo
import com.media.hvfp.mall.widget.pay.AliPayUtils
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.media.hvfp.mall.travel.entity.OrderPageEntity
import com.media.hvfp.mall.travel.fragment.TravelOrdersFragmeng
import com.media.mall.R
import mallserver.TestBackend
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.RuntimeEnvironment
import com.media.hvfp.mall.widget.dialog.PaymentDialog
import java.time.LocalDate
import com.media.hvfp.mall.ext.formatPrice
import com.media.hvfp.mall.entity.MediaInfoEntity

/** My travel orders by status → group order details (progress, countdown, cancel, share) → delete. */
@RunWith(RobolectricTestRunner::class)
class TravelOrdersJobTest {

    @Before
    fun setUp() {
        TestBackend.fresh()
        // This test's app is the one the code reaches through getApp().
        setApp(RuntimeEnvironment.getApplication() as MallApp)
        // The Alipay app is on the phone (its payment service is the stand-in, which never pays).
        shadowOf(RuntimeEnvironment.getApplication().packageManager)
            .installPackage(PackageInfo().apply { packageName = AliPayUtils.ALIPAY_PACKAGE })
    }


    private fun api(path: String, body: String? = null) = JSONObject(TestBackend.api(path, body).toString())

    /** A precondition: a group order for [count] (two by default) on route 2 (min 3, max 8 people), placed as the order form does. */
    private fun placeOrder(count: Int = 2, day: LocalDate = LocalDate.now().plusDays(3)): JSONObject {
        val id = api("ttrade/order/create", """{"combination":true,"travelDate":"$day","items":[{"count":$count,"merchantId":2,"skuId":201}],
            "receiverName":"李四","receiverMobile":"13950000241","receiverIdCard":"","remark":""}""").getJSONObject("data").getInt("id")
        return api("ttrade/order/get-detail?id=$id").getJSONObject("data")
    }

    @Suppress("UNCHECKED_CAST")
    private fun rows(f: TravelOrdersFragmeng) = (f.binding.orderList.adapter as BaseQuickAdapter<OrderPageEntity, *>)

    private fun row(f: TravelOrdersFragmeng, position: Int): View {
        f.binding.orderList.measure(0, 0); f.binding.orderList.layout(0, 0, 1000, 4000)
        return f.binding.orderList.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** [phone] signs in and books one route; the travel orders screen then opens. */
    private fun ordersAfterBooking(phone: String): Pair<JSONObject, TravelOrdersActivity> {
        TestBackend.signIn(phone)
        val order = placeOrder()
        return order to Robolectric.buildActivity(TravelOrdersActivity::class.java).setup().get()
    }

    @After
    fun quiet() = TestBackend.quiet()

    @Test
    fun anUnpaidOrderIsListedCancelledInItsDetailsThenDeleted() {
        val (order, screen) = ordersAfterBooking("13950000241")
        val unpaidTab = screen.fragments[1] as TravelOrdersFragmeng
        screen.binding.orderPager.currentItem = 1
        waitUntil("unpaid orders") { rows(unpaidTab).data.map { it.id } == listOf(order.getInt("id")) }

        tap(row(unpaidTab, 0))
        val open = shadowOf(screen).nextStartedActivity
        val details = Robolectric.buildActivity(GroupOrderDetailsActivity::class.java, open).setup().get()
        waitUntil("details") { details.binding.tvNo.text.toString() == order.getString("no") }
        assertEquals(View.VISIBLE, details.binding.llObligation.visibility)
        tap(details.binding.tvDeleteOrder)
        waitUntil("closed") { details.binding.llOrderClosure.visibility == View.VISIBLE }
        assertEquals(40, api("ttrade/order/get-detail?id=${order.getInt("id")}").getJSONObject("data").getInt("status"))

        // The closed order is in the "all" tab and can be deleted there.
        val allTab = screen.fragments[0] as TravelOrdersFragmeng
        // Showing the tab reloads it (onResume), once: a second load could answer after the delete and bring the row back.
        screen.binding.orderPager.currentItem = 0
        waitUntil("closed in all") { rows(allTab).data.singleOrNull()?.status == 40 }
        tap(row(allTab, 0).findViewById<View>(R.id.tv_delete_order)!!)
        waitUntil("deleted at the backend") { api("ttrade/order/page?pageNo=1&pageSize=10").getJSONObject("data").getJSONArray("list").length() == 0 }
        waitUntil("deleted") { rows(allTab).data.isEmpty() }
        assertEquals(0, api("ttrade/order/page?pageNo=1&pageSize=10").getJSONObject("data").getJSONArray("list").length())
    }

    @Test
    fun ordersTabShowsItsOrdersWithoutTheLoadingSpinner() {
        val (order, screen) = ordersAfterBooking("13950000247")
        val allTab = screen.fragments[0] as TravelOrdersFragmeng
        waitUntil("all orders") { rows(allTab).data.map { it.id } == listOf(order.getInt("id")) }
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(false, allTab.requireView().findViewById<View>(R.id.progress_bar)!!.isShown)
        assertEquals(true, allTab.binding.orderList.isShown)
    }

    /** Back from cancelling the only unpaid order, the unpaid tab reloads an empty page and lists nothing. */
    @Test
    fun backFromCancellingTheOnlyUnpaidOrderItsTabIsEmpty() {
        TestBackend.signIn("13950000245")
        val order = placeOrder(2, LocalDate.now().plusDays(6))
        val controller = Robolectric.buildActivity(TravelOrdersActivity::class.java).setup()
        val screen = controller.get()
        val unpaidTab = screen.fragments[1] as TravelOrdersFragmeng
        screen.binding.orderPager.currentItem = 1
        waitUntil("unpaid orders") { rows(unpaidTab).data.map { it.id } == listOf(order.getInt("id")) }
        tap(row(unpaidTab, 0))
        val details = Robolectric.buildActivity(GroupOrderDetailsActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        waitUntil("details") { details.binding.tvNo.text.toString() == order.getString("no") }
        tap(details.binding.tvDeleteOrder)
        waitUntil("closed") { details.binding.llOrderClosure.visibility == View.VISIBLE }
        controller.pause().resume() // back on the list: its tab reloads page 1, now empty
        waitUntil("unpaid tab empty") { rows(unpaidTab).data.isEmpty() }
    }

    @Test
    fun backOnTheAllTabAfterRefundsPayOpensOnePaymentChoice() {
        val (order, screen) = ordersAfterBooking("13950000243")
        val allTab = screen.fragments[0] as TravelOrdersFragmeng
        waitUntil("orders") { rows(allTab).data.map { it.id } == listOf(order.getInt("id")) }
        // 退款/售后 is pages away: the 全部 page loses its view and gets it back on return.
        screen.binding.orderPager.setCurrentItem(4, false)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        screen.binding.orderPager.setCurrentItem(0, false)
        waitUntil("orders again") { allTab.isResumed && rows(allTab).data.size == 1 }
        tap(row(allTab, 0).findViewById<View>(R.id.tv_payment)!!)
        waitUntil("payment choice") { screen.supportFragmentManager.fragments.any { it is PaymentDialog } }
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(1, screen.supportFragmentManager.fragments.count { it is PaymentDialog })
    }

    @Test
    fun payingThroughTheStandInLeavesItUnpaidAPaidGroupShowsItsProgressAndSharesAnInvite() {
        TestBackend.signIn("13950000242")
        val order = placeOrder()
        val open = Intent(RuntimeEnvironment.getApplication(), GroupOrderDetailsActivity::class.java).putExtra("id", order.getInt("id"))
        val unpaid = Robolectric.buildActivity(GroupOrderDetailsActivity::class.java, open).setup().get()
        waitUntil("details") { unpaid.binding.tvNo.text.toString() == order.getString("no") }
        tap(unpaid.binding.mbPayment)
        var pay: PaymentDialog? = null
        waitUntil("payment choice") { (unpaid.supportFragmentManager.findFragmentByTag("paymentDialog") as PaymentDialog?).also { pay = it } != null }
        pay!!.selectAlipay()
        tap(pay!!.requireView().findViewById<View>(R.id.tv_done)!!)
        waitUntil("pay result") { ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.tv_toast_content)?.text?.toString() == "支付失败" }
        assertEquals(0, api("ttrade/order/get-detail?id=${order.getInt("id")}").getJSONObject("data").getInt("status"))

        // The payment service confirms later (test side); the details then show the group's progress.
        assertTrue(TestBackend.server.confirmPayment(order.getString("no")))
        val details = Robolectric.buildActivity(GroupOrderDetailsActivity::class.java, open).setup().get()
        waitUntil("paid details") { details.binding.llProgressGroupBuying.visibility == View.VISIBLE && details.binding.tvGroupBuying.text.isNotEmpty() }
        assertEquals("已拼2人，还差1人成团", details.binding.tvGroupBuying.text.toString())
        tap(details.binding.llShare)
        assertTrue(ShadowDialog.getLatestDialog()?.isShowing == true)
    }

    @Test
    fun payOnAnotherUnpaidOrderAsksForThatOrdersPrice() {
        TestBackend.signIn("13950000244")
        // On another day than the other cases' orders, which take places on theirs.
        val day = LocalDate.now().plusDays(5)
        placeOrder(2, day); placeOrder(3, day)
        val screen = Robolectric.buildActivity(TravelOrdersActivity::class.java).setup().get()
        val unpaidTab = screen.fragments[1] as TravelOrdersFragmeng
        screen.binding.orderPager.currentItem = 1
        waitUntil("unpaid orders") { rows(unpaidTab).data.size == 2 }

        // Pay on a row, read what the payment choice asks for, and close it.
        fun payOn(position: Int): String {
            tap(row(unpaidTab, position).findViewById<View>(R.id.tv_payment)!!)
            var pay: PaymentDialog? = null
            waitUntil("payment choice") { (screen.supportFragmentManager.findFragmentByTag("selectThemeDialog") as PaymentDialog?)?.takeIf { it.isAdded }.also { pay = it } != null }
            shadowOf(android.os.Looper.getMainLooper()).idle()
            val asked = pay!!.requireView().findViewById<TextView>(R.id.tv_done)!!.text.toString()
            pay!!.dismiss(); shadowOf(android.os.Looper.getMainLooper()).idle()
            return asked
        }
        assertEquals(rows(unpaidTab).data.map { "立即支付 ￥" + it.payPrice.toString().formatPrice() }, listOf(payOn(0), payOn(1)))
    }

    /** A review that may still be edited opens as the goods order details open it; the entries left match the saved media. */
    @Test
    fun editingAReviewWithASavedVideoOrNineSavedItemsOffersNoEntryItCannotTake() {
        TestBackend.signIn("13950000246")
        val picture = TestBackend.server.baseUrl() + "files/seed/route1.png"
        val video = TestBackend.server.baseUrl() + "files/seed/clip.mp4"
        // A precondition: a received pick-up goods order whose review carries [media]; the review opens for editing.
        fun editReview(media: List<String>): CommentActivity {
            val o = api("trade/order/create", """{"deliveryType":2,"pickUpStoreId":1,"items":[{"skuId":11,"count":1}]}""").getJSONObject("data")
            api("pay/order/submit", """{"id":${o.getInt("payOrderId")},"channelCode":"wx_app","displayMode":"app"}""")
            val no = api("trade/order/get-detail?id=${o.getInt("id")}").getJSONObject("data").getString("no")
            TestBackend.server.confirmPayment(no); TestBackend.server.deliverOrder(no)
            api("trade/order/receive/${o.getInt("id")}")
            val item = api("trade/order/get-detail?id=${o.getInt("id")}").getJSONObject("data").getJSONArray("items").getJSONObject(0).getInt("id")
            api("trade/order/item/create-comment", """{"orderItemId":$item,"content":"很甜","qualityScores":5,"deliveryScores":5,"benefitScores":5,
                "picUrls":[${media.joinToString(",") { "\"$it\"" }}]}""")
            val open = Intent(RuntimeEnvironment.getApplication(), CommentActivity::class.java)
                .putExtra("orderItemId", item).putExtra("editStatus", true).putExtra("title", "高山苹果").putExtra("image", picture)
            val edit = Robolectric.buildActivity(CommentActivity::class.java, open).setup().get()
            @Suppress("UNCHECKED_CAST")
            val shown = edit.binding.rvImage.adapter as BaseQuickAdapter<MediaInfoEntity, *>
            waitUntil("saved review") { edit.binding.etCommentContentText.text.toString() == "很甜" && shown.data.size == media.size }
            return edit
        }
        // One video per review: with one saved, pictures may still be added but no video.
        val withVideo = editReview(listOf(picture, video))
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(withVideo.titleBinding.cameraLayout.visibility, withVideo.titleBinding.photoHeartLayout.visibility))
        // Nine saved items leave no slot: neither entry is offered.
        val full = editReview(List(9) { picture })
        assertEquals("还可以添加0张", full.titleBinding.textImage.text.toString())
        assertEquals(listOf(View.GONE, View.GONE), listOf(full.titleBinding.cameraLayout.visibility, full.titleBinding.photoHeartLayout.visibility))
    }
}
