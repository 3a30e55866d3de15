/*
 * Drives the anthology screens end to end under Robolectric against TestBackend, and checks each
 * outcome through the backend's API as well as the UI. Each test starts from fresh(), signs in,
 * seeds data by direct API calls and builds activities with Robolectric. Taps go through tap(),
 * which clears the debounce window, and waitUntil polls for asynchronous answers. Screens opened
 * by another screen are built from shadowOf(previous).nextStartedActivity, so the Intent under
 * test is the one the app produced. The laidOut and row helpers force a layout pass, so
 * RecyclerView rows exist before they are tapped.
 */
package com.media.hvfp.mall.me.activity

import mallserver.TestBackend.waitUntil
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.media.hvfp.mall.entity.LocalMultiMediaEntity
import com.media.hvfp.mall.entity.OSSConfigEntity
import com.media.hvfp.mall.player.VideoEpisodeActivity
import com.media.mall.R
import com.media.hvfp.mall.widget.dialog.SubjectDetailsMoreDialog
import com.media.hvfp.mall.widget.oss.OSSHelper
import mallserver.TestBackend
import mallserver.TestBackend.api
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/** Anthologies (合集) — create with an uploaded cover, add my subjects, remove one, rename, collect another's. */
@RunWith(RobolectricTestRunner::class)
class AnthologyJobTest {

    /**
     * A getter, so each read goes to TestBackend.server as it is at that moment rather than
     * holding the value from construction.
     */
    private val server get() = TestBackend.server
    /**
     * Plain HTTP client, used only to fetch the uploaded cover URL and prove the file is served.
     */
    private val http = OkHttpClient()

    @Before
    fun setUp() {
        // Resets backend state before each test, so data left by earlier tests can't upset
        // single() or isEmpty checks on member lists.
        TestBackend.fresh()
    }


    /** Taps past the debounce window of the previous tap, as a finger would (fails on a hidden or 0-sized view). */
    private fun tap(v: View) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); TestBackend.tap(v) }

    /**
     * Creates a subject for the signed-in member whose one media URL points at a seeded file named
     * after the title, and returns the new id from the answer's data field.
     */
    private fun newSubject(title: String) = api("cms/subject/create",
        """{"subjectType":10,"title":"$title","subjectMediaList":[{"mediaUrl":"${server.baseUrl()}files/seed/$title.png"}]}""")["data"].asInt

    /**
     * Episode ids from the first page of ten. toSet keeps the backend's order, so it can serve
     * both for set equality and, through toList, for an ordered comparison.
     */
    private fun episodes(id: Int) = api("cms/subject/collection/page?collectionId=$id&pageNo=1&pageSize=10")["data"]
        .asJsonObject["list"].asJsonArray.map { it.asJsonObject["id"].asInt }.toSet()

    /** [rv] laid out now, so its rows show the adapter's current data (a frame may not have run since it changed). */
    private fun laidOut(rv: RecyclerView): RecyclerView = rv.apply {
        // Runs pending main-looper work first, so adapter updates the screen posted are applied
        // before the pass.
        shadowOf(Looper.getMainLooper()).idle()
        // Fixed 1080 by 4000 bounds, tall enough for the few rows these tests need bound at once.
        // Without a measure and layout, no view holders exist and findViewHolderForAdapterPosition
        // returns null.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
    }

    /**
     * Row view at adapter position i after a fresh layout. The !! fails the test at once if that
     * row isn't bound.
     */
    private fun row(rv: RecyclerView, i: Int) = laidOut(rv).findViewHolderForAdapterPosition(i)!!.itemView

    /** What the cover picker hands over after the user picks an image: the VM uploads it to OSS. */
    private fun pickCover(activity: CreateAnthologyActivity): String {
        val png = File.createTempFile("cover", ".png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // Describes the temp file to the view model as a 10 by 10 image/png, the form a picker
        // result takes.
        val media = LocalMultiMediaEntity(png.path, 10, 10, "image/png", png.name)
        activity.viewModel.uploadImage(media)
        // The VM sets mediaPath before it hands the entity to the screen, so wait for the screen to hold it.
        waitUntil("cover upload") { CreateAnthologyActivity::class.java.getDeclaredField("selectedMedia").apply { isAccessible = true }.get(activity) === media }
        // Drains the main-looper work the screen queued after it received the entity.
        shadowOf(Looper.getMainLooper()).idle()
        // URL the view model filled in after the upload; callers compare it with what the backend
        // stored.
        return media.mediaPath
    }

    /**
     * Runs after every test, whether it passes or fails.
     */
    @After
    fun quiet() = TestBackend.quiet()

    /**
     * One member's whole flow: create with a cover, add two subjects from the details screen,
     * remove one in edit mode, play the rest, then rename with a new cover.
     */
    @Test
    fun createAddRemoveAndRename() {
        TestBackend.signIn("13910000001")
        val first = newSubject("一集")
        val second = newSubject("二集")
        // MainActivity sets OSS up at start from the backend's config.
        OSSHelper.initOSS(Gson().fromJson(api("infra/file-config/get-oss-config")["data"], OSSConfigEntity::class.java))

        // setup() takes the activity through create, start and resume, so the binding and view
        // model exist before text is set.
        val create = Robolectric.buildActivity(CreateAnthologyActivity::class.java).setup().get()
        create.binding.editAnthologyTitle.setText("乡村合集")
        create.binding.detailsInput.setText("四季风光")
        val cover = pickCover(create)
        tap(create.binding.saveButton)
        // Finishing is the screen's only sign of a successful save; the backend is checked
        // directly next.
        waitUntil("created") { create.isFinishing }
        // single() fails unless exactly one anthology exists for this member, which fresh() makes
        // true apart from this create.
        val made = api("cms/collection/my/page?pageNo=1&pageSize=10")["data"].asJsonObject["list"].asJsonArray.single().asJsonObject
        assertEquals("乡村合集", made["title"].asString)
        assertEquals(cover, made["collectionMedia"].asJsonObject["mediaUrl"].asString)
        // A 200 on the stored cover URL proves the upload reached the backend and is served, not
        // only recorded.
        assertEquals(200, http.newCall(Request.Builder().url(cover).build()).execute().use { it.code })
        val id = made["id"].asInt

        // Details → add: both of my subjects not yet in an anthology go in.
        val details = Robolectric.buildActivity(AnthologyDetailsActivity::class.java,
            Intent().putExtra("id", id).putExtra("type", 1)).setup().get()
        // Waits for the loaded title, because setup returns before the details request answers.
        waitUntil("details") { details.binding.tvAnthologyName.text == "乡村合集" }
        tap(details.binding.tvAddAnthology)
        // Built from the Intent the details screen really started, so the extras it passes are
        // under test too.
        val add = Robolectric.buildActivity(AddAnthologyActivity::class.java, shadowOf(details).nextStartedActivity).setup().get()
        // Position 1 being bound means both subjects have arrived and are laid out.
        waitUntil("my subjects") { laidOut(add.binding.rvSubject).findViewHolderForAdapterPosition(1) != null }
        tap(row(add.binding.rvSubject, 0))
        tap(row(add.binding.rvSubject, 1))
        tap(add.binding.tvAddAnthology)
        waitUntil("added") { add.isFinishing }
        // Compared as sets, so the page order doesn't matter here.
        assertEquals(setOf(first, second), episodes(id))
        // The details screen underneath reloads on the add's refresh event, without reopening.
        waitUntil("details reloaded") { (details.binding.rvEpisode.adapter as BaseQuickAdapter<*, *>).data.size == 2 }
        waitUntil("episode count") { details.binding.tvAnthologyInfo.text.endsWith("发布至第2集") }

        // Edit mode: select one episode and remove it.
        val again = Robolectric.buildActivity(AnthologyDetailsActivity::class.java,
            Intent().putExtra("id", id).putExtra("type", 1)).setup().get()
        waitUntil("episodes") { laidOut(again.binding.rvEpisode).findViewHolderForAdapterPosition(1) != null }
        assertFalse(again.binding.tvDeleteAnthology.isShown) // the remove bar is for edit mode only
        // The first tap enters edit mode, so the row tap that follows selects the episode instead
        // of playing it.
        tap(again.binding.tvModify)
        tap(row(again.binding.rvEpisode, 0))
        tap(again.binding.tvDeleteAnthology)
        // Polls the backend until the removal lands, dropping the count from two to one.
        waitUntil("removed") { episodes(id).size == 1 }

        // Play: leaving edit mode, a tap on an episode opens the episode player on this anthology.
        waitUntil("list reloaded") { (again.binding.rvEpisode.adapter as BaseQuickAdapter<*, *>).data.size == 1 }
        // A second tap on tvModify leaves edit mode, so the next row tap opens the player.
        tap(again.binding.tvModify)
        tap(row(again.binding.rvEpisode, 0))
        val player = Robolectric.buildActivity(VideoEpisodeActivity::class.java, shadowOf(again).nextStartedActivity).setup().get()
        // Checks that the player holds the episodes in the backend's order, not only the same ids.
        waitUntil("episodes playing") { player.binding.videoEpisodeList.adapter.data.map { it.id } == episodes(id).toList() }

        // Rename: the edit screen loads the anthology, takes a new name and cover.
        val edit = Robolectric.buildActivity(CreateAnthologyActivity::class.java, Intent().putExtra("id", id)).setup().get()
        waitUntil("loaded") { edit.binding.editAnthologyTitle.text.toString() == "乡村合集" }
        edit.binding.editAnthologyTitle.setText("山野合集")
        // The new cover's URL isn't asserted; only the title is checked below.
        pickCover(edit)
        tap(edit.binding.saveButton)
        waitUntil("renamed") { edit.isFinishing }
        assertEquals("山野合集", api("cms/collection/get?id=$id")["data"].asJsonObject["title"].asString)
    }

    /**
     * The anthology is seeded by API with a known cover URL, so the save must carry over the
     * existing cover when none is picked.
     */
    @Test
    fun renamingWithoutANewCoverKeepsTheCover() {
        TestBackend.signIn("13910000005")
        val cover = "${server.baseUrl()}files/seed/cover.png"
        val id = api("cms/collection/create", """{"title":"旧名","details":"d","collectionMedia":{"mediaUrl":"$cover","mediaType":"image/png","mediaTitle":"cover.png"}}""")["data"].asInt
        val edit = Robolectric.buildActivity(CreateAnthologyActivity::class.java, Intent().putExtra("id", id)).setup().get()
        waitUntil("loaded") { edit.binding.editAnthologyTitle.text.toString() == "旧名" }
        edit.binding.editAnthologyTitle.setText("新名")
        tap(edit.binding.saveButton)
        waitUntil("renamed") { edit.isFinishing }
        val saved = api("cms/collection/get?id=$id")["data"].asJsonObject
        assertEquals("新名", saved["title"].asString)
        // The cover URL must survive a save that only changes the title.
        assertEquals(cover, saved["collectionMedia"].asJsonObject["mediaUrl"].asString)
    }

    /**
     * An anthology made by one member and opened by another: the add and edit controls are hidden,
     * and collecting it creates a stamp record.
     */
    @Test
    fun anotherMembersAnthologyCanBeCollectedButNotEdited() {
        TestBackend.signIn("13910000002")
        val id = api("cms/collection/create", """{"title":"别人的合集","details":"d"}""")["data"].asInt
        // Signing in again switches the session, so all steps after this act as the second member.
        TestBackend.signIn("13910000003")
        val details = Robolectric.buildActivity(AnthologyDetailsActivity::class.java,
            Intent().putExtra("id", id).putExtra("type", 2)).setup().get()
        waitUntil("details") { details.binding.tvAnthologyName.text == "别人的合集" }
        // GONE, not just disabled or invisible.
        assertEquals(View.GONE, details.binding.tvAddAnthology.visibility)
        assertEquals(View.GONE, details.binding.tvModify.visibility)
        tap(details.binding.llCollection)
        // The label flips only after the collect request answers.
        waitUntil("collected") { details.binding.tvCollection.text == "已收藏" }
        val collected = api("cms/stamp-record/collection/my-page?pageNo=1&pageSize=10")["data"].asJsonObject["list"].asJsonArray
        // The collected list must hold exactly this anthology.
        assertEquals(id, collected.single().asJsonObject["collection"].asJsonObject["id"].asInt)
    }

    /**
     * With no title, a save tap must leave the screen open and create nothing.
     */
    @Test
    fun anEmptyTitleCreatesNothing() {
        TestBackend.signIn("13910000004")
        val create = Robolectric.buildActivity(CreateAnthologyActivity::class.java).setup().get()
        create.binding.detailsInput.setText("简介")
        tap(create.binding.saveButton)
        // No wait here; the check only needs the screen not to have finished after the tap.
        assertFalse(create.isFinishing)
        // The backend list stays empty, so no create request went through.
        assertTrue(api("cms/collection/my/page?pageNo=1&pageSize=10")["data"].asJsonObject["list"].asJsonArray.isEmpty)
    }

    /**
     * An episode is created inside another member's anthology; the viewer opens it in the player
     * and uses the share sheet, first for 不感兴趣 and then to report.
     */
    @Test
    fun anEpisodeIsReportedFromItsDetailsDialog() {
        TestBackend.signIn("13910000005")
        val id = api("cms/collection/create", """{"title":"村晚合集","details":"d"}""")["data"].asInt
        // collectionId puts the subject straight into the anthology.
        val episode = api("cms/subject/create", """{"subjectType":10,"title":"村晚","collectionId":$id,"subjectMediaList":[{"mediaUrl":"${server.baseUrl()}files/seed/村晚.png"}]}""")["data"].asInt
        TestBackend.signIn("13910000006")
        val details = Robolectric.buildActivity(AnthologyDetailsActivity::class.java,
            Intent().putExtra("id", id).putExtra("type", 2)).setup().get()
        waitUntil("episodes") { laidOut(details.binding.rvEpisode).findViewHolderForAdapterPosition(0) != null }
        tap(row(details.binding.rvEpisode, 0))
        val player = Robolectric.buildActivity(VideoEpisodeActivity::class.java, shadowOf(details).nextStartedActivity).setup().get()
        waitUntil("episode playing") { player.binding.videoEpisodeList.adapter.data.map { it.id } == listOf(episode) }
        // share icon → the details sheet: another member's episode offers no 编辑, and 不感兴趣 opens no editor
        val share = row(player.binding.videoEpisodeList.episodeRecyclerView, 0).findViewById<View>(R.id.iv_video_share)!!
        tap(share)
        // getLatestDialog returns the most recently shown dialog, cast here to the details sheet.
        val sheet = ShadowDialog.getLatestDialog() as SubjectDetailsMoreDialog
        assertFalse(sheet.findViewById<View>(R.id.ll_modify)!!.isShown)
        tap(sheet.findViewById<View>(R.id.ll_not_like)!!)
        assertEquals(null, shadowOf(player).nextStartedActivity)
        // again → its 举报 row → a reason
        tap(share)
        // Reuses the sheet found earlier, so this step relies on the second share tap showing that
        // same dialog instance again.
        tap(sheet.findViewById<View>(R.id.ll_report)!!)
        // A lambda, so each call looks the fragment up afresh; it may not be added yet when first
        // read.
        val reportList = { player.supportFragmentManager.findFragmentByTag("video_reportDialog") as DialogFragment? }
        waitUntil("report reasons") { reportList()?.isAdded == true }
        val reasons = reportList()!!.requireView().findViewById<RecyclerView>(R.id.rv_report)!!
        // measure(0, 0) is UNSPECIFIED in both directions; the fixed layout that follows is what
        // makes rows exist to tap.
        reasons.measure(0, 0); reasons.layout(0, 0, 1000, 2000)
        // Picks the second reason row.
        tap(reasons.findViewHolderForAdapterPosition(1)!!.itemView)
        // Reads the server's stored report records through its private all("cms.report") method,
        // by reflection.
        @Suppress("UNCHECKED_CAST")
        val reports = { server.javaClass.getDeclaredMethod("all", String::class.java).apply { isAccessible = true }
            .invoke(server, "cms.report") as Collection<JsonObject> }
        // Matches business type, business id and type code exactly as written; the business id
        // must be the episode's.
        waitUntil("episode reported") { reports().any { it["businessType"].asInt == 20 && it["businessId"].asInt == episode && it["typeCode"].asString == "2" } }
    }
}
