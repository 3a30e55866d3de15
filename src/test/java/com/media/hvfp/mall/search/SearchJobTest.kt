package com.media.hvfp.mall.search

import mallserver.TestBackend.waitUntil
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.storage.PreferenceUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.media.hvfp.mall.entity.SearchHotEntity
import com.media.hvfp.mall.entity.SearchUserEntity
import com.media.hvfp.mall.entity.SubjectEntity
import com.media.hvfp.mall.search.fragment.SearchAllSubjectFragment
import com.media.hvfp.mall.search.fragment.SearchImageTextSubjectFragment
import com.media.hvfp.mall.search.fragment.SearchUserFragment
import com.media.hvfp.mall.search.fragment.SearchVideoSubjectFragment
import com.media.mall.R
import mallserver.TestBackend
import okhttp3.OkHttpClient
import org.almenex.hvfp.base.net.RetrofitManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Search from SearchActivity (hot words, history, subject/video/article/user tabs) and follow a found user. */
@RunWith(RobolectricTestRunner::class)
class SearchJobTest {

    /** What the main thread threw and nothing caught (on a phone, each ends the app). */
    private val uncaught = mutableListOf<Throwable>()

    @Before
    fun setUp() {
        TestBackend.fresh()
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> uncaught += e }
    }

    @After
    fun tearDown() = Thread.currentThread().setUncaughtExceptionHandler(null)


    /** Types [word] and taps 搜索, past the click throttle. */
    private fun search(a: SearchActivity, word: String) {
        a.binding.searchEditText.setText(word)
        Thread.sleep(600) // typing also searches after 500 ms (real time, on an IO thread): let that one go first
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        TestBackend.tap(a.binding.searchText)
    }

    /** The result list of result page [tab] (0 all, 1 video, 2 article, 3 users). */
    private fun list(a: SearchActivity, tab: Int): RecyclerView {
        val f = a.supportFragmentManager.fragments
        return when (tab) {
            0 -> f.filterIsInstance<SearchAllSubjectFragment>().single().binding.recyclerView
            1 -> f.filterIsInstance<SearchVideoSubjectFragment>().single().binding.rvSubject
            2 -> f.filterIsInstance<SearchImageTextSubjectFragment>().single().binding.rvSubject
            else -> f.filterIsInstance<SearchUserFragment>().single().binding.recyclerView
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> results(a: SearchActivity, tab: Int): List<T> = (list(a, tab).adapter as BaseQuickAdapter<T, *>).data

    @After
    fun quiet() = TestBackend.quiet()

    @Test
    fun searchSubjectsByTabAndFollowAFoundUser() {
        TestBackend.signIn("13940000101")
        val a = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        waitUntil("hot words") { a.binding.hotTagLayout.adapter != null }
        val hot = a.binding.hotTagLayout.adapter
        assertTrue((0 until hot.count).any { (hot.getItem(it) as SearchHotEntity).keyword == "苹果" })

        search(a, "古村")
        waitUntil("all results") { results<SubjectEntity>(a, 0).isNotEmpty() }
        assertTrue(results<SubjectEntity>(a, 0).any { it.id == 2 })
        assertEquals(emptyList<Throwable>(), uncaught)
        waitUntil("history saved") { PreferenceUtils.getString("key_history_search_record", "")!!.contains("古村") } // saved on an IO thread

        a.binding.viewPager.currentItem = 1
        waitUntil("video results") { results<SubjectEntity>(a, 1).isNotEmpty() }
        assertTrue(results<SubjectEntity>(a, 1).all { it.subjectType == 10 })
        a.binding.viewPager.currentItem = 2
        search(a, "苹果")
        waitUntil("article results") { results<SubjectEntity>(a, 2).isNotEmpty() }
        assertTrue(results<SubjectEntity>(a, 2).let { l -> l.any { it.id == 1 } && l.all { it.subjectType == 20 } })

        a.binding.viewPager.currentItem = 3
        search(a, "乡村旅拼")
        // Both searches (typed and tapped) must have answered, or a late one replaces the row after the follow.
        val http = (RetrofitManager.instance.retrofit.callFactory() as OkHttpClient).dispatcher
        waitUntil("user results") { results<SearchUserEntity>(a, 3).isNotEmpty() && http.runningCallsCount() + http.queuedCallsCount() == 0 }
        shadowOf(Looper.getMainLooper()).idle()
        val user = results<SearchUserEntity>(a, 3).single()
        val rv = list(a, 3)
        rv.measure(0, 0); rv.layout(0, 0, 1080, 1920)
        TestBackend.tap(rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tv_attention)!!)
        waitUntil("follow stored") { following().contains(user.id) }
        waitUntil("button shows followed") { results<SearchUserEntity>(a, 3)[0].followRecord }

        // The next search screen offers the words searched so far as history.
        val again = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        waitUntil("history") { again.binding.historyTagLayout.adapter != null }
        val history = again.binding.historyTagLayout.adapter
        assertEquals(listOf("古村", "苹果", "乡村旅拼"), (0 until history.count).map { history.getItem(it) })
    }

    /** Ids the signed-in member follows, as the backend holds them. */
    private fun following(): List<Int> {
        val list = TestBackend.api("cms/follow-record/follow/page?pageNo=1&pageSize=50")["data"].asJsonObject["list"].asJsonArray
        return list.map { it.asJsonObject["followUserId"].asInt }
    }
}
