/*
 * Checks the message centre against the test backend. The first test plants notices on the server
 * and checks the unread counts per type on MsgActivity's MsgFragment. It then opens a system
 * notice's detail page and sees the notice marked read on the server, in its row, and in the badge
 * once the screen comes back. The second test has one member comment on, like and follow another
 * through the API. It then checks that each of the three notice screens lists one row naming the
 * fan. The next screen is built by hand from each intent, since Robolectric records started
 * activities but does not launch them.
 */
package com.media.hvfp.mall.msg

import mallserver.TestBackend.waitUntil
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.JsonElement
import com.media.hvfp.mall.msg.activity.MsgDetailsActivity
import com.media.hvfp.mall.msg.activity.SySMsgActivity
import mallserver.TestBackend
import mallserver.TestBackend.tap
import com.media.hvfp.mall.entity.SystemMsgEntity
import com.media.hvfp.mall.msg.activity.AttentionMsgActivity
import com.media.hvfp.mall.msg.activity.CommentMsgActivity
import com.media.hvfp.mall.msg.activity.StampCollectionMsgActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The message page shows unread notices per type; opening a notice shows it and marks it read. */
@RunWith(RobolectricTestRunner::class)
class MsgJobTest {

    /**
     * A getter, so each read goes to TestBackend.server at that moment.
     */
    private val server get() = TestBackend.server

    @Before
    fun setUp() {
        TestBackend.fresh()
    }


    /** A call by the member signed in last (another phone's app, or a look at what the server holds). */
    private fun call(path: String, json: String? = null): JsonElement = TestBackend.api(path, json)["data"]

    /**
     * The counts come back as JSON text so the test can match a single type's entry as a
     * substring.
     */
    private fun unread() = call("system/notify-message/get-unread-count-by-type").toString()

    /**
     * Reads the adapter's data rather than its views, so it works before the list has been laid
     * out.
     */
    private fun rows(rv: RecyclerView) = (rv.adapter as BaseQuickAdapter<*, *>).data

    /**
     * Measures and lays the list out at 1000×2000 so that getChildAt finds row views to tap or
     * read.
     */
    private fun shown(rv: RecyclerView): RecyclerView {
        rv.measure(0, 0); rv.layout(0, 0, 1000, 2000)
        return rv
    }

    @After
    fun quiet() = TestBackend.quiet()

    @Test
    fun unreadNoticesPerTypeAndReadingOne() {
        val me = TestBackend.signIn("13970000021")
        // Two notices of type 2 and one of type 10 give the badges asserted below: 2 on the system
        // badge and 1 on the order badge, while the after-sale badge stays hidden.
        server.sendNotice(me.id, 2, "系统维护", "今晚 23 点系统维护")
        server.sendNotice(me.id, 2, "新功能", "可以发布视频了")
        server.sendNotice(me.id, 10, "订单已发货", "订单 T1 已发货")

        // Keeps the controller, not just the activity, so the lifecycle can be driven again at the
        // end.
        val screen = Robolectric.buildActivity(MsgActivity::class.java).setup()
        val msg = screen.get()
        val page = msg.supportFragmentManager.findFragmentByTag("msg_fragment") as MsgFragment
        // The page hides its own title inside this screen, so the screen's title bar names it and leads back.
        val title = msg.findViewById<TextView>(com.media.mall.R.id.actv_center_title)!!
        assertTrue("title bar shown", title.isShown)
        assertEquals("消息", title.text.toString())
        // The badges are visible in the layout before the counts come, so wait for the count itself.
        waitUntil("unread counts") { page.binding.tvSysMsgNum.text.toString() == "2" }
        assertEquals(View.VISIBLE, page.binding.tvSysMsgNum.visibility)
        assertEquals("1", page.binding.tvOrderMsgNum.text.toString())
        assertEquals(View.GONE, page.binding.tvSaleAfterNum.visibility)

        tap(page.binding.tvSysMsg)
        val open = shadowOf(msg).nextStartedActivity
        // The system row starts the list with type 2, the type the two system notices were sent
        // with.
        assertEquals(2, open.getIntExtra("type", 0))
        val list = Robolectric.buildActivity(SySMsgActivity::class.java, open).setup().get()
        waitUntil("system notices") { rows(list.binding.recyclerView).size == 2 }
        // Row 0 holds the second notice sent, as the detail page shown after the tap proves.
        val row = shown(list.binding.recyclerView).getChildAt(0)
        tap(row)
        val details = Robolectric.buildActivity(MsgDetailsActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        assertEquals("新功能", details.binding.tvMsgTitle.text.toString())
        assertEquals("可以发布视频了", details.binding.tvContent.text.toString())
        // Reading one notice drops type 2's unread count from 2 to 1 on the server.
        waitUntil("read on the server") { unread().contains("\"templateType\":2,\"count\":1") }
        waitUntil("row shown read") { (rows(list.binding.recyclerView)[0] as SystemMsgEntity).readStatus }

        // back on the message page the badge follows the server
        screen.pause().stop().restart().start().resume()
        // After the screen goes through pause, stop, restart, start and resume, the badge must
        // reload and show the server's new count.
        waitUntil("badge") { page.binding.tvSysMsgNum.text.toString() == "1" }
    }

    @Test
    fun commentFollowAndLikeNoticesAreListed() {
        val fan = TestBackend.signIn("13970000023")
        val me = TestBackend.signIn("13970000022")
        // The member whose phone ends in 22 creates the subject; the call returns its id as data.
        val sid = call("cms/subject/create", """{"subjectType":20,"details":"山里的秋天","subjectMediaList":[{"mediaUrl":"${server.baseUrl()}files/seed/a.png"}]}""").asInt
        // Switches to the fan, so the comment, like and follow below are made by the fan.
        TestBackend.signIn("13970000023")
        call("cms/subject-comment/create", """{"subjectId":$sid,"details":"真美"}""")
        call("cms/stamp-record/create", """{"businessType":20,"businessId":$sid}""")
        call("cms/follow-record/create", """{"followUserId":${me.id}}""")
        // Signs back in as the subject's owner, so the three notice screens load the owner's
        // notices.
        TestBackend.signIn("13970000022")

        val comments = Robolectric.buildActivity(CommentMsgActivity::class.java).setup().get()
        waitUntil("comment notice") { rows(comments.binding.rvMsg).size == 1 }
        val follows = Robolectric.buildActivity(AttentionMsgActivity::class.java).setup().get()
        waitUntil("follow notice") { rows(follows.binding.rvMsg).size == 1 }
        val likes = Robolectric.buildActivity(StampCollectionMsgActivity::class.java).setup().get()
        waitUntil("like notice") { rows(likes.binding.rvMsg).size == 1 }
        // For each list, joins the texts of the TextViews directly under row 0 with "|"; nested
        // TextViews are not included.
        val text = listOf(comments.binding.rvMsg, follows.binding.rvMsg, likes.binding.rvMsg).map { rv ->
            val row = shown(rv).getChildAt(0) as ViewGroup
            (0 until row.childCount).map { row.getChildAt(it) }.filterIsInstance<TextView>().joinToString("|") { it.text }
        }
        // The message argument is the joined text, so a failed check prints what the row showed.
        assertTrue(text[0], text[0].contains(fan.nickname) && text[0].contains("真美"))
        assertTrue(text[1], text[1].contains(fan.nickname))
        assertTrue(text[2], text[2].contains(fan.nickname))
    }
}
