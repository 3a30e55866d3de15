/*
 * Exercises another member's profile screen and the feedback screen against TestBackend. Each test
 * resets the backend, signs in and builds activities with Robolectric. Taps sleep past the click
 * throttle, and waitUntil polls for asynchronous answers. The profile test signs in as the owner
 * to seed a video, then switches sessions so the viewer is a different member, and checks
 * following and blocking through the backend.
 */
package com.media.hvfp.mall.me.activity

import mallserver.TestBackend.waitUntil
import android.content.Intent
import android.os.Looper
import android.view.View
import com.media.hvfp.mall.me.fragment.OtherPersonPieceFragment
import com.media.hvfp.mall.widget.dialog.ReportDialog
import com.media.hvfp.mall.widget.dialog.ShareDialog2
import mallserver.TestBackend
import mallserver.TestBackend.api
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Another member's profile — header, video tab, follow/unfollow, share card, block, report; feedback. */
@RunWith(RobolectricTestRunner::class)
class OtherPersonJobTest {

    /**
     * A getter, so each read sees the current TestBackend.server.
     */
    private val server get() = TestBackend.server

    @Before
    fun setUp() {
        // Fresh backend state, so the follow list starts empty and the isEmpty check is
        // meaningful.
        TestBackend.fresh()
    }


    /** Taps as a finger would (fails on a hidden or 0-sized view), past the ClickThrottle window (500 ms of wall time). */
    private fun tap(v: View) { Thread.sleep(510); TestBackend.tap(v) }

    /**
     * User ids the signed-in member follows, from the first page of ten, in the backend's order.
     */
    private fun following() = api("cms/follow-record/follow/page?pageNo=1&pageSize=10")["data"].asJsonObject["list"].asJsonArray
        .map { it.asJsonObject["user"].asJsonObject["id"].asInt }

    @After
    fun quiet() = TestBackend.quiet()

    @Test
    fun profileFollowShareBlockAndReport() {
        // signIn returns the account, whose id and nickname the screen should show.
        val other = TestBackend.signIn("13910000011")
        api("cms/subject/create", """{"subjectType":10,"title":"山路","subjectMediaList":[{"mediaUrl":"${server.baseUrl()}files/seed/v.mp4"}]}""")
        // Switches accounts: everything after this runs as a different member viewing the first.
        TestBackend.signIn("13910000012")

        val screen = Robolectric.buildActivity(OtherPersonActivity::class.java, Intent().putExtra("user_id", other.id)).setup().get()
        val header = screen.binding.headerBinding
        waitUntil("header") { header.tvUserName.text == other.nickname }
        assertEquals(2, screen.binding.viewPager.adapter!!.count) // no merchant: videos + articles
        // single() fails unless exactly one such fragment has been attached.
        val videos = screen.supportFragmentManager.fragments.filterIsInstance<OtherPersonPieceFragment>().single()
        // Exactly the one video seeded above.
        waitUntil("videos tab") { videos.getVideoAdapter().data.size == 1 }

        tap(header.btnAttention)
        waitUntil("followed") { header.btnAttention.text == "已关注" }
        assertEquals(listOf(other.id), following())
        // The same button toggles; its label shows the state each time.
        tap(header.btnAttention)
        waitUntil("unfollowed") { header.btnAttention.text == "+关注" }
        assertTrue(following().isEmpty())

        // The more icon opens the share card for this profile.
        tap(screen.binding.titleBarBinding.ivMore)
        val card = ShadowDialog.getLatestDialog() as ShareDialog2
        assertEquals(other.nickname, card.binding.tvStoreName.text.toString())
        assertEquals(other.id.toString(), card.binding.tvUserBaicId.text.toString())
        // Closed before the block and report steps.
        card.dismiss()

        // No control on this screen asks for these two; the screen handles what the VM answers.
        screen.viewModel.takeBlockUser(1, other.id, true)
        // The block is confirmed through the backend, not the UI.
        waitUntil("blocked") { api("cms/blocklist/get?blockType=1&blockUserId=${other.id}")["data"].asJsonObject["status"].asBoolean }
        screen.viewModel.report(1, 10)
        // Waits on the tag because the dialog is added only after the view model answers.
        waitUntil("reasons") { screen.supportFragmentManager.findFragmentByTag("reportDialog") != null }
        val reasons = screen.supportFragmentManager.findFragmentByTag("reportDialog") as ReportDialog
        // Rows appear only once the reasons have loaded.
        waitUntil("reason rows") { reasons.getBinding().rvReport.findViewHolderForAdapterPosition(0) != null }
        tap(reasons.getBinding().rvReport.findViewHolderForAdapterPosition(0)!!.itemView)
        // The toast is the only visible result of a report.
        waitUntil("reported") { lastToast() == "已举报!" }
    }

    /**
     * The first submit, with a type chosen but no description, must not finish the screen; once
     * text is entered, the form sends and finishes.
     */
    @Test
    fun feedbackNeedsADescriptionThenIsSent() {
        TestBackend.signIn("13910000013")
        val screen = Robolectric.buildActivity(FeedBackActivity::class.java).setup().get()
        // Tags are built from the backend's question types, so the test waits for at least one.
        waitUntil("question types") { screen.binding.questionTypeTags.childCount > 0 }
        tap(screen.binding.questionTypeTags.getChildAt(0))
        tap(screen.binding.submitButton)
        assertFalse(screen.isFinishing)
        screen.binding.suggestionInput.setText("主页加载慢")
        tap(screen.binding.submitButton)
        waitUntil("sent") { screen.isFinishing }
    }
}
