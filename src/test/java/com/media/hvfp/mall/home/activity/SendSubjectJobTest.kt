/*
 * Covers the image-text post flow from MainActivity's send button: choosing the post type, picking
 * photos, writing text, adding a tag and place, sending, and reopening the post to edit it.
 * openPostScreen() drives the main screen up to the started SendSubjectActivity, which each test
 * then uses and checks through mySubjects() and by downloading uploaded URLs. setUp clears
 * preferences, reaches the server, accepts location privacy and sets the address and place name
 * the location lookup reports. Two tests work on single parts: the view model's batch upload,
 * where ordering and already-online paths are checked, and ImageAdapter's change notifications
 * when the grid fills.
 */
package com.media.hvfp.mall.home.activity

import mallserver.TestBackend.tap
import mallserver.TestBackend.waitUntil
import android.Manifest
import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.lifecycleScope
import app.storage.PreferenceHelper
import com.amap.api.location.AMapLocationClient
import com.google.gson.JsonObject
import com.luck.picture.lib.entity.LocalMedia
import com.media.hvfp.mall.entity.LocalMultiMediaEntity
import org.almenex.hvfp.base.databinding.LayoutCustomToastItemBinding
import com.media.hvfp.mall.ext.getApp
import com.media.hvfp.mall.home.adapter.ImageAdapter
import com.media.mall.R
import com.media.hvfp.mall.widget.dialog.SelectSubjectTypeDialog
import com.media.hvfp.mall.widget.oss.OSSHelper
import com.media.mall.MainActivity
import java.io.File
import mallserver.TestBackend
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import picker.MediaPicker
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/** Post an image-text subject from the "+" button (images, text, tags, place), then edit it. */
@RunWith(RobolectricTestRunner::class)
class SendSubjectJobTest {

    /**
     * Getters, so each read goes back to TestBackend and the Robolectric application.
     */
    private val server get() = TestBackend.server
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Preferences are cleared before the server is read, unlike the video-feed tests, which
        // read it first.
        PreferenceHelper.getPreferences()?.edit()?.clear()?.commit()
        server
        // Consent given at first start and location allowed, as on a phone already set up.
        AMapLocationClient.updatePrivacyShow(app, true, true)
        AMapLocationClient.updatePrivacyAgree(app, true)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // The address is expected inside the posted location and the place name is expected on the
        // post screen.
        System.setProperty("amap.location.address", "桃花村村口")
        System.setProperty("amap.location.poi", "桃花村")
    }

    @After
    fun tearDown() { System.clearProperty("amap.location.address"); System.clearProperty("amap.location.poi") }


    /**
     * Only the signed-in member's first page of ten is read, which is enough for the one or zero
     * posts these tests make.
     */
    private fun mySubjects(): List<JsonObject> =
        TestBackend.api("cms/subject/my/page?pageNo=1&pageSize=10")["data"].asJsonObject["list"].asJsonArray.map { it.asJsonObject }

    /** "+" → image-text, the picker hands back [picked]; returns the post screen it opens. */
    private fun openPostScreen(vararg picked: File): SendSubjectActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The send flow needs the OSS upload config, which arrives asynchronously after
        // MainActivity starts.
        waitUntil("oss config") { OSSHelper.ossManager != null }
        tap(main.binding.aivSend)
        tap((ShadowDialog.getLatestDialog() as SelectSubjectTypeDialog).binding.llImageText)
        // Each file is handed back as a 4 by 3 JPEG regardless of its content.
        MediaPicker.handleResults(ArrayList(picked.map { f ->
            LocalMedia().apply { path = f.path; realPath = f.path; fileName = f.name; mimeType = "image/jpeg"; width = 4; height = 3 }
        }))
        var next: Intent?
        do next = shadowOf(main).nextStartedActivity while (next != null && next.component?.className != SendSubjectActivity::class.java.name)
        return Robolectric.buildActivity(SendSubjectActivity::class.java, next!!).setup().get()
    }

    @After
    fun quiet() = TestBackend.quiet()

    @Test
    fun postWithImagesTagsAndPlaceThenEditIt() {
        getApp().userInfoFlow.value = TestBackend.signIn("13970000001") // the session the launcher restores
        // Sixty-four bytes counting 0 to 63, later compared byte for byte with what the server
        // serves.
        val photo = File(app.cacheDir, "field.jpg").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        val send = openPostScreen(photo)
        send.binding.etDynamicContentText.setText("油菜花开了，欢迎来村里看花")
        // tags: open the hot-tag sheet, create a new tag there and confirm
        tap(send.binding.tvAddLabel)
        // The sheet is created on the tap, so the field is null until then.
        waitUntil("hot tags") { send.hotLabelDialog?.isShowing == true }
        val sheet = send.hotLabelDialog!!
        sheet.binding.etTag.setText("赏花")
        tap(sheet.binding.tvAddCustomTag)
        // The new tag must reach the selected list before Done, otherwise nothing is attached to
        // the post.
        waitUntil("new tag") { sheet.selectAdapter.data.any { it.tagName == "赏花" } }
        tap(sheet.binding.tvDone)
        // place: the POI screen lists the places found around the phone
        tap(send.binding.tvLocation)
        // The place picker is a separate activity started by the post screen; it is built from
        // that intent.
        val poi = Robolectric.buildActivity(LocationPoiActivity::class.java, shadowOf(send).nextStartedActivity).setup().get()
        waitUntil("places") { poi.binding.rvLocation.adapter!!.itemCount > 0 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) // the list lays out its rows
        tap(poi.binding.rvLocation.getChildAt(0))
        waitUntil("place shown") { send.binding.tvLocation.text.toString() == "桃花村" }
        tap(send.binding.tvSendSubject)
        // isFinishing turns true once the send finished and the screen closed.
        waitUntil("posted") { send.isFinishing }

        // single() requires exactly one post by this member.
        val posted = mySubjects().single()
        // The image-text type is read back as 20, where the video test reads 10.
        assertEquals(20, posted["subjectType"].asInt)
        assertEquals("油菜花开了，欢迎来村里看花", posted["details"].asString)
        assertEquals(listOf("赏花"), posted["subjectTagList"].asJsonArray.map { it.asJsonObject["tagName"].asString })
        assertTrue(posted["location"].asString.contains("桃花村村口"))
        val url = posted["subjectMediaList"].asJsonArray[0].asJsonObject["mediaUrl"].asString
        val served = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().body!!.bytes()
        // Downloads the stored media URL and compares it with the local file, so the check covers
        // the upload itself, not only the URL.
        assertTrue("uploaded image served at $url", photo.readBytes().contentEquals(served))

        // edit the own post: the screen loads it by subject_id and saves the new text
        val edit = Robolectric.buildActivity(SendSubjectActivity::class.java,
            Intent(app, SendSubjectActivity::class.java).putExtra("subject_id", posted["id"].asInt)).setup().get()
        waitUntil("loaded") { edit.binding.etDynamicContentText.text.toString() == "油菜花开了，欢迎来村里看花" }
        edit.binding.etDynamicContentText.setText("花期还有一周")
        tap(edit.binding.tvSendSubject)
        waitUntil("saved") { edit.isFinishing }
        val saved = mySubjects().single()
        assertEquals("花期还有一周", saved["details"].asString)
        // The media URL is unchanged after editing, so the stored image was not replaced.
        assertEquals(url, saved["subjectMediaList"].asJsonArray[0].asJsonObject["mediaUrl"].asString)
    }

    @Test
    fun aPhotoThatFailsToUploadDoesNotHoldTheSendBack() {
        getApp().userInfoFlow.value = TestBackend.signIn("13970000003")
        val photo = File(app.cacheDir, "gone.jpg").apply { writeBytes(ByteArray(8)) }
        val send = openPostScreen(photo)
        // Deleted after picking but before sending, so the post screen still lists it.
        photo.delete() // gone from the phone after it was picked, so its upload fails on the client side
        send.binding.etDynamicContentText.setText("油菜花开了")
        tap(send.binding.tvSendSubject)
        // The screen still closes, so a failed photo does not block the send.
        waitUntil("send ended") { send.isFinishing }
    }

    @Test
    fun aBatchUploadHandsBackTheNewPhotosWithTheOnesAlreadyOnline() {
        getApp().userInfoFlow.value = TestBackend.signIn("13970000004")
        val photo = File(app.cacheDir, "barn.jpg").apply { writeBytes(ByteArray(32) { (it * 3).toByte() }) }
        val send = openPostScreen(photo)
        // An address already on the server, which the upload is expected to pass through as it is.
        val online = "${server.baseUrl()}files/seed/field.png"
        var handed: List<LocalMultiMediaEntity>? = null
        // The collector is launched on the main dispatcher; idle() below runs it up to its wait in
        // first(), so it is collecting before the upload starts.
        send.lifecycleScope.launch { handed = send.viewModel.uploadedImages.first() }
        shadowOf(Looper.getMainLooper()).idle()
        // The online entry is first and the local file second, so the order of the result below
        // can be checked.
        send.viewModel.uploadImage(listOf(LocalMultiMediaEntity(online, 4, 3, "image/png"), LocalMultiMediaEntity(photo.path, 4, 3, "image/jpeg")))
        waitUntil("uploaded") { handed != null }
        assertEquals(2, handed!!.size)
        // The online path comes back unchanged in its position.
        assertEquals(online, handed!![0].mediaPath)
        // The local photo's entry now holds the uploaded URL, whose served bytes must equal the
        // file.
        val served = OkHttpClient().newCall(Request.Builder().url(handed!![1].mediaPath).build()).execute().body!!.bytes()
        assertTrue(photo.readBytes().contentEquals(served))
    }

    @Test
    fun photosPickedToFillTheLastSlotsAreAllReportedToTheGrid() {
        val adapter = ImageAdapter(R.layout.layout_image_item)
        // Three photos plus an empty entry, the add slot, giving four rows.
        adapter.setList((1..3).map { LocalMultiMediaEntity("/photo$it.jpg") } + LocalMultiMediaEntity())
        // the rows the grid is told about: three photos and the add slot, then each reported change
        var rows = 4
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { rows += itemCount }
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) { rows -= itemCount }
        })
        // six more fill the grid, so the add slot goes
        adapter.addItem(3, (4..9).map { LocalMultiMediaEntity("/photo$it.jpg") }.toMutableList())
        assertEquals(9, adapter.itemCount)
        assertEquals(adapter.itemCount, rows)
    }

    @Test
    fun withoutTextNothingIsPosted() {
        getApp().userInfoFlow.value = TestBackend.signIn("13970000002")
        val send = openPostScreen(File(app.cacheDir, "a.jpg").apply { writeBytes(ByteArray(8)) })
        tap(send.binding.tvSendSubject)
        // The sleep lets background work post its results before idle() runs them on the main
        // looper.
        Thread.sleep(300); shadowOf(Looper.getMainLooper()).idle()
        assertFalse(send.isFinishing)
        // The toast's custom view is bound through its layout binding to read the message.
        assertEquals("请输入正文内容!", LayoutCustomToastItemBinding.bind(ShadowToast.getLatestToast().view!!).contentText.text.toString())
        // The backend holds no post for this member.
        assertTrue(mySubjects().isEmpty())
    }
}
