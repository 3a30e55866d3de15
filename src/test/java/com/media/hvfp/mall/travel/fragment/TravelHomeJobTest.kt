package com.media.hvfp.mall.travel.fragment

import mallserver.TestBackend.waitUntil
import mallserver.TestBackend.tap
import android.widget.TextView
import com.media.hvfp.mall.ext.setApp
import com.media.mall.MallApp
import android.Manifest
import android.os.Looper
import com.amap.api.location.AMapLocationClient
import android.view.View
import com.media.hvfp.mall.travel.SecondaryAggregationActivity
import com.media.hvfp.mall.travel.SearchRuralTourismActivity
import com.media.hvfp.mall.travel.Nearby3DMapActivity
import com.media.hvfp.mall.travel.TravelListActivity
import android.content.Intent
import java.time.LocalDate
import com.media.hvfp.mall.entity.merchants.SpuPageEntity
import com.media.mall.MainActivity
import com.media.mall.R
import mallserver.TestBackend
import okhttp3.OkHttpClient
import org.almenex.hvfp.base.net.RetrofitManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import androidx.recyclerview.widget.RecyclerView
import org.json.JSONObject

/** The travel tab of MainActivity, located by the AMap stand-in, through TravelHomeVM → repo → Retrofit → backend. */
@RunWith(RobolectricTestRunner::class)
class TravelHomeJobTest {

    @Before
    fun setUp() {
        TestBackend.fresh()
        // This test's app is the one the code reaches through getApp().
        setApp(RuntimeEnvironment.getApplication() as MallApp)
        // The user agreed to the privacy terms at first launch, which lets AMap locate (MallApp.initSdks).
        AMapLocationClient.updatePrivacyShow(RuntimeEnvironment.getApplication(), true, true)
        AMapLocationClient.updatePrivacyAgree(RuntimeEnvironment.getApplication(), true)
        System.setProperty("amap.location.lat", "36.60")
        System.setProperty("amap.location.lng", "109.50")
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
    }


    @After
    fun quiet() = TestBackend.quiet()

    @Test
    fun travelTabShowsBannerCategoriesAndGroupTabsThenACategoryListsItsRoutes() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.binding.homeTab.binding.secondButton.isPressed = true // the home area's bottom bar
        tap(main.binding.homeTab.binding.secondButton)
        val home = main.supportFragmentManager.fragments.filterIsInstance<TravelHomeFragment>().single()

        waitUntil("location") { home.lat == "36.6" }
        waitUntil("categories") { home.adapter.data.size == 2 }
        waitUntil("group tabs") { home.fragments.isNotEmpty() }
        waitUntil("banner") { home.titleBinding.banner.data.isNotEmpty() }
        assertEquals(home.tabTitles.size, home.fragmentAdapter!!.itemCount)

        // A category opens its secondary aggregation list, carrying the location.
        home.binding.recyclerView.measure(0, 0); home.binding.recyclerView.layout(0, 0, 1000, 4000)
        val row = home.binding.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView
        tap(row.findViewById<View>(R.id.rl_title)!!)
        val next = shadowOf(main).nextStartedActivity
        assertEquals(SecondaryAggregationActivity::class.java.name, next.component!!.className)
        assertEquals("36.6", next.getStringExtra("lat"))
        val list = Robolectric.buildActivity(SecondaryAggregationActivity::class.java, next).setup().get()
        waitUntil("routes of the category") { list.binding.recyclerView.adapter!!.itemCount > 0 }
        @Suppress("UNCHECKED_CAST")
        val routes = (list.binding.recyclerView.adapter as com.chad.library.adapter.base.BaseQuickAdapter<SpuPageEntity, *>).data
        assertEquals(listOf("果园采摘一日游", "茶园品茶半日"), routes.map { it.name })
        // The orchard route lies about 1.4 km from the location, and its row says so.
        list.binding.recyclerView.measure(0, 0); list.binding.recyclerView.layout(0, 0, 1000, 4000)
        val orchard = list.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("1.43 km", orchard.findViewById<TextView>(R.id.tv_distance)!!.text.toString())

        // The position opens the nearby map, which shows the route nearest to the location.
        tap(home.binding.positionText)
        val map = Robolectric.buildActivity(Nearby3DMapActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        waitUntil("nearest route") { map.binding.mapSingleInfo.title.text.toString() == "果园采摘一日游" }
    }

    @Test
    fun searchFindsRoutesByNameAndKeepsTheHistory() {
        val search = Robolectric.buildActivity(SearchRuralTourismActivity::class.java).setup()
        search.get().binding.searchEditText.setText("茶园")
        tap(search.get().binding.searchText)
        waitUntil("results") { search.get().bottomAdapter.data.isNotEmpty() }
        assertEquals(listOf("茶园品茶半日"), search.get().bottomAdapter.data.map { it.name })
        search.pause().stop()
        val again = Robolectric.buildActivity(SearchRuralTourismActivity::class.java).setup().get()
        assertEquals(listOf("茶园"), again.tagAdapter.data)
    }

    @Test
    fun tabsBuiltBeforeTheLocationFixGetItsCoordinatesOnceLocated() {
        // AMap may not locate yet (privacy agreement not passed on), so the group tabs are built without coordinates.
        AMapLocationClient.updatePrivacyAgree(RuntimeEnvironment.getApplication(), false)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.binding.homeTab.binding.secondButton.isPressed = true
        tap(main.binding.homeTab.binding.secondButton)
        val home = main.supportFragmentManager.fragments.filterIsInstance<TravelHomeFragment>().single()
        waitUntil("group tabs") { home.fragments.isNotEmpty() }
        assertEquals(listOf(""), home.fragments.map { it.arguments?.getString("lat") }.distinct())

        // Now it may; the location grant starts it again and the fix arrives.
        AMapLocationClient.updatePrivacyAgree(RuntimeEnvironment.getApplication(), true)
        home.onGranted()
        waitUntil("location") { home.lat == "36.6" }
        // Every tab page, as the pager shows them, now searches around the fix.
        waitUntil("tabs with the fix") { home.fragmentAdapter!!.fragments.let { p -> p.isNotEmpty() && p.all { it.arguments?.getString("lat") == "36.6" } } }
    }

    @Test
    fun emptiedHistoryShowsNoTagToTapAfterTheFieldIsCleared() {
        val kv = MMKV.defaultMMKV()
        kv.encode("search", Gson().toJson(listOf("茶园", "果园")))
        try {
            val screen = Robolectric.buildActivity(SearchRuralTourismActivity::class.java).setup().get()
            tap(screen.binding.deleteTagButton)
            tap(screen.binding.deleteText)
            // Typing a letter and clearing it brings the history panel back; a tag still shown there is tapped.
            screen.binding.searchEditText.setText("茶")
            screen.binding.searchEditText.setText("")
            val history = screen.binding.historyRecycler
            history.measure(0, 0); history.layout(0, 0, 1000, 1000)
            history.findViewHolderForAdapterPosition(0)?.let { tap(it.itemView) }
            assertEquals(emptyList<String>(), screen.tagAdapter.data)
        } finally {
            kv.encode("search", null as String?) // the other cases start with no history
        }
    }

    @Test
    fun theRouteListShowsTheFirstBookableDayAndFiltersByServeDays() {
        val start = Intent(RuntimeEnvironment.getApplication(), TravelListActivity::class.java)
            .putExtra("type", 2).putExtra("index", 2).putExtra("lat", "36.6").putExtra("lng", "109.5")
        val list = Robolectric.buildActivity(TravelListActivity::class.java, start).setup().get()
        // The list asks for the routes two or three times (calendar jump, its page change, the type); a late unfiltered
        // answer would replace the filtered list below, so every call must have answered.
        val http = (RetrofitManager.instance.retrofit.callFactory() as OkHttpClient).dispatcher
        waitUntil("routes") { list.spumAdapter.data.size == 3 && list.timeFilteringAdapter.data.isNotEmpty() && http.runningCallsCount() + http.queuedCallsCount() == 0 }
        assertEquals(LocalDate.now().plusDays(3).toString(), list.selectedDate)

        tap(list.binding.saixuanText)
        val filter = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        val days = list.timeFilteringAdapter
        val dayList = filter.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rlv_time)!!
        tap(dayList.findViewHolderForAdapterPosition(days.data.indexOfFirst { it.label == "2天" })!!.itemView)
        tap(filter.findViewById<View>(R.id.tv_complete)!!)
        waitUntil("filtered") { list.spumAdapter.data.map { it.name } == listOf("古村两日徒步") }
    }

    @Test
    fun aGroupRowBoundAgainAfterTheCollectTapKeepsOneAvatarPerPlace() {
        TestBackend.signIn("13950000251")
        // A paid group of two on route 1 (up to 10 people) on the day the route list opens on.
        val day = LocalDate.now().plusDays(3)
        val order = JSONObject(TestBackend.api("ttrade/order/create", """{"combination":true,"travelDate":"$day",
            "items":[{"count":2,"merchantId":2,"skuId":101}],"receiverName":"李四","receiverMobile":"13950000251","receiverIdCard":"","remark":""}""").toString())
            .getJSONObject("data")
        TestBackend.api("pay/order/submit", """{"id":${order.getInt("payOrderId")},"channelCode":"wx_app","displayMode":"app"}""")
        TestBackend.server.confirmPayment(JSONObject(TestBackend.api("ttrade/order/get-detail?id=${order.getInt("id")}").toString()).getJSONObject("data").getString("no"))
        // One avatar per member who joined and per place still open (other cases may have joined the same group).
        val all = JSONObject(TestBackend.api("ttrade/order/combination-page?pageNo=1&pageSize=10&travelDate=$day").toString()).getJSONObject("data").getJSONArray("list")
        val group = (0 until all.length()).map { all.getJSONObject(it) }.single { it.getInt("spuId") == 1 }
        val places = group.getJSONArray("userList").length() + group.getJSONObject("spu").getInt("maxNum") - group.getInt("count")
        val http = (RetrofitManager.instance.retrofit.callFactory() as OkHttpClient).dispatcher
        // The group list (type 1) and the nearby list (type 3) both show the group (other cases' groups may be listed too).
        for (type in listOf(1, 3)) {
            val start = Intent(RuntimeEnvironment.getApplication(), TravelListActivity::class.java)
                .putExtra("type", type).putExtra("index", type).putExtra("lat", "36.6").putExtra("lng", "109.5")
            val list = Robolectric.buildActivity(TravelListActivity::class.java, start).setup().get()
            val rows = if (type == 1) list.binding.pintuanList else list.binding.fujinList
            fun groups() = if (type == 1) list.pintuanmAdapter.data else list.mAdapter.data
            waitUntil("the group") { groups().any { it.spuId == 1 } && http.runningCallsCount() + http.queuedCallsCount() == 0 }
            val at = groups().indexOfFirst { it.spuId == 1 }
            fun row(): View { rows.measure(0, 0); rows.layout(0, 0, 1000, 4000); return rows.findViewHolderForAdapterPosition(at)!!.itemView }
            fun avatars() = row().findViewById<RecyclerView>(R.id.recyclerView)!!.adapter!!.itemCount
            assertEquals(places, avatars())
            tap(row().findViewById<View>(R.id.siv_collect_sc)!!)
            assertEquals(places, avatars())
        }
    }

    @Test
    fun aCategoryWithNoEntryOpensItsPageWithoutCrashing() {
        val uncaught = mutableListOf<Throwable>()
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> uncaught += e }
        try {
            // Category 99 is not (or no longer) at the backend: its header data is an empty list.
            val start = Intent(RuntimeEnvironment.getApplication(), SecondaryAggregationActivity::class.java)
                .putExtra("id", 99).putExtra("lat", "36.6").putExtra("lng", "109.5")
            val page = Robolectric.buildActivity(SecondaryAggregationActivity::class.java, start).setup().get()
            TestBackend.quiet()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(emptyList<Throwable>(), uncaught)
            assertEquals(false, page.isFinishing)
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(null)
        }
    }
}
