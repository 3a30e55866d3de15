/*
 * Checks the topic page opened by LabelSubjectActivity: its header, its hot and latest subject
 * lists against the backend's own orderings, and the take-part button. Each test signs in, may put
 * teenage-mode or video-post flags, builds the activity for topic 1 and taps tvSendSubject after
 * advancing the main looper. Taking part either shows SelectSubjectTypeDialog or, in teenage mode,
 * a toast and no dialog. The last test carries a picked video through the dialog and the picker
 * into SendVideoSubjectActivity and waits for its cover frame. The Robolectric media retriever is
 * given a duration and frame for the clip beforehand.
 */
package com.media.hvfp.mall.home.activity

import mallserver.TestBackend.waitUntil
import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.storage.PreferenceUtils
import com.google.gson.JsonObject
import com.luck.picture.lib.entity.LocalMedia
import com.media.hvfp.mall.home.fragment.LabelSubjectFragment
import com.media.hvfp.mall.widget.dialog.SelectSubjectTypeDialog
import com.media.mall.R
import mallserver.TestBackend
import org.almenex.hvfp.base.ext.getApplicationViewModelStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import picker.PictureHelper
import java.io.File
import java.time.Duration

/** A topic (tag) page with its hot and latest subjects, and taking part in the topic. */
@RunWith(RobolectricTestRunner::class)
class LabelSubjectJobTest {

    @Before
    fun setUp() {
        // Resets the backend at the start of each test; application view models are cleared as
        // well, so no topic data survives between tests.
        TestBackend.fresh()
        getApplicationViewModelStore().clear()
    }


    /**
     * Sends no token, so the lists compared against the screen are the backend's anonymous answer,
     * independent of the member signed in.
     */
    private fun backend(path: String): JsonObject = TestBackend.api(path, token = null)["data"].asJsonObject

    /**
     * Reads only the first page of ten ids in the backend's order; the tests pass 1 for the hot
     * list and 2 for the latest list.
     */
    private fun ids(orderBy: Int) = backend("cms/subject/index/page?orderBy=$orderBy&pageNo=1&pageSize=10")["list"].asJsonArray.map { it.asJsonObject["id"].asInt }

    @After
    fun quiet() = TestBackend.quiet()

    @Test
    fun topicHeaderHotAndLatestSubjectsThenTakePart() {
        TestBackend.signIn("13960000011")
        // A member the backend lets post videos is asked which kind of post to make.
        PreferenceUtils.put("cmsVideo", true)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        val activity = Robolectric.buildActivity(LabelSubjectActivity::class.java, Intent().putExtra("id", 1)).setup().get()
        waitUntil("topic header") { activity.binding.tvLabel.text.isNotEmpty() }
        assertEquals("#秋收", activity.binding.tvLabel.text.toString())
        // Only the label prefix is fixed; the count that follows it is not checked.
        assertTrue(activity.binding.tvHot.text.startsWith("图文/视频 "))

        // Relies on the fragment manager listing the pages in pager order: index 0 hot, index 1
        // latest.
        val pages = activity.supportFragmentManager.fragments.filterIsInstance<LabelSubjectFragment>()
        waitUntil("hot subjects") { pages[0].mAdapter.data.isNotEmpty() }
        // The exact order must match, not only the set of ids.
        assertEquals(ids(1), pages[0].mAdapter.data.map { it.id })
        // The second page is made current before its data is waited on.
        activity.binding.vpSubject.currentItem = 1
        waitUntil("latest subjects") { pages[1].mAdapter.data.isNotEmpty() }
        assertEquals(ids(2), pages[1].mAdapter.data.map { it.id })

        // Advances the paused main looper two seconds so posted and delayed work runs before the
        // tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        TestBackend.tap(activity.binding.tvSendSubject)
        waitUntil("post type dialog") { ShadowDialog.getLatestDialog() is SelectSubjectTypeDialog }
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun teenageModeMayNotTakePart() {
        TestBackend.signIn("13960000012")
        PreferenceUtils.put("app_teenage_mode", 1)
        val activity = Robolectric.buildActivity(LabelSubjectActivity::class.java, Intent().putExtra("id", 1)).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        TestBackend.tap(activity.binding.tvSendSubject)
        // Runs the work the tap posted, so the toast exists before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("您在青少年模式中,无法使用发布功能",
            ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.tv_toast_content)!!.text.toString())
        // getLatestDialog() may be null here; null !is SelectSubjectTypeDialog is true, so the
        // check passes when no dialog was shown.
        assertTrue(ShadowDialog.getLatestDialog() !is SelectSubjectTypeDialog)
    }

    @Test
    fun aVideoPickedToTakePartReachesTheVideoPostScreen() {
        TestBackend.signIn("13960000013")
        PreferenceUtils.put("cmsVideo", true)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        // A 256-byte file holding bytes 0 to 255; the bytes only need to exist, since metadata and
        // frame come from the shadow below.
        val clip = File(RuntimeEnvironment.getApplication().cacheDir, "harvest.mp4").apply { writeBytes(ByteArray(256) { it.toByte() }) }
        // The retriever returns duration in milliseconds, so 5000 means a five-second clip.
        ShadowMediaMetadataRetriever.addMetadata(clip.path, MediaMetadataRetriever.METADATA_KEY_DURATION, "5000")
        // The frame is registered at time 1,000,000, in the microseconds that getFrameAtTime
        // takes.
        ShadowMediaMetadataRetriever.addFrame(DataSource.toDataSource(clip.path), 1_000_000L, Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888))
        val activity = Robolectric.buildActivity(LabelSubjectActivity::class.java, Intent().putExtra("id", 1)).setup().get()
        waitUntil("topic header") { activity.binding.tvLabel.text.isNotEmpty() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        TestBackend.tap(activity.binding.tvSendSubject)
        waitUntil("post type dialog") { ShadowDialog.getLatestDialog() is SelectSubjectTypeDialog }
        TestBackend.tap((ShadowDialog.getLatestDialog() as SelectSubjectTypeDialog).binding.llSendVideo)
        // Hands the picked video to the picker's result callback as if the gallery returned it.
        PictureHelper.deliverResult(arrayListOf(LocalMedia().apply {
            path = clip.path; realPath = clip.path; fileName = clip.name; mimeType = "video/mp4"; width = 720; height = 1280
        }))
        // The started intent is built into SendVideoSubjectActivity, so the post screen gets
        // exactly what the topic page sent.
        val send = Robolectric.buildActivity(SendVideoSubjectActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        // The post screen holds the picked video and takes its cover frame.
        waitUntil("cover frame") { send.coverExtracted }
        // The delete control is visible only once a video is held.
        assertEquals(View.VISIBLE, send.binding.ivDeleteVideo.visibility)
    }
}
