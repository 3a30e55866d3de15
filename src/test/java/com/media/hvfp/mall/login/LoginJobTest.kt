/*
 * Logs in on UserLoginActivity against TestBackend, both with phone and SMS code and with WeChat
 * followed by binding a phone. The SMS code is read from the backend's record through lastSmsCode
 * rather than from any message. Success is judged by the activity finishing and by the preferences
 * holding accessToken and mobile. The refusal cases have no event to wait for, so they sleep
 * briefly, drain the main looper, and check that the screen stayed open and no token was stored.
 */
package com.media.hvfp.mall.login

import mallserver.TestBackend.waitUntil
import android.os.Looper
import app.storage.PreferenceHelper
import app.storage.PreferenceUtils
import mallserver.TestBackend
import mallserver.TestBackend.tap
import mallserver.TestBackend.lastToast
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
import com.media.hvfp.mall.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.modelmsg.SendAuth

/** Log in with phone + SMS code from the login screen, through MallApp's graph, the real repo and Retrofit. */
@RunWith(RobolectricTestRunner::class)
class LoginJobTest {

    /**
     * A getter, so every use reads TestBackend.server anew.
     */
    private val server get() = TestBackend.server

    @Before
    fun setUp() {
        TestBackend.fresh()
    }


    /** The login screen with [phone] typed in and an SMS code sent to it. */
    private fun codeSentTo(phone: String): UserLoginActivity {
        server
        val activity = Robolectric.buildActivity(UserLoginActivity::class.java).setup().get()
        activity.binding.edittextPhone.setText(phone)
        tap(activity.binding.tvGetSmsCode)
        // The backend records the code only once the request arrives, so this wait also proves
        // that the code request was sent.
        waitUntil("sms code") { server.lastSmsCode(phone) != null }
        return activity
    }

    @After
    fun quiet() = TestBackend.quiet()

    @Test
    fun phoneAndSmsCodeLogInAndSaveTheSession() {
        val phone = "13800000101"
        val activity = codeSentTo(phone)
        activity.binding.editSmsCode.setText(server.lastSmsCode(phone))
        // Ticking the agreement is what separates this test from the one below, which taps login
        // without it.
        tap(activity.binding.checkboxAgreement)
        tap(activity.binding.tvJustLogin)
        waitUntil("login") { activity.isFinishing }
        assertTrue(PreferenceUtils.getString("accessToken", "")!!.isNotEmpty())
        assertEquals(phone, PreferenceUtils.getString("mobile", ""))
    }

    @Test
    fun withoutTheAgreementNothingIsSent() {
        val phone = "13800000102"
        val activity = codeSentTo(phone)
        activity.binding.editSmsCode.setText(server.lastSmsCode(phone))
        tap(activity.binding.tvJustLogin)
        // A fixed pause and then a looper drain give any answer time to arrive and be handled
        // before the screen is checked to still be open.
        Thread.sleep(300); shadowOf(Looper.getMainLooper()).idle()
        assertFalse(activity.isFinishing)
        assertEquals("", PreferenceUtils.getString("accessToken", ""))
    }

    @Test
    fun aWrongCodeKeepsTheUserOnTheLoginScreen() {
        val phone = "13800000103"
        val activity = codeSentTo(phone)
        // Picks a code that surely differs from the sent one: "000000", or "111111" when "000000"
        // happens to be the real code.
        activity.binding.editSmsCode.setText("000000".takeIf { it != server.lastSmsCode(phone) } ?: "111111")
        tap(activity.binding.checkboxAgreement)
        tap(activity.binding.tvJustLogin)
        Thread.sleep(500); shadowOf(Looper.getMainLooper()).idle()
        assertFalse(activity.isFinishing)
        assertEquals("", PreferenceUtils.getString("accessToken", ""))
    }

    /** WeChat hands its auth code to WXEntryActivity, as the OpenSDK does after the user agrees. */
    private fun wechatAnswers(code: String) =
        Robolectric.buildActivity(WXEntryActivity::class.java).setup().get().onResp(SendAuth.Resp().apply { this.code = code; errCode = 0 })

    @Test
    fun weChatLoginAsksOnceForAPhoneToBind() {
        val phone = "13920000102"
        server
        val activity = Robolectric.buildActivity(UserLoginActivity::class.java).setup().get()
        tap(activity.binding.checkboxAgreement)
        tap(activity.binding.ivWx)
        // The tap shows the "not installed" toast, because no WeChat app exists under Robolectric,
        // so the test hands over the auth code itself.
        assertEquals("the real OpenSDK finds no WeChat here", "您还未安装微信客户端", lastToast())
        wechatAnswers("wx-code-$phone")
        // The bind form appears because this WeChat account has no phone bound yet.
        waitUntil("bind form") { activity.supportFragmentManager.fragments.any { it is BindPhoneFragment } }
        val bind = activity.supportFragmentManager.fragments.filterIsInstance<BindPhoneFragment>().single()
        bind.binding.phoneEdit.setText(phone)
        tap(bind.binding.getSmsCodeText)
        waitUntil("sms code") { server.lastSmsCode(phone) != null }
        bind.binding.smsCodeEdit.setText(server.lastSmsCode(phone))
        tap(bind.binding.loginButton)
        waitUntil("bound and logged in") { activity.isFinishing }
        assertEquals(phone, PreferenceUtils.getString("mobile", ""))

        // Next time the same WeChat account logs straight in.
        PreferenceHelper.getPreferences()?.edit()?.clear()?.commit()
        // With the preferences cleared, the new token can only come from the WeChat code; no
        // agreement tap and no bind form are needed this time.
        val again = Robolectric.buildActivity(UserLoginActivity::class.java).setup().get()
        wechatAnswers("wx-code-$phone")
        waitUntil("logged in") { again.isFinishing }
        assertTrue(PreferenceUtils.getString("accessToken", "")!!.isNotEmpty())
    }
}
