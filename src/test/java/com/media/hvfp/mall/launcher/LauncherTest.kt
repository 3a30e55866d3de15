package com.media.hvfp.mall.launcher

import android.content.Intent
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import app.storage.PreferenceHelper
import app.storage.PreferenceUtils
import com.media.hvfp.mall.app.AppViewModel
import com.media.hvfp.mall.login.UserLoginActivity
import com.media.mall.MainActivity
import com.media.mall.MallApp
import mallserver.TestBackend
import mallserver.TestBackend.tap
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.almenex.hvfp.base.ext.getApplicationViewModelStore
import org.almenex.network.base.widget.UiState
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * The start through LauncherActivity with the real MallApp and its Dagger graph, against the
 * mall backend replacement; and the launcher's rules (refusal, code 400).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MallApp::class)
class LauncherTest {

    private val server get() = TestBackend.server

    @Before
    fun setUp() {
        // RetrofitManager takes the backend's URL when it is first made, which may be in this test.
        server
        // The preference store is held statically across tests; each test starts from none.
        PreferenceHelper.getPreferences()?.edit()?.clear()?.commit()
        // Both outlive one test's application: the app-wide ViewModelStore and MallApp's run-once flag.
        getApplicationViewModelStore().clear()
        org.almenex.hvfp.base.ext.AppInfoUtils.setSavedValue(0)
    }

    private fun launch(): LauncherActivity = Robolectric.buildActivity(
        LauncherActivity::class.java,
        Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
    ).setup().get()

    /** Runs the main looper past the click throttle's window. */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    private fun nextScreen(launcher: LauncherActivity): Intent? {
        // The user-info call runs on an IO thread; its answer comes back through the main looper.
        repeat(200) {
            shadowOf(launcher).peekNextStartedActivity()?.let { return it }
            idle()
            Thread.sleep(20)
        }
        return null
    }

    private fun appViewModel(launcher: LauncherActivity) =
        ViewModelProvider(getApplicationViewModelStore(), launcher.defaultViewModelProviderFactory)[AppViewModel::class.java]

    /** Logs in at the backend with an SMS code, as the login screen does, and stores the session. */
    private fun login(phone: String) {
        val base = System.getProperty("mall.baseUrl")
        fun post(path: String, json: String): JSONObject {
            val request = Request.Builder().url(base + "app-api/" + path)
                .post(json.toRequestBody("application/json".toMediaType())).build()
            return OkHttpClient().newCall(request).execute().use { JSONObject(it.body!!.string()) }
        }
        post("member/auth/send-sms-code", """{"mobile":"$phone","scene":1}""")
        val code = server.lastSmsCode(phone)
        val data = post("member/auth/sms-login", """{"mobile":"$phone","code":"$code"}""").getJSONObject("data")
        PreferenceUtils.put("accessToken", data.getString("accessToken"))
        PreferenceUtils.put("refreshToken", data.getString("refreshToken"))
        PreferenceUtils.put("userId", data.getInt("userId"))
    }

    @After
    fun quiet() = TestBackend.quiet()

    @Test
    fun firstLaunchConsentThenMainWithTabs() {
        val launcher = launch()
        val consent = launcher.supportFragmentManager.fragments.filterIsInstance<FirstLauncherDialog>().single()
        idle()
        tap(consent.getBinding().btnEnter)
        idle()

        assertEquals(1, PreferenceUtils.getInt("app_first_launcher", 0))
        val next = shadowOf(launcher).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertTrue(launcher.isFinishing)

        // The main screen, injected by the same graph, shows its bottom tabs.
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        idle()
        val tabs = main.binding.homeTab.binding
        assertTrue(tabs.firstButton.isShown && tabs.secondButton.isShown && tabs.fourthButton.isShown && tabs.fifthButton.isShown)

        // A guest pressing the me tab is sent to login and stays on the home tab.
        tabs.fifthButton.isPressed = true
        tabs.fifthButton.performClick()
        idle()
        assertEquals(UserLoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        assertTrue(tabs.firstButton.isChecked)
    }

    @Test
    fun storedTokenLoadsTheUserThenMain() {
        PreferenceUtils.put("app_first_launcher", 1)
        login("13800000021")
        val launcher = launch()

        val next = nextScreen(launcher)
        assertEquals(MainActivity::class.java.name, next!!.component!!.className)
        assertEquals("13800000021", appViewModel(launcher).userInfoFlow.replayCache.single().mobile)
    }

    @Test
    fun refusingTwiceFinishesWithoutConsent() {
        val launcher = launch()
        idle()
        launcher.supportFragmentManager.fragments.filterIsInstance<FirstLauncherDialog>().single()
            .getBinding().btnExit.let { tap(it) }
        idle()
        val confirm = launcher.supportFragmentManager.fragments.filterIsInstance<ConfirmDialog>().single()
        tap(confirm.binding.btnExit)
        idle()

        assertTrue(launcher.isFinishing)
        assertEquals(0, PreferenceUtils.getInt("app_first_launcher", 0))
        assertNull(shadowOf(launcher).nextStartedActivity)
    }

    @Test
    fun code400ClearsTheSessionThenMain() {
        PreferenceUtils.put("accessToken", "stale-token")
        PreferenceUtils.put("nickname", "someone")
        // First launch: the consent dialog is up, so no user-info call is on its way.
        val launcher = launch()
        appViewModel(launcher).resultState.value = UiState.Error(400, "session invalid")
        idle()

        assertEquals("", PreferenceUtils.getString("accessToken", "x"))
        assertEquals("", PreferenceUtils.getString("nickname", "x"))
        assertEquals(MainActivity::class.java.name, shadowOf(launcher).nextStartedActivity.component!!.className)
    }
}
