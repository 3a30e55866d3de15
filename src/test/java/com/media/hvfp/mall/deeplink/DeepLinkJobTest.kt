package com.media.hvfp.mall.deeplink

import mallserver.TestBackend.waitUntil
import com.media.hvfp.mall.app.ActivityStack
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.Browser
import app.storage.PreferenceHelper
import com.media.hvfp.mall.ext.app
import com.media.hvfp.mall.launcher.LauncherActivity
import com.media.hvfp.mall.local.activity.LocalImageActivity
import com.media.hvfp.mall.player.VideoPlayerFragment
import com.media.hvfp.mall.player.VideoSubjectActivity
import com.media.hvfp.mall.store.activity.GoodsDetailsActivity
import com.media.hvfp.mall.travel.RuralTravelDetailsActivity
import com.media.mall.MainActivity
import mallserver.TestBackend
import org.almenex.hvfp.base.ext.getApplicationViewModelStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * An app://subject/mix link goes, by the manifest's route, to DeepLinkDispatch's handler in front, which
 * starts ProxyActivity; that routes to the subject, goods or route screen while the app runs, and with the app
 * closed starts the app, whose main screen then opens the link.
 */
@RunWith(RobolectricTestRunner::class)
class DeepLinkJobTest {

    @Before
    fun setUp() {
        TestBackend.server
        PreferenceHelper.getPreferences()?.edit()?.clear()?.commit()
        getApplicationViewModelStore().clear()
        ActivityStack.activityStack.clear() // earlier tests' screens are never destroyed
    }


    private fun link(query: String) = Uri.parse("app://subject/mix?$query")

    /** The app is running: its main screen is open (what it started itself, e.g. the location permission, is set aside). */
    private fun running() = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        .also { shadowOf(Looper.getMainLooper()).idle(); shadowOf(it).clearNextStartedActivities() }

    /**
     * Opens [uri] as a browser does (a VIEW intent carrying the browser's id) through the activity the manifest
     * routes it to; that handler starts ProxyActivity, and this returns what ProxyActivity started.
     */
    private fun open(uri: Uri): Intent = started(uri)!!

    /** As [open], but null when ProxyActivity started nothing. */
    @Suppress("UNCHECKED_CAST")
    private fun started(uri: Uri): Intent? {
        val view = Intent(Intent.ACTION_VIEW, uri).addCategory(Intent.CATEGORY_BROWSABLE)
            .putExtra(Browser.EXTRA_APPLICATION_ID, "com.android.chrome")
        val app = RuntimeEnvironment.getApplication()
        val route = app.packageManager.resolveActivity(view, 0)!!.activityInfo
        val handler = Robolectric.buildActivity(Class.forName(route.name) as Class<Activity>,
            Intent(view).setClassName(app, route.name)).setup().get()
        assertTrue(handler.isFinishing)
        val toProxy = shadowOf(handler).nextStartedActivity
        assertEquals(ProxyActivity::class.java.name, toProxy.component!!.className)
        val proxy = Robolectric.buildActivity(ProxyActivity::class.java, toProxy).setup().get()
        assertTrue(proxy.isFinishing)
        return shadowOf(proxy).nextStartedActivity.also { assertNull(shadowOf(proxy).nextStartedActivity) }
    }

    @After
    fun quiet() = TestBackend.quiet()

    @Test
    fun aSubjectLinkWhileTheAppRunsOpensThePlayerOnThatVideo() {
        running()
        val next = open(link("businessType=60&mediaType=10&businessId=2"))
        assertEquals(VideoSubjectActivity::class.java.name, next.component!!.className)
        val screen = Robolectric.buildActivity(VideoSubjectActivity::class.java, next).setup().get()
        val page = screen.supportFragmentManager.fragments.filterIsInstance<VideoPlayerFragment>().single()
        waitUntil("the video") { page.binding.youVideoList.adapter.data.isNotEmpty() }
        assertEquals(listOf(2), page.binding.youVideoList.adapter.data.map { it.id })
        assertNull(app.deepLinkEntity)
    }

    @Test
    fun imageTextGoodsAndRouteLinksOpenTheirScreens() {
        running()
        val image = open(link("businessType=60&mediaType=20&businessId=1"))
        assertEquals(LocalImageActivity::class.java.name, image.component!!.className)
        assertEquals(1, image.getIntExtra("subjectId", 0))
        val route = open(link("businessType=70&businessId=1&data=2026-12-20"))
        assertEquals(RuralTravelDetailsActivity::class.java.name, route.component!!.className)
        assertEquals(1, route.getIntExtra("id", 0))
        assertEquals("2026-12-20", route.getStringExtra("travelDate"))
        val goods = open(link("businessType=71&businessId=3"))
        assertEquals(GoodsDetailsActivity::class.java.name, goods.component!!.className)
        assertEquals(3, goods.getIntExtra("goodsDetailsId", 0))
    }

    @Test
    fun aGoodsLinkWhoseIdIsNotANumberIsIgnored() {
        running()
        assertNull(started(link("businessType=71&businessId=abc")))
    }

    @Test
    fun aLinkWithTheAppClosedStartsTheAppAndTheMainScreenOpensIt() {
        val subject = link("businessType=60&mediaType=10&businessId=2")
        val next = open(subject)
        assertEquals(LauncherActivity::class.java.name, next.component!!.className)
        assertEquals(subject, app.deepLinkEntity!!.uri)
        // The launcher opens the main screen, which routes the kept link.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The main screen may first ask for the location permission.
        val opened = generateSequence { shadowOf(main).nextStartedActivity }
            .first { it.component?.className == VideoSubjectActivity::class.java.name }
        assertEquals(2, opened.getIntExtra("subjectId", 0))
        assertNull(app.deepLinkEntity)
    }
}
