package com.media.hvfp.mall.local

import org.robolectric.RuntimeEnvironment
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.media.hvfp.mall.ext.setApp
import com.media.mall.MallApp
import org.robolectric.shadows.ShadowNetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.EditText
import app.storage2.PreferenceHelper
import app.storage2.PreferenceUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.media.hvfp.mall.entity.SubjectEntity
import com.media.hvfp.mall.local.activity.LocalImageActivity
import com.media.hvfp.mall.local.fragment.LocalHomeFragment
import com.media.mall.MainActivity
import com.media.mall.R
import mallserver.TestBackend
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import android.content.Intent
import okhttp3.Request
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * J5: the local community. No tab or screen of the app opens LocalFragment (MainActivity's tab 1 is
 * the travel home), so the test puts it in MainActivity's tab container, as a tab would.
 */
@RunWith(RobolectricTestRunner::class)
class LocalJobTest {

    @Before
    fun setUp() {
        TestBackend.server
        // The device is online, and this test's app is the one the code reaches through getApp().
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        setApp(RuntimeEnvironment.getApplication() as MallApp)
        PreferenceHelper.getPreferences()?.edit()?.clear()?.commit()
    }

    private fun waitUntil(what: String, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!cond()) {
            shadowOf(Looper.getMainLooper()).idle()
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(20)
        }
    }

    private fun click(v: View) { v.performClick(); shadowOf(Looper.getMainLooper()).idle() }

    private fun subject(id: Int): JSONObject {
        val request = Request.Builder().url(TestBackend.server.baseUrl() + "app-api/cms/subject/get?id=$id")
            .header("Authorization", "Bearer " + PreferenceUtils.getString("accessToken", "")).build()
        return OkHttpClient().newCall(request).execute().use { JSONObject(it.body!!.string()).getJSONObject("data") }
    }

    @Test
    fun categoryTabsListPostsAndAPostIsLikedBookmarkedFollowedAndCommented() {
        TestBackend.signIn("13950000051")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.supportFragmentManager.beginTransaction().replace(main.binding.flContainer.id, LocalFragment()).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val local = main.supportFragmentManager.fragments.filterIsInstance<LocalFragment>().single()
        val category = local.childFragmentManager.fragments.filterIsInstance<CategoryFragment>().single()
        waitUntil("category tabs") { category.getTitles() == listOf("推荐", "美食", "风景", "手作") }

        val recommended = category.childFragmentManager.fragments.filterIsInstance<LocalHomeFragment>().first()
        @Suppress("UNCHECKED_CAST")
        val posts = recommended.binding.rvSubject.adapter as BaseQuickAdapter<SubjectEntity, *>
        waitUntil("recommended posts") { posts.data.isNotEmpty() }
        val position = posts.data.indexOfFirst { it.subjectType == 20 }
        recommended.binding.rvSubject.measure(0, 0); recommended.binding.rvSubject.layout(0, 0, 1000, 4000)
        click(recommended.binding.rvSubject.findViewHolderForAdapterPosition(position)!!.itemView)
        val open = shadowOf(main).nextStartedActivity
        assertEquals(LocalImageActivity::class.java.name, open.component!!.className)

        val post = Robolectric.buildActivity(LocalImageActivity::class.java, open).setup().get()
        val id = open.getIntExtra("subjectId", 0)
        waitUntil("post details") { post.subject?.id == id }
        click(post.binding.tvSubjectStamp)
        waitUntil("liked") { post.subject!!.stampRecord }
        click(post.binding.tvSubjectCollection)
        waitUntil("bookmarked") { post.subject!!.bookmarkRecord }
        click(post.binding.tvAttention)
        waitUntil("followed") { post.binding.tvAttention.text.toString() == "已关注" }
        click(post.binding.llComment)
        val input = post.inputDialog!!
        input.findViewById<EditText>(R.id.et_input_message)!!.setText("清晨真美")
        click(input.findViewById<View>(R.id.tv_send_comment)!!)
        waitUntil("comment shown") { post.adapter.data.any { it.oneLevelCommentEntity?.details == "清晨真美" } }

        val held = subject(id)
        assertTrue(held.getBoolean("stampRecord") && held.getBoolean("bookmarkRecord") && held.getBoolean("followRecord"))
        assertEquals(1, held.getInt("comment"))
    }

    @Test
    fun theAuthorDeletesTheirOwnPostFromItsMoreMenu() {
        TestBackend.signIn("13950000052")
        val created = Request.Builder().url(TestBackend.server.baseUrl() + "app-api/cms/subject/create")
            .header("Authorization", "Bearer " + PreferenceUtils.getString("accessToken", ""))
            .post("""{"subjectType":20,"title":"我的小院","details":"种了几棵桃树","subjectMediaList":[{"mediaUrl":"${TestBackend.server.baseUrl()}files/seed/post1.png","mediaType":"image/png"}]}"""
                .toRequestBody("application/json".toMediaType())).build()
        val id = OkHttpClient().newCall(created).execute().use { JSONObject(it.body!!.string()).getInt("data") }
        val open = Intent(RuntimeEnvironment.getApplication(), LocalImageActivity::class.java).putExtra("subjectId", id).putExtra("page_in", 1)
        val post = Robolectric.buildActivity(LocalImageActivity::class.java, open).setup().get()
        waitUntil("own post") { post.subject?.id == id }
        click(post.binding.ivReportSubject)
        click(post.subjectMoreDialog!!.findViewById<View>(R.id.ll_delete)!!)
        waitUntil("deleted and closed") { post.isFinishing }
        val gone = Request.Builder().url(TestBackend.server.baseUrl() + "app-api/cms/subject/get?id=$id").build()
        assertEquals(404, OkHttpClient().newCall(gone).execute().use { JSONObject(it.body!!.string()).getInt("code") })
    }
}
