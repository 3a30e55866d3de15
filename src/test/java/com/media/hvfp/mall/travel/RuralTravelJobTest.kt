package com.media.hvfp.mall.travel

import mallserver.TestBackend.tap
import mallserver.TestBackend.waitUntil
import com.media.hvfp.mall.ext.setApp
import com.media.mall.MallApp
import android.content.Intent
import android.content.pm.PackageInfo
import com.media.hvfp.mall.widget.pay.AliPayUtils
import android.view.View
import com.media.hvfp.mall.travel.fragment.TravelDetailsFragment
import com.media.hvfp.mall.widget.dialog.PaymentDialog
import com.media.mall.R
import mallserver.TestBackend
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.media.hvfp.mall.entity.consumer.GoodsEntity
import com.media.hvfp.mall.widget.CalendarGrid
import java.time.LocalDate

/** Route details → date and group → order form → settlement, create → pay through the stand-in (stays unpaid). */
@RunWith(RobolectricTestRunner::class)
class RuralTravelJobTest {

    @Before
    fun setUp() {
        TestBackend.fresh()
        // This test's app is the one the code reaches through getApp().
        setApp(RuntimeEnvironment.getApplication() as MallApp)
        // The Alipay app is on the phone (its payment service is the stand-in, which never pays).
        shadowOf(RuntimeEnvironment.getApplication().packageManager)
            .installPackage(PackageInfo().apply { packageName = AliPayUtils.ALIPAY_PACKAGE })
        TestBackend.signIn("13950000231")
    }


    private fun myOrders() = JSONObject(TestBackend.api("ttrade/order/page?pageNo=1&pageSize=10").toString()).getJSONObject("data")

    /** A route's details as the travel lists open them (merchant 2, a position near the routes). */
    private fun openRoute(id: Int) = Robolectric.buildActivity(RuralTravelDetailsActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), RuralTravelDetailsActivity::class.java)
            .putExtra("id", id).putExtra("merchants_id", 2).putExtra("lat", "36.6").putExtra("lng", "109.5").putExtra("businessType", "2")).setup().get()

    @After
    fun quiet() = TestBackend.quiet()

    @Test
    fun joinAGroupOnAChosenDateOrderAndPayLeavesAnUnpaidOrder() {
        val details = openRoute(2)
        val fragment = details.supportFragmentManager.fragments.filterIsInstance<TravelDetailsFragment>().single()
        waitUntil("route and calendar") { fragment.skuId != 0 && fragment.travelDate.isNotEmpty() }
        assertEquals("古村两日徒步", details.binding.tvTitle.text.toString())
        assertEquals("2 天游, 首日 14:00  ~ 结束日 09:00", fragment.titleBinding.tvTima.text.toString())
        // The group terms are the route's rich text, shown as words (not "<p>…</p>").
        assertEquals("含一晚民宿", fragment.titleBinding.tvDetail.text.toString())

        // A later open day is chosen in the calendar strip.
        val days = fragment.titleBinding.rlvData
        val picked = fragment.calendarAdapter.data.withIndex().first { (i, d) -> i > 0 && d.calenderType in 1..3 }
        days.scrollToPosition(picked.index); shadowOf(android.os.Looper.getMainLooper()).idle()
        tap(days.findViewHolderForAdapterPosition(picked.index)!!.itemView)
        assertEquals(picked.value.travelDate, fragment.travelDate)

        // "Join the group" reopens the details in booking mode for that day, which opens the order form.
        tap(fragment.titleBinding.tvGroupPrice)
        val again = shadowOf(details).nextStartedActivity
        assertEquals("1", again.getStringExtra("model"))
        assertEquals(picked.value.travelDate, again.getStringExtra("travelDate"))
        val booking = Robolectric.buildActivity(RuralTravelDetailsActivity::class.java, again).setup().get()
        var formIntent: Intent? = null
        waitUntil("order form") { shadowOf(booking).nextStartedActivity?.also { formIntent = it } != null }
        assertEquals(RuralTravelOrderActivity::class.java.name, formIntent!!.component!!.className)
        assertEquals(picked.value.travelDate, formIntent!!.getStringExtra("travelDate"))

        val form = Robolectric.buildActivity(RuralTravelOrderActivity::class.java, formIntent).setup().get()
        waitUntil("settlement") { form.binding.tvAmountTo.text.isNotEmpty() }
        tap(form.binding.tvAddPc)
        form.binding.etName.setText("张三")
        form.binding.etMob.setText("13950000231")
        form.binding.etCar.setText("陕A12345")
        tap(form.binding.tvSettlement)
        var pay: PaymentDialog? = null
        waitUntil("payment choice") { (form.supportFragmentManager.findFragmentByTag("paymentDialog") as PaymentDialog?).also { pay = it } != null }
        pay!!.selectAlipay()
        tap(pay!!.requireView().findViewById<View>(R.id.tv_done)!!)
        waitUntil("my travel orders") { shadowOf(form).nextStartedActivity?.component?.className == TravelOrdersActivity::class.java.name }

        // The Alipay stand-in pays nothing: the order is there, unpaid, for 2 on the chosen date, with the plate as a plate.
        val order = myOrders().getJSONArray("list").getJSONObject(0)
        assertEquals(0, order.getInt("status"))
        assertEquals(2, order.getInt("productCount"))
        assertEquals(picked.value.travelDate, order.getString("travelDate"))
        assertEquals("陕A12345", order.getString("carNumber"))
        assertEquals("", order.getString("receiverIdCard"))
        assertEquals(35900 * 2, order.getInt("payPrice"))
    }

    @Test
    fun theFirstStopOfARouteShowsItsGoodsWithoutPictures() {
        val details = openRoute(1)
        val fragment = details.supportFragmentManager.fragments.filterIsInstance<TravelDetailsFragment>().single()
        waitUntil("itinerary") { fragment.travelDetailsAdapter.data.isNotEmpty() }
        val days = fragment.binding.recyclerView
        days.measure(0, 0); days.layout(0, 0, 1000, 20000)
        // Row 0 is the header; row 1 is the first day, whose first stop carries the route's goods.
        val stops = days.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<RecyclerView>(R.id.rl_route)!!
        val goods = stops.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<RecyclerView>(R.id.rlv_goods)!!
        assertEquals(View.VISIBLE, goods.visibility)
        @Suppress("UNCHECKED_CAST")
        assertEquals(listOf("高山苹果 5斤装", "猕猴桃 12枚"), (goods.adapter as BaseQuickAdapter<GoodsEntity, *>).data.map { it.name })
    }

    @Test
    fun theDateCalendarShowsSixWholeWeeksFromTheSundayBeforeTheFirst() {
        fun grid(year: Int, month: Int) = CalendarGrid.buildMonthGrid(year, month).map { listOf(it.year, it.month, it.day) }
        fun weeks(from: LocalDate) = (0L until 42).map { from.plusDays(it) }.map { listOf(it.year, it.monthValue, it.dayOfMonth) }
        assertEquals(weeks(LocalDate.of(2025, 2, 23)), grid(2025, 3))
        assertEquals(weeks(LocalDate.of(2024, 12, 29)), grid(2025, 1))
        // December's last row runs into January of the next year.
        assertEquals(weeks(LocalDate.of(2025, 11, 30)), grid(2025, 12))
        assertEquals(listOf(2026, 1, 10), grid(2025, 12).last())
    }
}
