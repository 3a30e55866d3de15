/*
 * Covers the mall tab of MainActivity, a goods category with its search, and the browsing history,
 * all against a test backend reset before each test. Taps go straight to TestBackend.tap, which is
 * imported here, with no reset of the click throttle as the other job tests do. The history check
 * depends on the order of views: goods 2 is opened from the mall tab and goods 3 after it, each
 * waited for until its details arrive, and the history then lists goods 3 first.
 */
package com.media.hvfp.mall.store

import mallserver.TestBackend.waitUntil
import android.content.Intent
import com.media.hvfp.mall.store.activity.GoodsBrowseHistoryActivity
import com.media.hvfp.mall.store.activity.GoodsCategoryActivity
import com.media.hvfp.mall.store.activity.GoodsDetailsActivity
import com.media.hvfp.mall.store.activity.SearchGoodsActivity
import com.media.hvfp.mall.store.adapter.SearchGoodsAdapter
import com.media.mall.MainActivity
import mallserver.TestBackend
import mallserver.TestBackend.tap
import com.media.mall.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The mall tab of MainActivity (banner, group-buy cards, recommended goods), a category, and the browsing history. */
@RunWith(RobolectricTestRunner::class)
class StoreJobTest {

    @Before
    fun setUp() {
        TestBackend.fresh()
    }


    /**
     * JUnit runs this after each test, including failing ones.
     */
    @After
    fun quiet() = TestBackend.quiet()

    @Test
    fun mallTabShowsBannerCardsAndGoodsAndOpensDetailsWhichGoIntoTheHistory() {
        TestBackend.signIn("13930000001")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The fourth button of the home tab bar shows the mall.
        val tab = main.binding.homeTab.binding.fourthButton
        tab.isPressed = true
        tap(tab)
        // single fails the test unless exactly one StoreFragment is attached.
        val store = main.supportFragmentManager.fragments.filterIsInstance<StoreFragment>().single()
        waitUntil("recommended goods") { store.goodsAdapter.data.size == 3 }
        waitUntil("banner") { store.banner.bannerPager.adapter.listSize == 2 }
        // The recommended goods come in backend order: ids 1, 2 and 4.
        assertEquals(listOf(1, 2, 4), store.goodsAdapter.data.map { it.id })

        // Tapping a goods card opens its details, which the backend records in the member's history.
        store.goodsAdapter.getOnItemClickListener()!!.onItemClick(store.goodsAdapter, store.binding.goodsList, 1)
        // Position 1 of the goods list is goods id 2.
        val details = shadowOf(main).nextStartedActivity
        assertEquals(GoodsDetailsActivity::class.java.name, details.component!!.className)
        // The backend records a view when it answers the details request: wait for each answer, in order.
        Robolectric.buildActivity(GoodsDetailsActivity::class.java, details).setup().get().also { d -> waitUntil("details 2") { d.getGoodsDetails() != null } }
        // Goods 3 is opened only after goods 2's details have answered, so its view is recorded
        // later.
        Robolectric.buildActivity(GoodsDetailsActivity::class.java, Intent().putExtra("goodsDetailsId", 3)).setup().get().also { d -> waitUntil("details 3") { d.getGoodsDetails() != null } }

        // The history lists both; deleting the one selected leaves the other.
        val history = Robolectric.buildActivity(GoodsBrowseHistoryActivity::class.java).setup().get()
        // The history is grouped, so the entries are flattened across groups before counting.
        waitUntil("history") { history.adapter.getData().flatMap { it.list }.size == 2 }
        // The title bar's edit icon (the shared title bar) shows the delete bar.
        tap(history.findViewById<android.view.View>(R.id.llc_right)!!)
        val first = history.adapter.getData()[0].list[0]
        // The later view, goods 3, comes first.
        assertEquals(3, first.spu.id)
        // The entry is selected through its flag rather than by a tap on a row.
        first.isSelect = true
        tap(history.binding.tvDeleteGoods)
        waitUntil("deleted") { history.adapter.getData().flatMap { it.list }.size == 1 }
        // A new history screen loads from the backend again, so the result shows the deletion was
        // stored.
        val reopened = Robolectric.buildActivity(GoodsBrowseHistoryActivity::class.java).setup().get()
        waitUntil("history again") { reopened.adapter.getData().isNotEmpty() }
        assertEquals(listOf(2), reopened.adapter.getData().flatMap { it.list }.map { it.spu.id })
    }

    /**
     * Runs with no member signed in.
     */
    @Test
    fun aCategoryListsTheGoodsOfItsSubcategoriesAndItsSearchFindsGoodsByName() {
        val category = Robolectric.buildActivity(GoodsCategoryActivity::class.java,
            Intent().putExtra("goodsCategoryId", 1).putExtra("categoryTitle", "生鲜")).setup().get()
        val goods = category.binding.rvGoodsCategory.adapter as com.media.hvfp.mall.store.adapter.GoodsCategoryAdapter
        waitUntil("category goods") { goods.data.isNotEmpty() }
        // Sorted, because the test does not pin the order of the subcategories' goods.
        assertEquals(listOf(1, 2), goods.data.map { it.id }.sorted())

        tap(category.binding.tvSearch)
        val search = Robolectric.buildActivity(SearchGoodsActivity::class.java, shadowOf(category).nextStartedActivity).setup().get()
        search.binding.searchEditText.setText("绿茶")
        // Tapping searchText runs the search for the text just entered.
        tap(search.binding.searchText)
        val found = search.binding.resultRecyclerView.adapter as SearchGoodsAdapter
        waitUntil("search results") { found.data.isNotEmpty() }
        // Only goods 3 matches the name searched for.
        assertEquals(listOf(3), found.data.map { it.id })
    }
}
