/*
 * Checks the me tab and the fans and following lists by going through the real launcher. Each test
 * seeds data through api as members picked by signIn, and then signs in the member to show last,
 * since that is the session the launcher loads; app_first_launcher set to 1 skips the consent
 * dialog. The helpers walk nested fragment managers and view trees to find fragments and their
 * RecyclerViews. This file's tap first idles the main looper for 2 seconds of clock time, so that
 * repeated taps are not throttled.
 */
package com.media.hvfp.mall.me

import mallserver.TestBackend.waitUntil
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.storage.PreferenceUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import app.model.IntHolder
import com.media.hvfp.mall.launcher.LauncherActivity
import com.media.hvfp.mall.me.activity.MyFansAttentionActivity
import com.media.hvfp.mall.me.activity.OtherPersonActivity
import com.media.hvfp.mall.me.adapter.MySubjectVPAdapter
import com.media.hvfp.mall.me.fragment.AttentionFragment
import com.media.hvfp.mall.me.fragment.CollectionSubjectFragment
import com.media.hvfp.mall.me.fragment.FansFragment
import com.media.hvfp.mall.me.fragment.MyLikeSubjectFragmentV2
import com.media.hvfp.mall.me.fragment.MySendPieceFragment
import com.media.hvfp.mall.widget.dialog.OtherPersonShareDialog
import com.media.mall.MainActivity
import mallserver.TestBackend
import mallserver.TestBackend.api
import org.almenex.hvfp.base.ext.getApplicationViewModelStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.greenrobot.eventbus.EventBus
import java.time.Duration

/** My profile on the me tab (counts, works, favourites, likes, share card) and fans/following with follow back. */
@RunWith(RobolectricTestRunner::class)
class MeJobTest {

    private val server get() = TestBackend.server

    @Before
    fun setUp() {
        TestBackend.fresh()
        getApplicationViewModelStore().clear()
        org.almenex.hvfp.base.ext.AppInfoUtils.setSavedValue(0)
    }


    /** Taps past the debounce window of the previous tap, as a finger would (fails on a hidden or 0-sized view). */
    private fun tap(v: View) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); TestBackend.tap(v) }

    /**
     * Returns the first fragment of type T in the depth-first order of all(), or null while no
     * such fragment exists yet.
     */
    private inline fun <reified T : Fragment> find(fm: FragmentManager): T? = all(fm).filterIsInstance<T>().firstOrNull()

    /**
     * Lists a manager's fragments and then, recursively, every child manager's fragments, so it
     * reaches MainActivity, then MeFragmentV2, then MySendPieceFragment.
     */
    private fun all(fm: FragmentManager): List<Fragment> = fm.fragments + fm.fragments.flatMap { all(it.childFragmentManager) }

    /**
     * The adapter of the first RecyclerView in the fragment's view tree; the !! fails if the
     * fragment has none.
     */
    private fun rows(f: Fragment) = findRecycler(f.requireView())!!.adapter as BaseQuickAdapter<*, *>

    /**
     * The view itself if it is a RecyclerView, else the first one found depth-first among its
     * children; a leaf that is not a RecyclerView gives null.
     */
    private fun findRecycler(v: View): RecyclerView? = if (v is RecyclerView) v
        else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { findRecycler(g.getChildAt(it)) } }

    @After
    fun quiet() = TestBackend.quiet()

    /** The launcher loads the member and opens the main screen; the me tab is tapped. */
    private fun meTabFromLauncher(): MainActivity {
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get()
        // peekNextStartedActivity does not consume the intent, so nextStartedActivity on the next
        // line still returns it.
        waitUntil("main") { shadowOf(launcher).peekNextStartedActivity() != null }
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(launcher).nextStartedActivity).setup().get()
        main.binding.homeTab.binding.fifthButton.isPressed = true
        tap(main.binding.homeTab.binding.fifthButton)
        return main
    }

    @Test
    fun meTabCountsListsShareCardThenFansWithFollowBack() {
        // Three members are created; signing in me last makes me the session for the api calls
        // that follow.
        val fan = TestBackend.signIn("13910000022")
        val newFan = TestBackend.signIn("13910000023")
        val me = TestBackend.signIn("13910000021")
        val video = api("cms/subject/create", """{"subjectType":10,"title":"我的视频","subjectMediaList":[{"mediaUrl":"${server.baseUrl()}files/seed/m.mp4"}]}""")["data"].asInt
        // The first post in the index page that belongs to another member; first throws if every
        // post there is me's own.
        val liked = api("cms/subject/index/page?pageNo=1&pageSize=20")["data"].asJsonObject["list"].asJsonArray
            .map { it.asJsonObject }.first { it["userId"].asInt != me.id }["id"].asInt
        // As me: like and bookmark that other post and follow fan, which gives me one following,
        // one favourite and one liked post.
        api("cms/stamp-record/create", """{"businessType":20,"businessId":$liked,"status":true}""")
        api("cms/bookmark-record/create", """{"subjectId":$liked,"status":true}""")
        api("cms/follow-record/create", """{"followUserId":${fan.id},"status":true}""")
        // Both fans follow me and like my video, so the header should read 2 likes received, 1
        // following and 2 fans.
        for (phone in listOf("13910000022", "13910000023")) {
            TestBackend.signIn(phone)
            api("cms/follow-record/create", """{"followUserId":${me.id},"status":true}""")
            api("cms/stamp-record/create", """{"businessType":20,"businessId":$video,"status":true}""")
        }
        // Back to me, so the launcher loads this member's profile.
        TestBackend.signIn("13910000021")
        PreferenceUtils.put("app_first_launcher", 1)

        // Launcher loads the member, main opens, the me tab shows the header.
        val main = meTabFromLauncher()
        assertEquals("the bar leaves the home tab's video style", 0, main.binding.homeTab.videoTabMode)
        val meTab = find<MeFragmentV2>(main.supportFragmentManager)!!
        val header = meTab.binding.layoutHeader
        waitUntil("header") { header.tvUserName.text == me.nickname }
        // Each header count is shown as the number, a newline, and then its label.
        assertEquals("2\n获赞", header.tvStamp.text.toString())
        assertEquals("1\n关注", header.tvAttention.text.toString())
        assertEquals("2\n粉丝", header.tvFans.text.toString())

        // One item in each list: my one video, the one bookmark and the one like made above.
        waitUntil("my videos") { find<MySendPieceFragment>(meTab.childFragmentManager)?.let { rows(it).data.size == 1 } == true }
        // Each page's fragment is found only after its page is selected; until then find returns
        // null, which the wait treats as not ready.
        meTab.binding.viewPager.currentItem = 1
        waitUntil("favourites") { find<CollectionSubjectFragment>(meTab.childFragmentManager)?.let { rows(it).data.size == 1 } == true }
        meTab.binding.viewPager.currentItem = 2
        waitUntil("liked") { find<MyLikeSubjectFragmentV2>(meTab.childFragmentManager)?.let { rows(it).data.size == 1 } == true }

        tap(meTab.binding.ivShare)
        // The share card is the latest dialog shown; the cast fails if the tap opened another kind
        // of dialog.
        val card = ShadowDialog.getLatestDialog() as OtherPersonShareDialog
        assertEquals(me.nickname, card.binding.tvStoreName.text.toString())
        card.dismiss()

        // Fans list from the fans count, then follow a fan back from their profile.
        tap(header.tvFans)
        // Opening the lists from the fans count lands on page 1, the fans page.
        val lists = Robolectric.buildActivity(MyFansAttentionActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        assertEquals(1, lists.binding.viewPager.currentItem)
        val fans = find<FansFragment>(lists.supportFragmentManager)!!
        waitUntil("fans") { fans.mAdapter.data.size == 2 }
        lists.binding.viewPager.currentItem = 0
        val following = find<AttentionFragment>(lists.supportFragmentManager)!!
        // Following holds only fan, because me followed no one else.
        waitUntil("following") { following.getAdapter().data.map { it.user?.id } == listOf(fan.id) }
        lists.binding.viewPager.currentItem = 1
        // newFan is the fan whom me does not follow yet, so following them back raises me's
        // following count.
        val row = fans.mAdapter.data.indexOfFirst { it.user?.id == newFan.id }
        // The row is bound only once the page is laid out, so the test waits for its view holder
        // before tapping it.
        waitUntil("fan rows") { fans.binding.recyclerView.findViewHolderForAdapterPosition(row) != null }
        tap(fans.binding.recyclerView.findViewHolderForAdapterPosition(row)!!.itemView)
        val profile = Robolectric.buildActivity(OtherPersonActivity::class.java, shadowOf(lists).nextStartedActivity).setup().get()
        waitUntil("profile") { profile.binding.headerBinding.tvUserName.text == newFan.nickname }
        tap(profile.binding.headerBinding.btnAttention)
        waitUntil("followed back") {
            // Two followed members, fan and newFan, mean the follow back reached the backend.
            api("cms/follow-record/follow/page?pageNo=1&pageSize=10")["data"].asJsonObject["list"].asJsonArray.size() == 2
        }
    }

    @Test
    fun followingAndFansListsShowWithoutTheLoadingSpinner() {
        // One follow each way between the two members gives each list exactly one row.
        val other = TestBackend.signIn("13910000026")
        val me = TestBackend.signIn("13910000025")
        api("cms/follow-record/create", """{"followUserId":${other.id},"status":true}""")
        TestBackend.signIn("13910000026")
        api("cms/follow-record/create", """{"followUserId":${me.id},"status":true}""")
        TestBackend.signIn("13910000025")
        PreferenceUtils.put("app_first_launcher", 1)
        val main = meTabFromLauncher()
        val meTab = find<MeFragmentV2>(main.supportFragmentManager)!!
        waitUntil("header") { meTab.binding.layoutHeader.tvUserName.text == me.nickname }

        tap(meTab.binding.layoutHeader.tvAttention)
        val lists = Robolectric.buildActivity(MyFansAttentionActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val following = find<AttentionFragment>(lists.supportFragmentManager)!!
        waitUntil("following") { following.getAdapter().data.size == 1 }
        lists.binding.viewPager.currentItem = 1
        val fans = find<FansFragment>(lists.supportFragmentManager)!!
        waitUntil("fans") { fans.mAdapter.data.size == 1 }
        // The looper is idled after the data arrives so that any pending hiding of the spinner
        // runs before visibility is checked.
        shadowOf(Looper.getMainLooper()).idle()
        for (list in listOf<Fragment>(following, fans)) {
            assertEquals(false, list.requireView().findViewById<View>(com.media.mall.R.id.progress_bar)!!.isShown)
            // Both lists are checked the same way: spinner not shown and RecyclerView shown.
            assertEquals(true, findRecycler(list.requireView())!!.isShown)
        }
    }

    @Test
    fun teenageModeOnThenOffShowsTheThreeTabsAgain() {
        TestBackend.signIn("13910000024")
        PreferenceUtils.put("app_first_launcher", 1)
        val main = meTabFromLauncher()
        val meTab = find<MeFragmentV2>(main.supportFragmentManager)!!

        // What TeenageModeActivity posts when the mode is turned on, then off again.
        EventBus.getDefault().post(IntHolder(1))
        // Idling after each post lets the main-thread work the event triggers finish before
        // visibility is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, meTab.binding.viewPager.visibility)
        EventBus.getDefault().post(IntHolder(0))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, meTab.binding.viewPager.visibility)
        // Turning the mode off must restore all three pages, so both the titles and the adapter's
        // count are checked.
        val pages = meTab.binding.viewPager.adapter as MySubjectVPAdapter
        assertEquals(listOf("发布的作品", "收藏", "赞过"), pages.titles)
        assertEquals(3, pages.count)
    }
}
