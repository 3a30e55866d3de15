/*
 * Covers the video post flow: from MainActivity's send button through SendVideoSubjectActivity,
 * where a video is picked and its cover frame taken, to UploadVideoService, which uploads in the
 * background and creates the post. postVideo() drives the post screen up to send and expects it to
 * close at once, before any upload. MainActivity then shows a progress strip and starts the
 * service, which each test builds by hand from the recorded intent. Results are checked on the
 * backend through mySubjects() and by downloading the stored video and cover through bytesAt().
 */
package com.media.hvfp.mall.home.activity

import mallserver.TestBackend.tap
import mallserver.TestBackend.waitUntil
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.view.View
import app.storage.PreferenceHelper
import com.google.gson.JsonObject
import com.luck.picture.lib.entity.LocalMedia
import com.media.hvfp.mall.ext.getApp
import com.media.hvfp.mall.service.UploadVideoService
import com.media.hvfp.mall.widget.dialog.SelectSubjectTypeDialog
import com.media.hvfp.mall.widget.oss.OSSHelper
import com.media.mall.MainActivity
import java.io.File
import mallserver.TestBackend
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource
import picker.PictureHelper

/** Post a video subject from "+": pick a video, cover frame, compress + upload in the background, then edit it. */
@RunWith(RobolectricTestRunner::class)
class SendVideoSubjectJobTest {

    private val server get() = TestBackend.server
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * One client shared by every download in a test.
     */
    private val http = OkHttpClient()


    private fun mySubjects(): List<JsonObject> =
        TestBackend.api("cms/subject/my/page?pageNo=1&pageSize=10")["data"].asJsonObject["list"].asJsonArray.map { it.asJsonObject }

    /**
     * Fails with a null body or on a network error; otherwise returns the whole body.
     */
    private fun bytesAt(url: String) = http.newCall(Request.Builder().url(url).build()).execute().body!!.bytes()

    /** A 5 s clip in the phone's gallery, its bytes made from [step]. */
    private fun galleryClip(name: String, step: Int) =
        File(app.cacheDir, name).apply { writeBytes(ByteArray(256) { (it * step).toByte() }) }.also {
            // Duration is in milliseconds, so 5000 is read back as a 5-second mediaDuration.
            ShadowMediaMetadataRetriever.addMetadata(it.path, MediaMetadataRetriever.METADATA_KEY_DURATION, "5000")
            // The frame is registered at time 1,000,000, in the microseconds getFrameAtTime uses,
            // for the cover frame.
            ShadowMediaMetadataRetriever.addFrame(DataSource.toDataSource(it.path), 1_000_000L, Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888))
        }

    /** From the main screen's send button: pick [clip], write [text], send; the post screen closes. */
    private fun postVideo(main: MainActivity, clip: File, text: String) {
        tap(main.binding.aivSend)
        tap((ShadowDialog.getLatestDialog() as SelectSubjectTypeDialog).binding.llSendVideo)
        val send = Robolectric.buildActivity(SendVideoSubjectActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // The cover area opens the picker, whose result is then delivered.
        tap(send.binding.rlCover)
        PictureHelper.deliverResult(arrayListOf(LocalMedia().apply {
            path = clip.path; realPath = clip.path; fileName = clip.name; mimeType = "video/mp4"; width = 720; height = 1280
        }))
        waitUntil("cover frame") { send.coverExtracted }
        send.binding.etDynamicContentText.setText(text)
        tap(send.binding.tvSendSubject)
        // Checked right after the tap, with no wait: the screen closes before any upload, which is
        // left to the service.
        assertTrue(send.isFinishing)
    }

    @After
    fun quiet() = TestBackend.quiet()

    @Test
    fun postAVideoUploadedInTheBackgroundThenEditIt() {
        PreferenceHelper.getPreferences()?.edit()?.clear()?.commit()
        // Read only for its side effect on TestBackend, after preferences are cleared.
        server
        getApp().userInfoFlow.value = TestBackend.signIn("13970000011") // the session the launcher restores
        val clip = galleryClip("clip.mp4", 7)

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil("oss config") { OSSHelper.ossManager != null }
        postVideo(main, clip, "村里的晚霞")

        // MainActivity shows the progress strip and hands the files to UploadVideoService
        assertEquals(View.VISIBLE, main.binding.flVideoUpload.visibility)
        // Robolectric records started services instead of running them; the intent is taken here
        // and run by hand.
        val job = shadowOf(main).nextStartedService
        assertEquals(UploadVideoService::class.java.name, job.component?.className)
        // Flags 0 and start id 1, as the first start of the service.
        Robolectric.buildService(UploadVideoService::class.java, job).create().startCommand(0, 1)
        // The strip hides again when the service reports the upload done.
        waitUntil("upload done") { main.binding.flVideoUpload.visibility == View.GONE }
        waitUntil("posted") { mySubjects().isNotEmpty() }

        val posted = mySubjects().single()
        assertEquals(10, posted["subjectType"].asInt)
        assertEquals("村里的晚霞", posted["details"].asString)
        val video = posted["subjectMediaList"].asJsonArray[0].asJsonObject
        assertEquals(5, video["mediaDuration"].asInt)
        assertTrue(clip.readBytes().contentEquals(bytesAt(video["mediaUrl"].asString)))
        val cover = posted["cover"].asJsonObject["mediaUrl"].asString
        // The cover must be a separate non-empty file, not the video's URL.
        assertTrue(cover != video["mediaUrl"].asString && bytesAt(cover).isNotEmpty())

        // edit: the screen loads the post by subject_id and saves new text through subject/update
        val edit = Robolectric.buildActivity(SendVideoSubjectActivity::class.java,
            Intent(app, SendVideoSubjectActivity::class.java).putExtra("subject_id", posted["id"].asInt)).setup().get()
        waitUntil("loaded") { edit.binding.etDynamicContentText.text.toString() == "村里的晚霞" }
        edit.binding.etDynamicContentText.setText("晚霞和炊烟")
        tap(edit.binding.tvSendSubject)
        // Waits on the backend rather than isFinishing, since the edit is confirmed by the saved
        // text.
        waitUntil("saved") { mySubjects().single()["details"].asString == "晚霞和炊烟" }
        val saved = mySubjects().single()
        assertEquals(video["mediaUrl"].asString, saved["subjectMediaList"].asJsonArray[0].asJsonObject["mediaUrl"].asString)
        // Editing text keeps the original video and cover URLs.
        assertEquals(cover, saved["cover"].asJsonObject["mediaUrl"].asString)
    }

    /** A second video posted while the first still uploads waits for it; each post keeps its own video. */
    @Test
    fun aSecondVideoPostedDuringAnUploadKeepsItsOwnVideo() {
        PreferenceHelper.getPreferences()?.edit()?.clear()?.commit()
        server
        getApp().userInfoFlow.value = TestBackend.signIn("13970000013")
        val clips = (1..2).map { n -> galleryClip("clip$n.mp4", 7 + n) }
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = screen.get()
        // try/finally guarantees the main screen is destroyed even when a check fails.
        try {
            waitUntil("oss config") { OSSHelper.ossManager != null }
            postVideo(main, clips[0], "第一条")
            // The first post's service intent is taken before the second post, so each intent is
            // known by order.
            val first = shadowOf(main).nextStartedService
            postVideo(main, clips[1], "第二条")
            // A start reaches the running service until it has stopped itself, as on a phone.
            val service = Robolectric.buildService(UploadVideoService::class.java, first).create().startCommand(0, 1).get()
            var second: Intent? = null
            // nextStartedService consumes the intent, so the first one found is kept in second and
            // not read again.
            waitUntil("second upload started") { (second ?: shadowOf(main).nextStartedService.also { second = it }) != null }
            // A service that stopped itself is gone, so a new instance takes the second intent;
            // otherwise the running one does.
            val next = if (shadowOf(service).isStoppedBySelf) Robolectric.buildService(UploadVideoService::class.java, second).create().get() else service
            // Start id 2 follows the first start.
            next.onStartCommand(second, 0, 2)
            waitUntil("both posted") { mySubjects().size == 2 }
            // Maps each post's text to its video URL; getValue throws if a text is missing.
            val videos = mySubjects().associate { it["details"].asString to it["subjectMediaList"].asJsonArray[0].asJsonObject["mediaUrl"].asString }
            assertTrue(clips[0].readBytes().contentEquals(bytesAt(videos.getValue("第一条"))))
            // Each post must serve its own clip's bytes, not the other's.
            assertTrue(clips[1].readBytes().contentEquals(bytesAt(videos.getValue("第二条"))))
        } finally {
            screen.pause().stop().destroy() // a main screen left running would take the next test's post
        }
    }

    /** Sending text without a picked video is refused with a toast; the screen stays open. */
    @Test
    fun sendWithoutAVideoAsksForOne() {
        PreferenceHelper.getPreferences()?.edit()?.clear()?.commit()
        server
        getApp().userInfoFlow.value = TestBackend.signIn("13970000012")
        // opened without a MainActivity: a main screen left running would take the next test's post
        val send = Robolectric.buildActivity(SendVideoSubjectActivity::class.java).setup().get()
        send.binding.etDynamicContentText.setText("村里的晚霞")
        tap(send.binding.tvSendSubject)
        // Checked right after the tap: the screen stays open.
        assertFalse(send.isFinishing)
        assertEquals("请选择视频!", TestBackend.lastToast())
    }
}
