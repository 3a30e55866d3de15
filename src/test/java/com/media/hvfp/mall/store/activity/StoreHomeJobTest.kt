/*
 * Drives the store home screen and the followed-stores list in Robolectric against TestBackend,
 * reading results from view bindings and adapter data. Each test starts from TestBackend.fresh()
 * in setUp and ends with quiet(). The helpers build the store screen with a merchantId extra, read
 * a BaseQuickAdapter's list, and tap only after advancing the main looper by a second. Backend
 * answers are awaited with waitUntil on visible state before the next action, so each tap acts on
 * what the screen has already loaded.
 */
package com.media.hvfp.mall.store.activity

import mallserver.TestBackend.waitUntil
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.media.hvfp.mall.entity.consumer.GoodsEntity
import com.media.hvfp.mall.entity.consumer.MyFavoriteStoreEntity
import com.media.hvfp.mall.login.UserLoginActivity
import com.media.mall.R
import mallserver.TestBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** A merchant's shop page (header, goods, search in the shop, follow, report) and the followed-stores list. */
@RunWith(RobolectricTestRunner::class)
class StoreHomeJobTest {

    @Before
    fun setUp() {
        // Runs before every test, so no case sees sign-ins, follows or reports left by another.
        TestBackend.fresh()
    }


    /** A tap past the click throttle, through [TestBackend.tap]: fails on a control a finger can't hit. */
    private fun tap(v: View) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); TestBackend.tap(v) }

    /**
     * The cast holds only while the adapter is a BaseQuickAdapter, or it throws
     * ClassCastException; T is unchecked, so a wrong T fails only when an element is read.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> data(rv: RecyclerView) = (rv.adapter as BaseQuickAdapter<T, *>).data

    /**
     * setup() takes the activity through create, start and resume, so its first requests are
     * already sent when this returns.
     */
    private fun shop(merchantId: Int) = Robolectric.buildActivity(StoreHomeActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), StoreHomeActivity::class.java).putExtra("merchantId", merchantId)).setup().get()

    @After
    fun quiet() = TestBackend.quiet()

    @Test
    fun shopPageSearchFollowReportAndFollowedStores() {
        TestBackend.signIn("13940000201")
        val a = shop(1)
        waitUntil("header") { a.binding.tvStoreName.text.toString() == "山野小铺" }
        // Merchant 1 shows three goods here; the search below must narrow them to the single id 1.
        waitUntil("goods") { data<GoodsEntity>(a.binding.rvStore).size == 3 }

        a.binding.edittextSearch.setText("苹果")
        // Sends the search as the keyboard's search key would, through the field's editor-action
        // handling.
        a.binding.edittextSearch.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH)
        waitUntil("search in shop") { data<GoodsEntity>(a.binding.rvStore).map { it.id } == listOf(1) }

        tap(a.binding.tvAttention)
        waitUntil("followed") { a.binding.tvAttention.text.toString() == "已关注" }

        tap(a.binding.ivMore)
        // The more button shows a dialog; its report entry opens the report-reason DialogFragment
        // tagged video_reportDialog.
        tap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_report_store)!!)
        waitUntil("report reasons") { a.supportFragmentManager.findFragmentByTag("video_reportDialog")?.view != null }
        val reasons = (a.supportFragmentManager.findFragmentByTag("video_reportDialog") as DialogFragment).requireView()
            .findViewById<RecyclerView>(R.id.rv_report)!!
        // A manual measure and layout gives the list its view holders; without it
        // findViewHolderForAdapterPosition(0) can return null and the !! throws.
        reasons.measure(0, 0); reasons.layout(0, 0, 1080, 1920)
        reasons.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitUntil("reported") { TestBackend.lastToast() == "已举报!" }

        // Opened in the same signed-in session, so the store followed above must be the only
        // entry, merchant 1.
        val list = Robolectric.buildActivity(AttentionStoreActivity::class.java).setup().get()
        waitUntil("followed stores") { data<MyFavoriteStoreEntity>(list.binding.rvAttentionStore).isNotEmpty() }
        assertEquals(listOf(1), data<MyFavoriteStoreEntity>(list.binding.rvAttentionStore).map { it.merchantId })
    }

    @Test
    fun aGoodsTappedWhileANewSearchLoadsOpensNothing() {
        val a = shop(1)
        waitUntil("goods") { data<GoodsEntity>(a.binding.rvStore).size == 3 && a.binding.rvStore.childCount > 0 }
        a.binding.edittextSearch.setText("苹果")
        // The new search is not awaited: the next tap calls TestBackend.tap directly, skipping the
        // helper's one-second idle, so the old rows are still on screen.
        a.binding.edittextSearch.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH)
        // The old results are still on screen until the new page answers; a tap on one must not reach removed data.
        TestBackend.tap(a.binding.rvStore.getChildAt(0))
        waitUntil("search in shop") { data<GoodsEntity>(a.binding.rvStore).map { it.id } == listOf(1) }
    }

    @Test
    fun followedStoresRefreshOnPull() {
        TestBackend.signIn("13940000202")
        // The follow is stored before the list opens, so the first load already holds merchant 1.
        TestBackend.api("product/favorite/edit", """{"businessType":1,"businessId":1,"merchantId":1,"status":true}""")
        val list = Robolectric.buildActivity(AttentionStoreActivity::class.java).setup().get()
        waitUntil("followed stores") { data<MyFavoriteStoreEntity>(list.binding.rvAttentionStore).map { it.merchantId } == listOf(1) }

        TestBackend.api("product/favorite/edit", """{"businessType":1,"businessId":2,"merchantId":2,"status":true}""")
        // The two-second idle lets the pull refresh run and reload; sorted() makes the check
        // independent of row order.
        list.binding.refreshLayout.autoRefresh()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        waitUntil("refreshed stores") { data<MyFavoriteStoreEntity>(list.binding.rvAttentionStore).map { it.merchantId }.sorted() == listOf(1, 2) }
    }

    @Test
    fun aGuestIsSentToLoginInsteadOfFollowing() {
        // No signIn here, so after fresh() the user is a guest.
        val a = shop(2)
        waitUntil("header") { a.binding.tvStoreName.text.toString() == "乡村旅拼" }
        tap(a.binding.tvAttention)
        // For a guest the follow tap starts the login screen, and the label must stay unfollowed.
        assertEquals(UserLoginActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
        assertEquals("关注", a.binding.tvAttention.text.toString())
    }
}
