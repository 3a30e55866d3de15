/*
 * Drives the home short-video feed and the single-subject video screen under Robolectric, and
 * checks each action against what TestBackend then holds. setUp clears stored preferences and the
 * application view-model store, accepts the location privacy terms, grants fine location and sets
 * coordinates through system properties, which tearDown removes. Most tests sign in, build an
 * activity, find its VideoPlayerFragment, reach a video row through row(), and act on it with
 * tap() and send(). Results are read from the backend through backend(), backendSubject() and
 * comments(), and from adapter data or dialogs on screen. waitUntil polls each of them because the
 * app's work finishes asynchronously.
 */
package com.media.hvfp.mall.home

import mallserver.TestBackend.waitUntil
import android.Manifest
import android.content.ClipboardManager
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.storage.PreferenceHelper
import app.storage.PreferenceUtils
import com.google.gson.JsonObject
import com.media.hvfp.mall.entity.SubjectEntity
import com.media.hvfp.mall.home.activity.LabelSubjectActivity
import com.media.hvfp.mall.player.VideoPlayerFragment
import com.media.hvfp.mall.player.VideoSubjectActivity
import com.media.hvfp.mall.widget.dialog.ReportDialog
import com.media.hvfp.mall.widget.dialog.VideoBuyGoodsDialog
import com.media.hvfp.mall.widget.dialog.VideoBuyTravelDialog
import com.amap.api.location.AMapLocationClient
import com.media.hvfp.mall.ext.setApp
import com.media.mall.MainActivity
import com.media.mall.MallApp
import com.media.mall.R
import mallserver.TestBackend
import org.almenex.hvfp.base.ext.getApplicationViewModelStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The short-video feed on MainActivity's home tab and one video subject, against the mall backend replacement. */
@RunWith(RobolectricTestRunner::class)
class HomeVideoJobTest {

    /**
     * A getter, not a stored value, so each read goes to TestBackend.server again.
     */
    private val server get() = TestBackend.server

    @Before
    fun setUp() {
        // Read only for its side effect on TestBackend; the value is discarded, so the server is
        // reached before any preference or screen work below.
        server
        // commit() writes synchronously, so the cleared state is in place before any activity is
        // built; if getPreferences() returns null, the safe calls skip the clear.
        PreferenceHelper.getPreferences()?.edit()?.clear()?.commit()
        // Application-scoped view models outlive a single activity, so clearing them keeps one
        // test's feed or user state out of the next.
        getApplicationViewModelStore().clear()
        // A user who agreed to the privacy terms (MallApp.initSdks) and lets the app locate them.
        setApp(RuntimeEnvironment.getApplication() as MallApp)
        // AMap's location client must see both the privacy display and the agreement before it is
        // used; the display call comes first, then the agreement.
        AMapLocationClient.updatePrivacyShow(RuntimeEnvironment.getApplication(), true, true)
        AMapLocationClient.updatePrivacyAgree(RuntimeEnvironment.getApplication(), true)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // These coordinates are the app's location from which the route distance asserted in the
        // first test is derived; tearDown clears them so they do not leak into later test classes
        // in the same JVM.
        System.setProperty("amap.location.lat", "30.63")
        System.setProperty("amap.location.lng", "119.68")
    }

    @After
    fun tearDown() { System.clearProperty("amap.location.lat"); System.clearProperty("amap.location.lng") }


    /** Taps [v] as a finger would ([TestBackend.tap]: shown, not 0 wide or high) after the main looper has run two seconds of posted work. */
    private fun tap(v: View?) {
        // The main looper is paused under Robolectric; idleFor advances its clock two seconds and
        // runs every posted or delayed task due by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // A null view throws here, so a missing id fails the test at the tap instead of silently
        // doing nothing.
        TestBackend.tap(v!!)
    }

    /** A backend answer's data, as the signed-in member sees it. */
    private fun backend(path: String): JsonObject = TestBackend.api(path)["data"].asJsonObject

    private fun backendSubject(id: Int) = backend("cms/subject/get?id=$id")

    private fun comments(id: Int) = backend("cms/subject-comment/page?subjectId=$id&pageNo=1&pageSize=10")

    /**
     * Builds a fresh MainActivity each call, so a test that calls this twice gets two separate
     * screens.
     */
    private fun feedPage(type: Int): VideoPlayerFragment {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // single() throws unless exactly one HomeFragment is attached.
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        // Home's pages are added after setup, so the child fragment manager is polled until it has
        // any fragment.
        waitUntil("home pages") { home.childFragmentManager.fragments.isNotEmpty() }
        // Picks the page by the int stored under "type" in its arguments; single() fails on zero
        // or several matches.
        return home.childFragmentManager.fragments.filterIsInstance<VideoPlayerFragment>()
            .single { it.arguments?.getInt("type") == type }
    }

    private fun row(page: VideoPlayerFragment, id: Int): View {
        // The adapter's data can fill before the RecyclerView lays out rows, so a row that is not
        // yet laid out is not found.
        val list = page.binding.youVideoList
        waitUntil("video rows") { list.adapter.data.isNotEmpty() }
        // indexOfFirst gives -1 for an id not in the feed; the lookup below then returns null and
        // the !! throws.
        val pos = list.adapter.data.indexOfFirst { it.id == id }
        // Only rows currently laid out have a view holder; an off-screen row gives null, which is
        // why the last test scrolls first.
        return list.episodeList.findViewHolderForAdapterPosition(pos)!!.itemView
    }

    /**
     * Relies on the input dialog opened by the previous tap being the most recently shown one.
     */
    private fun send(text: String) {
        val input = ShadowDialog.getLatestDialog()
        input.findViewById<EditText>(R.id.et_input_message)!!.setText(text)
        tap(input.findViewById<View>(R.id.tv_send_comment)!!)
    }

    @After
    fun quiet() = TestBackend.quiet()

    /**
     * One comment and one reply are posted, so the subject's comment count is expected to reach 2.
     */
    @Test
    fun recommendFeedLikeBookmarkFollowCommentAndReply() {
        TestBackend.signIn("13960000001")
        val page = feedPage(2)
        val video = row(page, 2)
        // The route mounted on the video reads its distance from the app's location and its sales as the backend holds them.
        val route = video.findViewById<RecyclerView>(R.id.rv_travel)!!.findViewHolderForAdapterPosition(0)!!.itemView
        // The distance text is compared with a fixed value computed from the coordinates set in
        // setUp.
        assertEquals("1152km", route.findViewById<TextView>(R.id.tv_location)!!.text.toString())
        // The expected sales text is built from the backend's own salesCount for product 1, so the
        // check holds whatever count the backend was seeded with.
        val sales = backend("tproduct/spu/get-detail?id=1")["salesCount"].asInt
        assertEquals("$sales+人已拼成", route.findViewById<TextView>(R.id.tv_info)!!.text.toString())
        tap(video.findViewById<View>(R.id.iv_like_video))
        tap(video.findViewById<View>(R.id.iv_video_collection))
        tap(video.findViewById<View>(R.id.tv_attention_user))
        // All three flags must be true together in one backend read; the taps themselves return
        // before their requests finish.
        waitUntil("like, bookmark, follow") {
            backendSubject(2).let { it["stampRecord"].asBoolean && it["bookmarkRecord"].asBoolean && it["followRecord"].asBoolean }
        }
        // Captured once, so the wait below passes only if the app updates this same entity
        // instance rather than replacing it.
        val shown = page.binding.youVideoList.adapter.data.first { it.id == 2 }
        waitUntil("screen state") { shown.stampRecord && shown.bookmarkRecord && shown.followRecord }

        tap(video.findViewById<View>(R.id.iv_video_comment))
        // The sheet is created lazily, so getCommentDialog() may be null until the tap's work
        // runs.
        waitUntil("comment sheet") { page.getCommentDialog()?.isShowing == true }
        val sheet = page.getCommentDialog()!!
        // Opens the input dialog that send() writes into.
        tap(sheet.findViewById<View>(R.id.rl_bottom_comment)!!)
        send("真好看")
        waitUntil("comment") { comments(2)["total"].asInt == 1 }
        waitUntil("comment on the sheet") { sheet.mAdapter.data.isNotEmpty() }
        val rows = sheet.findViewById<RecyclerView>(R.id.mRecyclerView)!!
        // Runs pending layout so the new comment's row has a view holder before it is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        tap(rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tv_first_reply))
        send("谢谢")
        // The reply is nested under the first comment's subCommentPage, not counted in the page
        // total, which stays 1.
        waitUntil("reply") { comments(2)["list"].asJsonArray[0].asJsonObject["subCommentPage"].asJsonObject["total"].asInt == 1 }
        assertEquals(2, backendSubject(2)["comment"].asInt)
    }

    @Test
    fun oneVideoSubjectReportMoreMenuGoodsRouteAndTopicTag() {
        TestBackend.signIn("13960000002")
        val activity = Robolectric.buildActivity(VideoSubjectActivity::class.java,
            Intent().putExtra("subjectId", 2)).setup().get()
        val page = activity.supportFragmentManager.fragments.filterIsInstance<VideoPlayerFragment>().single()
        val video = row(page, 2)

        tap(video.findViewById<View>(R.id.iv_video_share))
        tap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.ll_report)!!)
        // The report reasons are a fragment added under the tag "video_reportDialog" in the page's
        // child fragment manager, not a plain dialog.
        waitUntil("report reasons") { page.childFragmentManager.findFragmentByTag("video_reportDialog") != null }
        val reasons = page.childFragmentManager.findFragmentByTag("video_reportDialog") as ReportDialog
        val rv = reasons.requireView().findViewById<RecyclerView>(R.id.rv_report)!!
        // The reasons load asynchronously; the first row exists only once they have arrived and
        // been laid out.
        waitUntil("reason rows") { rv.findViewHolderForAdapterPosition(0) != null }
        tap(rv.findViewHolderForAdapterPosition(0)!!.itemView)
        waitUntil("reported") {
            // Toasts use a custom view, so the text is read from its tv_toast_content child
            // instead of the toast's own text.
            ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.tv_toast_content)?.text == "已举报!"
        }

        // A long press opens the more menu; its copy-link row puts the subject's link on the clipboard.
        video.findViewById<View>(R.id.fm_root)!!.performLongClick()
        tap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_copy_link))
        val clipboard = activity.getSystemService(ClipboardManager::class.java)!!
        // The clip must hold exactly the subject's webpageUrl as the backend returns it.
        assertEquals(backendSubject(2)["webpageUrl"].asString, clipboard.primaryClip!!.getItemAt(0).text.toString())

        // The goods and route mounted on the video open their sheets with what the backend holds.
        tap(video.findViewById<RecyclerView>(R.id.rv_goods)!!.findViewHolderForAdapterPosition(0)!!.itemView)
        waitUntil("goods sheet") { ShadowDialog.getLatestDialog() is VideoBuyGoodsDialog }
        // The goods sheet's adapter must list exactly product 1, the goods mounted on the video.
        assertEquals(listOf(1), (ShadowDialog.getLatestDialog() as VideoBuyGoodsDialog).adapter!!.data.map { it.id })
        tap(video.findViewById<RecyclerView>(R.id.rv_travel)!!.findViewHolderForAdapterPosition(0)!!.itemView)
        // Searches every shown dialog, not only the latest, and below requires exactly one route
        // sheet among them.
        waitUntil("route sheet") { ShadowDialog.getShownDialogs().any { it is VideoBuyTravelDialog } }
        assertEquals("果园采摘一日游", ShadowDialog.getShownDialogs().filterIsInstance<VideoBuyTravelDialog>().single().binding.title.text.toString())

        // The details sheet lists the subject's topic tags; a tag opens its topic page.
        tap(video.findViewById<View>(R.id.tv_details))
        val tags = ShadowDialog.getLatestDialog().findViewById<ViewGroup>(R.id.tv_tag_label)
        tap(tags!!.getChildAt(0))
        // Tapping a tag starts an activity rather than showing it; Robolectric records the intent,
        // which is read here.
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(LabelSubjectActivity::class.java.name, next.component!!.className)
        // getIntExtra falls back to 0, so a missing "id" extra fails the check.
        assertEquals(2, next.getIntExtra("id", 0))
    }

    @Test
    fun teenageModeLeavesOnlyTheRecommendPage() {
        // The flag is put before MainActivity is built, so HomeFragment reads it when it sets up
        // its pages.
        PreferenceUtils.put("app_teenage_mode", 1)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        // vpAdapter is assigned asynchronously, so it is polled until set.
        waitUntil("home pages") { home.vpAdapter != null }
        // Exactly one page remains in the pager.
        assertEquals(1, home.vpAdapter!!.count)
        val page = home.childFragmentManager.fragments.filterIsInstance<VideoPlayerFragment>().single()
        waitUntil("feed") { page.binding.youVideoList.adapter.data.isNotEmpty() }
        // Subject 2 only has to be among the feed's ids; its position is not checked.
        assertTrue(2 in page.binding.youVideoList.adapter.data.map(SubjectEntity::id))
    }

    @Test
    fun moreMenuCopiesTheLinkOfTheVideoItIsOpenedOn() {
        TestBackend.signIn("13960000003")
        // A precondition: a second video in the recommend feed, after the seeded one.
        TestBackend.api("cms/subject/create", """{"subjectType":10,"title":"山间小路","subjectMediaList":${backendSubject(2)["subjectMediaList"]}}""")
        val page = feedPage(2)
        val list = page.binding.youVideoList
        // At least two rows are needed for the destructuring below, which takes the first two ids
        // and throws if fewer exist.
        waitUntil("two videos") { list.adapter.data.size >= 2 }
        val (first, second) = list.adapter.data.map { it.id }
        tap(row(page, first).findViewById<View>(R.id.iv_video_share))
        // The share menu is closed without acting, so the next menu is opened from the second row.
        tap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.iv_close)!!)
        // Brings the second row into layout; idle() then runs the layout so row() finds its view
        // holder.
        list.episodeList.scrollToPosition(1)
        shadowOf(Looper.getMainLooper()).idle()
        tap(row(page, second).findViewById<View>(R.id.iv_video_share))
        tap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.ll_copy_link)!!)
        val clipboard = page.requireActivity().getSystemService(ClipboardManager::class.java)!!
        // The link must be the second subject's, proving the menu acts on the row it was opened
        // from and not the first row it was shown for.
        assertEquals(backendSubject(second)["webpageUrl"].asString, clipboard.primaryClip!!.getItemAt(0).text.toString())
    }
}
