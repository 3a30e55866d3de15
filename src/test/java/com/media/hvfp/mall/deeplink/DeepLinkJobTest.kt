package com.media.hvfp.mall.deeplink

import mallserver.TestBackend.waitUntil
import com.media.hvfp.mall.app.ActivityStack
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.Browser
import app.storage2.PreferenceHelper
import com.media.hvfp.mall.entity.DeepLinkEntity
import com.media.hvfp.mall.ext.app
import com.media.hvfp.mall.local.activity.LocalImageActivity
import com.media.hvfp.mall.player.VideoPlayerFragment
import com.media.hvfp.mall.player.VideoSubjectActivity
import com.media.hvfp.mall.store.activity.GoodsDetailsActivity
import com.media.hvfp.mall.travel.RuralTravelDetailsActivity
import com.media.mall.MainActivity
import mallserver.TestBackend
import org.almenex.hvfp.base.ext.getApplicationViewModelStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J27: an app://subject/mix link opens ProxyActivity, which routes to the subject, goods or route screen. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkJobTest {

    @Before
    fun setUp() {
        TestBackend.server
        PreferenceHelper.getPreferences()?.edit()?.clear()?.commit()
        getApplicationViewModelStore().clear()
    }


    private fun link(query: String) = Uri.parse("app://subject/mix?$query")

    /** Opens [uri] as a browser does (a VIEW intent carrying the browser's id) and returns what ProxyActivity started. */
    private fun open(uri: Uri): Intent {
        ActivityStack.activityStack.clear() // the app was not running: earlier screens here are never destroyed
        val proxy = Robolectric.buildActivity(ProxyActivity::class.java,
            Intent(Intent.ACTION_VIEW, uri).putExtra(Browser.EXTRA_APPLICATION_ID, "com.android.chrome")).setup().get()
        assertTrue(proxy.isFinishing)
        return shadowOf(proxy).nextStartedActivity
    }

    @Test
    fun aSubjectLinkOpensThePlayerOnThatVideo() {
        val next = open(link("businessType=60&mediaType=10&businessId=2"))
        assertEquals(VideoSubjectActivity::class.java.name, next.component!!.className)
        val screen = Robolectric.buildActivity(VideoSubjectActivity::class.java, next).setup().get()
        val page = screen.supportFragmentManager.fragments.filterIsInstance<VideoPlayerFragment>().single()
        waitUntil("the video") { page.binding.youVideoList.adapter.data.isNotEmpty() }
        assertEquals(listOf(2), page.binding.youVideoList.adapter.data.map { it.id })
    }

    @Test
    fun imageTextGoodsAndRouteLinksOpenTheirScreens() {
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
    fun aLinkKeptFromBeforeTheStartIsReplayedByTheMainScreen() {
        app.postDeepLink(DeepLinkEntity(link("businessType=60&mediaType=10&businessId=2"), "Deeplink"))
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The main screen may first ask for the location permission.
        val next = generateSequence { shadowOf(main).nextStartedActivity }
            .first { it.component?.className == VideoSubjectActivity::class.java.name }
        assertEquals(2, next.getIntExtra("subjectId", 0))
        assertNull(app.deepLinkEntity)
    }
}
