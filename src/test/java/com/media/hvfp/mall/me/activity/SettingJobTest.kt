/*
 * Tests the settings screens: logout, phone change, WeChat bind state, account closing, teenage
 * mode, version check, cache cleaning and personalised recommendation. Most tests sign in through
 * TestBackend, act on the screens with TestBackend.tap, then check the session through the backend
 * using the token stored in PreferenceUtils. The cache tests share settingsWithACachedFile, which
 * writes a 4096-byte file before the screen opens, so its size line is known. When one control is
 * tapped twice in a row, a 550 ms sleep separates the taps.
 */
package com.media.hvfp.mall.me.activity

import mallserver.TestBackend.waitUntil
import org.robolectric.RuntimeEnvironment
import android.os.Bundle
import android.os.Environment
import android.os.Looper
import android.view.View
import app.storage.PreferenceUtils
import com.media.hvfp.mall.ext.app
import com.media.mall.MainActivity
import com.media.mall.R
import com.media.hvfp.mall.widget.dialog.LogOutDialog
import com.media.hvfp.mall.widget.dialog.PersonalRecDialog
import mallserver.TestBackend
import mallserver.TestBackend.tap
import mallserver.TestBackend.lastToast
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.almenex.network.base.widget.UiState
import okhttp3.OkHttpClient
import java.io.File
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/** Settings — log out, change phone, WeChat bind state, close account, teenage mode, version check. */
@RunWith(RobolectricTestRunner::class)
class SettingJobTest {

    /**
     * A getter, so each read sees the current TestBackend.server.
     */
    private val server get() = TestBackend.server

    @Before
    fun setUp() {
        // Resets the backend before each test, so codes and accounts from other tests don't carry
        // over.
        TestBackend.fresh()
    }


    /** The backend's whole answer to [path] with [token] (a GET, or a POST of [body]). */
    private fun call(path: String, token: String?, body: String? = null) = TestBackend.api(path, body, token)

    /**
     * Stored access token, or an empty string once the session is cleared; tests compare it with
     * "" after logout and after closing.
     */
    private fun token() = PreferenceUtils.getString("accessToken", "")

    /** A precondition: 4 KB in the external cache; the common settings open on it and show its size. */
    private fun settingsWithACachedFile(): ActivityController<CommonSettingActivity> {
        // Marks external storage as mounted, so the external cache directory is in use.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        // 4096 bytes, which the screen shows as 4.00KB.
        File(RuntimeEnvironment.getApplication().externalCacheDir, "img.cache").writeBytes(ByteArray(4096))
        val c = Robolectric.buildActivity(CommonSettingActivity::class.java).setup()
        // The size is computed after setup returns, so the test waits for it.
        waitUntil("cache size") { c.get().binding.tvCacheText.text.toString() == "4.00KB" }
        return c
    }

    @After
    fun quiet() = TestBackend.quiet()

    @Test
    fun logoutClearsTheSessionAndGoesHomeAsAGuest() {
        // Reads server only to touch TestBackend.server before signing in; the value is discarded.
        server
        TestBackend.signIn("13920000260")
        // The token is kept before logout, so the backend can be asked afterwards whether it still
        // works.
        val token = token()
        val a = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        tap(a.binding.tvLogOut)
        // Confirms inside the log-out dialog, found by its tag.
        tap((a.supportFragmentManager.findFragmentByTag("logOutDialog") as LogOutDialog).requireView().findViewById<View>(R.id.tv_confirm)!!)
        waitUntil("logout") { a.isFinishing }
        assertEquals("", token())
        assertEquals(MainActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
        // The old token now gets 401, so logout ended the session on the backend too, not only on
        // the device.
        assertEquals(401, call("member/user/get", token)["code"].asInt)
    }

    @Test
    fun changePhoneWithCodesForBothNumbersAndSeeWeChatBindState() {
        server
        app.userInfo = TestBackend.signIn("13920000261") // kept app-wide, as the login screen does
        val a = Robolectric.buildActivity(ChangePhoneActivity::class.java).setup().get()
        a.binding.editPhone.setText("13920000261")
        tap(a.binding.tvGetSmsCode)
        // lastSmsCode gives the code the backend issued for that number, and stays null until the
        // request arrives.
        waitUntil("old phone code") { server.lastSmsCode("13920000261") != null }
        a.binding.editSmsCode.setText(server.lastSmsCode("13920000261"))
        a.binding.editNewPhone.setText("13920000262")
        tap(a.binding.tvNewSmsCode)
        waitUntil("new phone code") { server.lastSmsCode("13920000262") != null }
        a.binding.editNewSmsCode.setText(server.lastSmsCode("13920000262"))
        tap(a.binding.mbtnChangePhone)
        waitUntil("changed") { a.isFinishing }
        // The new number is read back with the token, which is still valid.
        assertEquals("13920000262", call("member/user/get", token())["data"].asJsonObject["mobile"].asString)

        val safe = Robolectric.buildActivity(AccountSafeActivity::class.java).setup().get()
        // With no social binding yet, the WeChat row is hidden.
        waitUntil("not bound") { safe.binding.rlWx.visibility == View.GONE }
        // Binds through the API directly; no screen step does the binding in this test.
        call("member/social-user/bind", token(), """{"type":32,"code":"wx-13920000262"}""")
        val bound = Robolectric.buildActivity(AccountSafeActivity::class.java).setup().get()
        // The row is visible in the layout before the answer comes, so wait for the answer's text.
        waitUntil("bound") { bound.binding.tvBindWx.text.toString() == "已绑定" }
        assertEquals(View.VISIBLE, bound.binding.rlWx.visibility)
    }

    /**
     * Closing needs the notice agreed and then an SMS code; a wrong code must leave the account
     * open.
     */
    @Test
    fun closeAccountAfterTheNoticeAndAnSmsCode() {
        server
        TestBackend.signIn("13920000263")
        val token = token()
        val a = Robolectric.buildActivity(LogOffActivity::class.java).setup().get()
        tap(a.binding.tvConfirm)
        assertEquals("the notice must be agreed first", View.GONE, a.binding.llLogOff.visibility)
        tap(a.binding.checkboxAgreement)
        // Wall-time pause, so the second tap on tvConfirm isn't dropped for coming too soon after
        // the first.
        Thread.sleep(550)
        tap(a.binding.tvConfirm)
        a.binding.edittextPhone.setText("13920000263")
        tap(a.binding.tvGetSmsCode)
        waitUntil("code") { server.lastSmsCode("13920000263") != null }
        // Enters 000000 unless that is the real code, and 111111 in that case, so the code is
        // always wrong.
        a.binding.editSmsCode.setText("000000".takeIf { it != server.lastSmsCode("13920000263") } ?: "111111")
        tap(a.binding.tvLogOff)
        // Gives the request time and drains the main looper before checking that nothing closed.
        Thread.sleep(300); shadowOf(Looper.getMainLooper()).idle()
        // Code 0 means the old token still works, so the account is still open.
        assertEquals("a wrong code closes nothing", 0, call("member/user/get", token)["code"].asInt)
        a.binding.editSmsCode.setText(server.lastSmsCode("13920000263"))
        Thread.sleep(550)
        tap(a.binding.tvLogOff)
        waitUntil("closed") { a.isFinishing }
        assertEquals("", token())
        assertEquals(MainActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
        // Like logout, the old token is rejected with 401 once the account is closed.
        assertEquals(401, call("member/user/get", token)["code"].asInt)
    }

    @Test
    fun teenageModeTurnsOnWithAPasswordAndOffOnlyWithTheSame() {
        server
        // Builds a new screen on each call, so the second attempt starts from the stored mode.
        fun open() = Robolectric.buildActivity(TeenageModeActivity::class.java).setup().get()
        val on = open()
        tap(on.binding.openTeenageModeButton)
        on.binding.editUnderline.setText("1234")
        tap(on.binding.inputPasswordConfirm)
        // A default of 0 means this passes only if 1 was really written, straight after the
        // confirm tap.
        assertEquals(1, PreferenceUtils.getInt("app_teenage_mode", 0))
        val off = open()
        tap(off.binding.openTeenageModeButton)
        // A different password must keep the screen open.
        off.binding.editUnderline.setText("0000")
        tap(off.binding.inputPasswordConfirm)
        assertFalse(off.isFinishing)
        off.binding.editUnderline.setText("1234")
        Thread.sleep(550)
        tap(off.binding.inputPasswordConfirm)
        // A default of 1 means this passes only if 0 was really written.
        assertEquals(0, PreferenceUtils.getInt("app_teenage_mode", 1))
    }

    @Test
    fun aboutUsChecksTheVersionAgainstTheUpdateFile() {
        server
        val a = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()
        tap(a.binding.tvAppUpdate)
        // The toast is the check's only visible result against the served update file.
        waitUntil("version answer") { lastToast() == "已经是最新版本~" }
    }

    /**
     * For an empty body and for the literal null, stores that update file, points the check at it,
     * and expects the tap to end with no crash, toast or dialog.
     */
    @Test
    fun anEmptyOrNullUpdateFileShowsNothingAndDoesNotCrash() {
        val uncaught = mutableListOf<Throwable>()
        // Collects exceptions from this thread instead of letting them end the run, so the
        // assertion below can report them.
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> uncaught += e }
        try {
            for (body in listOf("", "null")) {
                // The update file is served as the stand-in serves any uploaded file.
                val url = server.baseUrl() + "updates/empty-${body.length}.json"
                // A PUT stores the body at that URL on the backend server.
                OkHttpClient().newCall(Request.Builder().url(url).put(body.toRequestBody()).build()).execute().close()
                // Points the version check at the file just stored.
                System.setProperty("mall.updateUrl", url)
                val a = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()
                tap(a.binding.tvAppUpdate)
                // Completed marks the check as finished, so the checks below see its final
                // outcome.
                waitUntil("answer for '$body'") { a.viewModel.resultState.value is UiState.Completed }
                assertEquals(emptyList<Throwable>(), uncaught)
                assertNull(lastToast())
                assertNull(ShadowDialog.getLatestDialog())
            }
        } finally {
            // Restores the handler and the usual update URL even when an assertion fails, so later
            // tests in the same JVM see the normal setup.
            Thread.currentThread().setUncaughtExceptionHandler(null)
            System.setProperty("mall.updateUrl", server.baseUrl() + "updateApp.json")
        }
    }

    @Test
    fun commonSettingsCleanTheCacheAndTurnOffPersonalisedRecommendation() {
        val app = RuntimeEnvironment.getApplication()
        val a = settingsWithACachedFile().get()
        tap(a.binding.tvClearCache)
        // "0K" is how the screen shows an empty cache, a different format from 4.00KB.
        waitUntil("cleaned") { a.binding.tvCacheText.text.toString() == "0K" }
        assertFalse(File(app.externalCacheDir, "img.cache").exists())

        val rec = Robolectric.buildActivity(PersonalizedRecActivity::class.java).setup().get()
        rec.binding.recommendSwitch.isPressed = true // a finger tap: pressed while the click runs
        tap(rec.binding.recommendSwitch)
        rec.binding.recommendSwitch.isPressed = false
        assertEquals("kept on until the dialog is confirmed", 0, PreferenceUtils.getInt("PERSONAL_RECOMMEND"))
        val dlg = rec.supportFragmentManager.findFragmentByTag("personalRecDialog") as PersonalRecDialog
        tap(dlg.getBinding().tvCloseRecommend)
        // The switch turns off only after tvCloseRecommend in the dialog.
        assertFalse(rec.binding.recommendSwitch.isChecked)
        val again = Robolectric.buildActivity(PersonalizedRecActivity::class.java).setup().get()
        assertFalse("the choice is kept", again.binding.recommendSwitch.isChecked)
    }

    @Test
    fun aCacheCleanThatFailsStillClosesItsLoadingDialog() {
        val a = settingsWithACachedFile().get()
        // the storage goes away before the tap, so the clear reports false
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED)
        tap(a.binding.tvClearCache)
        // The loading dialog is present right after the tap, so the clean did start.
        assertNotNull(a.supportFragmentManager.findFragmentByTag("cleanDialog"))
        waitUntil("dialog closed") { a.supportFragmentManager.findFragmentByTag("cleanDialog") == null }
        // The size is unchanged because nothing was removed.
        assertEquals("4.00KB", a.binding.tvCacheText.text.toString())
    }

    @Test
    fun leavingTheScreenDuringACacheCleanDoesNotCrashIt() {
        val c = settingsWithACachedFile()
        val a = c.get()
        tap(a.binding.tvClearCache)
        c.pause().stop().saveInstanceState(Bundle()) // Home pressed while the dialog shows
        // The clean finishes while the activity is stopped with its state saved, and the dialog
        // must still go away.
        waitUntil("cleaned") { a.supportFragmentManager.findFragmentByTag("cleanDialog") == null }
        c.start().resume()
        // After resume, the size line reflects the clean that finished while the activity was
        // stopped.
        assertEquals("0K", a.binding.tvCacheText.text.toString())
    }
}
