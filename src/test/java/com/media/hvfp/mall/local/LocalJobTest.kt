/*
 * Drives the local community screens under Robolectric against TestBackend. LocalFragment is put
 * into MainActivity's container, its CategoryFragment and list fragments load posts from the
 * backend, and the post screen LocalImageActivity is then driven by taps to like, bookmark,
 * follow, comment, reply, edit, delete and report. Before each test the backend is reset with
 * fresh(), getApp() is pointed at this test's MallApp and the app-wide ViewModelStore is cleared.
 * Every result is checked twice where it can be: on screen through waitUntil polling, and at the
 * backend through call(), which acts as whichever member signIn chose last.
 */
package com.media.hvfp.mall.local

import mallserver.TestBackend.tap
import app.storage.ClickThrottle
import mallserver.TestBackend.waitUntil
import org.almenex.hvfp.base.ext.getApplicationViewModelStore
import org.robolectric.RuntimeEnvironment
import com.media.hvfp.mall.ext.setApp
import com.media.mall.MallApp
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.EditText
import com.chad.library.adapter.base.BaseQuickAdapter
import com.media.hvfp.mall.entity.SubjectEntity
import com.media.hvfp.mall.home.activity.SendSubjectActivity
import com.media.hvfp.mall.local.activity.LocalImageActivity
import androidx.recyclerview.widget.RecyclerView
import com.media.hvfp.mall.widget.dialog.ReportDialog
import com.media.hvfp.mall.local.fragment.LocalHomeFragment
import com.media.hvfp.mall.local.fragment.LocalNearbyFragment
import com.amap.api.location.AMapLocationClient
import android.Manifest
import com.media.mall.MainActivity
import com.media.mall.R
import mallserver.TestBackend
import okhttp3.OkHttpClient
import android.content.Intent
import okhttp3.Request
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

/**
 * The local community. No tab or screen of the app opens LocalFragment (MainActivity's tab 1 is
 * the travel home), so the test puts it in MainActivity's tab container, as a tab would.
 */
@RunWith(RobolectricTestRunner::class)
class LocalJobTest {

    @Before
    fun setUp() {
        TestBackend.fresh()
        // This test's app is the one the code reaches through getApp().
        setApp(RuntimeEnvironment.getApplication() as MallApp)
        // The app-wide AppViewModel outlives a test: a refresh event it replays reloads the post, an answer that can land after a like.
        getApplicationViewModelStore().clear()
    }


    /** Calls the backend as the signed-in member: a GET without [json], else a POST of it. */
    private fun call(path: String, json: String? = null) = JSONObject(TestBackend.api(path, json).toString())

    /**
     * Reads the post as the backend now holds it, unwrapping the "data" object, so the final
     * checks do not rest on what the screen shows.
     */
    private fun subject(id: Int): JSONObject = call("cms/subject/get?id=$id").getJSONObject("data")

    @After
    fun quiet() = TestBackend.quiet()

    /**
     * A single member does all four actions on one post, so the backend's flags and comment count
     * at the end can be checked against exactly those actions.
     */
    @Test
    fun categoryTabsListPostsAndAPostIsLikedBookmarkedFollowedAndCommented() {
        // The member's id is kept to check later that tapping the comment's avatar opens this
        // member's profile.
        val me = TestBackend.signIn("13950000051")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // commitNow adds the fragment synchronously so that the lookup below finds it; the idle
        // then runs work the fragment posted to the main looper, such as setting up its children.
        main.supportFragmentManager.beginTransaction().replace(main.binding.flContainer.id, LocalFragment()).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val local = main.supportFragmentManager.fragments.filterIsInstance<LocalFragment>().single()
        val category = local.childFragmentManager.fragments.filterIsInstance<CategoryFragment>().single()
        // The titles come from the backend asynchronously, so the test polls until they arrive;
        // comparing whole lists also checks their order, which puts the recommended tab first.
        waitUntil("category tabs") { category.getTitles() == listOf("推荐", "美食", "风景", "手作") }

        // The first LocalHomeFragment is taken to be the recommended tab, because that tab is the
        // first page.
        val recommended = category.childFragmentManager.fragments.filterIsInstance<LocalHomeFragment>().first()
        @Suppress("UNCHECKED_CAST")
        val posts = recommended.binding.rvSubject.adapter as BaseQuickAdapter<SubjectEntity, *>
        waitUntil("recommended posts") { posts.data.isNotEmpty() }
        // subjectType 20 picks a post that opens in LocalImageActivity, as the assertion below
        // checks; if no post had type 20, indexOfFirst would give -1 and row() would fail on a
        // null view holder.
        val position = posts.data.indexOfFirst { it.subjectType == 20 }
        tap(row(recommended.binding.rvSubject, position))
        // nextStartedActivity consumes the started intent, so it is read once and then reused both
        // to build the post screen and to read its subjectId.
        val open = shadowOf(main).nextStartedActivity
        assertEquals(LocalImageActivity::class.java.name, open.component!!.className)

        val post = Robolectric.buildActivity(LocalImageActivity::class.java, open).setup().get()
        val id = open.getIntExtra("subjectId", 0)
        // Waiting for the loaded subject's id to equal the intent's id means a different or not
        // yet loaded post cannot satisfy the wait.
        waitUntil("post details") { post.subject?.id == id }
        // Each tap is followed by a wait on the subject's matching flag, so the next action starts
        // only after the backend's answer to the previous one has landed.
        tap(post.binding.tvSubjectStamp)
        waitUntil("liked") { post.subject!!.stampRecord }
        tap(post.binding.tvSubjectCollection)
        waitUntil("bookmarked") { post.subject!!.bookmarkRecord }
        tap(post.binding.tvAttention)
        // Following is not a subject flag here, so the wait reads the button's label instead.
        waitUntil("followed") { post.binding.tvAttention.text.toString() == "已关注" }
        tap(post.binding.llComment)
        // inputDialog is set by the comment tap; the !! fails the test if the tap did not open it.
        val input = post.inputDialog!!
        input.findViewById<EditText>(R.id.et_input_message)!!.setText("清晨真美")
        tap(input.findViewById<View>(R.id.tv_send_comment)!!)
        // The comment counts as shown once some row's one-level comment carries the typed text.
        waitUntil("comment shown") { post.adapter.data.any { it.oneLevelCommentEntity?.details == "清晨真美" } }

        val held = subject(id)
        // At the backend, all three flags are true and the comment count is 1, matching the one
        // like, bookmark, follow and comment made above.
        assertTrue(held.getBoolean("stampRecord") && held.getBoolean("bookmarkRecord") && held.getBoolean("followRecord"))
        assertEquals(1, held.getInt("comment"))

        // Replies to the comment just posted reach the backend (the new row carries the post's id),
        // and the row shows its reply block once, however often a reply redraws it.
        val mine = post.adapter.data.indexOfFirst { it.oneLevelCommentEntity?.details == "清晨真美" }
        // The comment's id is needed by the sub-comment page query that counts replies below.
        val commentId = post.adapter.data[mine].oneLevelCommentEntity!!.id
        // The row is fetched afresh through row(), which scrolls it into view before the avatar
        // inside it is tapped.
        tap(row(post.binding.rvSubject, mine).findViewById(R.id.iv_first_user_avatar)!!)
        assertEquals("its avatar opens its author", me.id, shadowOf(post).nextStartedActivity.extras!!.getInt("user_id"))
        // withIndex gives n = 0 and then n = 1, so the backend wait expects 1 reply after the
        // first round and 2 after the second.
        for ((n, text) in listOf("同感", "明天再去").withIndex()) {
            ClickThrottle.lastKey = -1 // a finger's next tap comes past the click throttle's window
            // The row is looked up again each round, because a reply can redraw it.
            tap(row(post.binding.rvSubject, mine).findViewById(R.id.tv_first_reply)!!)
            post.inputDialog!!.findViewById<EditText>(R.id.et_input_message)!!.setText(text)
            tap(post.inputDialog!!.findViewById<View>(R.id.tv_send_comment)!!)
            waitUntil("reply ${n + 1} held") {
                // A page size of 10 is more than enough to hold both replies, so the list length
                // equals the reply count.
                call("cms/subject-comment/sub/page?subjectId=$id&commentId=$commentId&pageNo=1&pageSize=10").getJSONObject("data").getJSONArray("list").length() == n + 1
            }
        }
        // This waits on the row's own data, where the total of 2 must reach the adapter and not
        // only the backend.
        waitUntil("two replies on the row") { post.adapter.data[mine].oneLevelCommentEntity!!.subCommentPage.total == 2 }
        val replied = row(post.binding.rvSubject, mine)
        // count() walks the row's whole view tree; exactly one tv_sub_comment means the reply
        // block was added only once, even though two replies redrew the row.
        assertEquals(1, count(replied, R.id.tv_sub_comment))
        // The "see all" text carries the total, 2, taken from the row's sub-comment page.
        assertEquals("查看全部2条回复", replied.findViewById<TextView>(R.id.tv_look_all_comment)!!.text.toString())
    }

    /** The row at [position], scrolled into view as a finger would. */
    private fun row(list: RecyclerView, position: Int): View {
        // Scrolling first and then idling the looper lets the RecyclerView lay out and bind the
        // row, so that a row off screen still gets a view holder.
        list.scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idle()
        // The !! fails the test if no view holder is bound at that position, for example when
        // position is -1.
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Counts the views with this id in v's subtree, v itself included; a view that is not a
     * ViewGroup adds only its own match. A row that holds one tv_sub_comment inside a nested
     * layout gives 1.
     */
    private fun count(v: View, id: Int): Int =
        (if (v.id == id) 1 else 0) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).sumOf { count(g.getChildAt(it), id) } } ?: 0)

    /**
     * All three lists must end up with rows shown and no spinner: two category pages of
     * LocalHomeFragment and the nearby tab's LocalNearbyFragment.
     */
    @Test
    fun recommendedCategoryAndNearbyListsShowWithoutTheLoadingSpinner() {
        TestBackend.signIn("13950000053")
        // A member who agreed to the privacy terms and lets the app locate them (the nearby tab).
        AMapLocationClient.updatePrivacyShow(RuntimeEnvironment.getApplication(), true, true)
        AMapLocationClient.updatePrivacyAgree(RuntimeEnvironment.getApplication(), true)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.supportFragmentManager.beginTransaction().replace(main.binding.flContainer.id, LocalFragment()).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val local = main.supportFragmentManager.fragments.filterIsInstance<LocalFragment>().single()
        val category = local.childFragmentManager.fragments.filterIsInstance<CategoryFragment>().single()
        waitUntil("category tabs") { category.getTitles().size == 4 }
        // Selecting the second category page and the third outer page brings their fragments up,
        // so they are there when the lists are gathered below.
        category.binding.pager.currentItem = 1
        local.binding.localVp.currentItem = 2
        // Each entry pairs a fragment with its RecyclerView; the fragment is used to find its own
        // progress_bar and to name it in failure messages.
        val lists = category.childFragmentManager.fragments.filterIsInstance<LocalHomeFragment>().take(2).map { it to it.binding.rvSubject } +
            local.childFragmentManager.fragments.filterIsInstance<LocalNearbyFragment>().map { it to it.binding.recyclerView }
        // Three is two category lists plus one nearby list; a smaller size means one of the pages'
        // fragments was not created.
        assertEquals(3, lists.size)
        for ((list, rows) in lists) {
            // Rows can arrive before the spinner is hidden, so after the data arrives the looper
            // is idled once more before visibility is checked.
            waitUntil("posts in ${list.javaClass.simpleName}") { (rows.adapter as BaseQuickAdapter<*, *>).data.isNotEmpty() }
            shadowOf(Looper.getMainLooper()).idle()
            // isShown is true only if the view and all its ancestors are visible, so this checks
            // that the spinner really is hidden on screen.
            assertEquals("spinner over ${list.javaClass.simpleName}", false, list.requireView().findViewById<View>(R.id.progress_bar)!!.isShown)
            assertEquals(true, rows.isShown)
        }
    }

    /**
     * The author creates a post through the API, opens it as its own, and deletes it from the more
     * menu.
     */
    @Test
    fun theAuthorDeletesTheirOwnPostFromItsMoreMenu() {
        TestBackend.signIn("13950000052")
        // The create call returns the new post's id in "data"; the media URL points to a seed file
        // served by the backend itself.
        val id = call("cms/subject/create", """{"subjectType":20,"title":"我的小院","details":"种了几棵桃树","subjectMediaList":[{"mediaUrl":"${TestBackend.server.baseUrl()}files/seed/post1.png","mediaType":"image/png"}]}""").getInt("data")
        // page_in 1 is passed in both tests where the author opens their own post, while the
        // reader in the edit test opens the post without it.
        val open = Intent(RuntimeEnvironment.getApplication(), LocalImageActivity::class.java).putExtra("subjectId", id).putExtra("page_in", 1)
        val post = Robolectric.buildActivity(LocalImageActivity::class.java, open).setup().get()
        waitUntil("own post") { post.subject?.id == id }
        tap(post.binding.ivReportSubject)
        tap(post.subjectMoreDialog!!.findViewById<View>(R.id.ll_delete)!!)
        // The screen finishes only after the delete has gone through.
        waitUntil("deleted and closed") { post.isFinishing }
        val gone = Request.Builder().url(TestBackend.server.baseUrl() + "app-api/cms/subject/get?id=$id").build()
        // The check reads the "code" field of the JSON body, not the HTTP status, so the backend
        // answers 404 in the body for a deleted post.
        assertEquals(404, OkHttpClient().newCall(gone).execute().use { JSONObject(it.body!!.string()).getInt("code") })
    }

    @Test
    fun theAuthorEditsTheirPostAndAReaderRepliesToACommentAndReportsThePost() {
        // Signed in, with the member held app-wide as AppViewModel.getUserInfo leaves it (the posting screen reads it).
        (RuntimeEnvironment.getApplication() as MallApp).userInfoFlow.value = TestBackend.signIn("13951000001")
        // Same seeded post as in the delete test; the author then comments on it so that a second
        // member has a comment to reply to.
        val id = call("cms/subject/create", """{"subjectType":20,"title":"我的小院","details":"种了几棵桃树","subjectMediaList":[{"mediaUrl":"${TestBackend.server.baseUrl()}files/seed/post1.png","mediaType":"image/png"}]}""").getInt("data")
        val comment = call("cms/subject-comment/create", """{"subjectId":$id,"details":"桃花开了吗"}""").getJSONObject("data").getInt("id")
        val open = Intent(RuntimeEnvironment.getApplication(), LocalImageActivity::class.java).putExtra("subjectId", id)
        // Intent(open) copies the intent, so page_in is added only to the author's copy and the
        // reader's open intent below stays without it.
        val own = Robolectric.buildActivity(LocalImageActivity::class.java, Intent(open).putExtra("page_in", 1)).setup().get()
        waitUntil("own post") { own.subject?.id == id }
        tap(own.binding.ivReportSubject)
        tap(own.subjectMoreDialog!!.findViewById<View>(R.id.ll_modify)!!)
        // The edit screen is built from the intent that the modify entry started.
        val edit = Robolectric.buildActivity(SendSubjectActivity::class.java, shadowOf(own).nextStartedActivity).setup().get()
        // The title is filled in from the backend asynchronously, so editing waits until the
        // original title is there.
        waitUntil("post to edit") { edit.binding.etSubjectTitle.text.toString() == "我的小院" }
        edit.binding.etSubjectTitle.setText("我的桃园")
        tap(edit.binding.tvSendSubject)
        waitUntil("edit saved") { edit.isFinishing }
        // The backend holds the new title once the edit screen has finished.
        assertEquals("我的桃园", subject(id).getString("title"))

        // From here on, both the backend calls and the post screen act as a second member, a
        // reader of the post.
        TestBackend.signIn("13951000002")
        val post = Robolectric.buildActivity(LocalImageActivity::class.java, open).setup().get()
        waitUntil("comment listed") { post.adapter.data.any { it.oneLevelCommentEntity?.id == comment } }
        // The reader's row is the one carrying the author's comment id, found in the adapter and
        // scrolled into view.
        val commentRow = row(post.binding.rvSubject, post.adapter.data.indexOfFirst { it.oneLevelCommentEntity?.id == comment })
        // The backend's send time reads as the app writes times (yyyy-MM-dd HH:mm), not raw milliseconds.
        assertTrue(Regex("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}").matches(commentRow.findViewById<TextView>(R.id.first_tvTime)!!.text))
        tap(commentRow.findViewById(R.id.tv_first_reply)!!)
        post.inputDialog!!.findViewById<EditText>(R.id.et_input_message)!!.setText("开了")
        tap(post.inputDialog!!.findViewById<View>(R.id.tv_send_comment)!!)
        // A lambda, so that every call fetches the reply list anew and waitUntil sees the
        // backend's current state.
        val replies = { call("cms/subject-comment/sub/page?subjectId=$id&commentId=$comment&pageNo=1&pageSize=10").getJSONObject("data").getJSONArray("list") }
        waitUntil("reply held") { replies().length() == 1 }
        assertEquals("开了", replies().getJSONObject(0).getString("details"))

        tap(post.binding.ivReportSubject)
        tap(post.subjectMoreDialog!!.findViewById<View>(R.id.ll_report)!!)
        // The report dialog comes up asynchronously, so the test waits until it is added before
        // reading its view.
        waitUntil("report reasons") { post.reportDialog?.isAdded == true }
        val reasons = post.reportDialog!!.requireView().findViewById<RecyclerView>(R.id.rv_report)!!
        // The list is given a fixed size and laid out by hand so that it binds its rows;
        // findViewHolderForAdapterPosition has rows to return only after that.
        reasons.measure(0, 0); reasons.layout(0, 0, 1000, 2000)
        // The second reason is chosen; the backend check below expects its typeCode to be "2".
        tap(reasons.findViewHolderForAdapterPosition(1)!!.itemView)
        waitUntil("reported and closed") { post.isFinishing }
        @Suppress("UNCHECKED_CAST")
        val reports = TestBackend.server.javaClass.getDeclaredMethod("all", String::class.java).apply { isAccessible = true }
            .invoke(TestBackend.server, "cms.report") as Collection<com.google.gson.JsonObject>
        // A matching report has businessType 20, the same number as the post's subjectType, the
        // post's id and the chosen reason's code.
        assertTrue(reports.any { it["businessType"].asInt == 20 && it["businessId"].asInt == id && it["typeCode"].asString == "2" })
    }
}
