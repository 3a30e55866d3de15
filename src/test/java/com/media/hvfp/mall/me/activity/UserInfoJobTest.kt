/*
 * Drives the profile screens against the test backend. One test edits nickname, gender, bio and
 * birthday through the shared modify fragment and uploads an avatar, checking each value first on
 * the server and then on screen. Two tests fill the real-name form, upload both ID sides and
 * submit it. They show that nothing is sent before the agreement box is ticked, that a lowercase x
 * suffix goes through, and that an uppercase X reaches the backend unchanged. The first of them
 * reopens the screen to check the pending state.
 */
package com.media.hvfp.mall.me.activity

import mallserver.TestBackend.waitUntil
import android.os.Looper
import android.view.View
import com.google.gson.JsonObject
import com.media.hvfp.mall.me.fragment.UserInfoModifyFragment
import com.media.mall.MallApp
import mallserver.TestBackend
import mallserver.TestBackend.tap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Edit the profile (avatar, nickname, gender, birthday, bio) and submit the real-name check. */
@RunWith(RobolectricTestRunner::class)
class UserInfoJobTest {

    /**
     * A getter, so each read goes to TestBackend.server at that moment.
     */
    private val server get() = TestBackend.server

    @Before
    fun setUp() {
        TestBackend.fresh()
    }


    /**
     * Returns null when data is missing or not an object, so the before-agreement check can
     * compare the result with null directly.
     */
    private fun get(path: String): JsonObject? = TestBackend.api(path)["data"]?.takeIf { d -> d.isJsonObject }?.asJsonObject

    /** A picked image, as the picker hands back its cropped file. */
    private fun picked(): String = File.createTempFile("pick", ".png").apply { writeBytes(byteArrayOf(-119, 80, 78, 71)) }.path

    @After
    fun quiet() = TestBackend.quiet()

    @Test
    fun editEveryProfileField() {
        server
        val user = TestBackend.signIn("13920000140")
        (RuntimeEnvironment.getApplication() as MallApp).userInfoFlow.value = user
        val a = Robolectric.buildActivity(UserInfoActivity::class.java).setup().get()
        // Looks the fragment up by tag on every call instead of keeping one reference, so each
        // step uses the fragment attached under that tag now.
        fun form() = a.supportFragmentManager.findFragmentByTag("userInfoModifyFragment") as UserInfoModifyFragment
        fun me() = get("member/user/get")!!

        tap(a.binding.rlNickname)
        form().binding.etUserNickname.setText("山里人")
        tap(form().binding.tvSave)
        // Waits on the server first and on the screen second, because the label changes only after
        // the update comes back.
        waitUntil("nickname") { me()["nickname"].asString == "山里人" }
        waitUntil("nickname shown") { a.binding.tvNickname.text.toString() == "山里人" }

        tap(a.binding.rlGender)
        tap(form().binding.rgUserGenderWoman)
        tap(form().binding.tvSave)
        // Tapping the woman option stores sex 2, which the screen shows as 女.
        waitUntil("gender") { me()["sex"].asInt == 2 }
        waitUntil("gender shown") { a.binding.tvGender.text.toString() == "女" }

        tap(a.binding.rlIntroduction)
        form().binding.etIntroduction.setText("种茶二十年")
        tap(form().binding.tvSave)
        waitUntil("bio") { me()["mark"].asString == "种茶二十年" }
        waitUntil("bio shown") { a.binding.tvIntroduction.text.toString() == "种茶二十年" }

        tap(a.binding.rlBirthday)
        // Sets the birthday text directly instead of going through a date picker, and the save
        // sends whatever that text holds.
        form().binding.tvBirthday.text = "1995-03-08"
        tap(form().binding.tvSave)
        waitUntil("birthday") { me()["birthday"]?.asString == "1995-03-08" } // no birthday field until the update lands
        waitUntil("birthday shown") { a.binding.tvBirthday.text.toString() == "1995-03-08" }

        a.viewModel.uploadImage(picked())
        // The avatar counts as stored once its URL starts with the test server's base URL.
        waitUntil("avatar") { me()["avatar"]?.asString.orEmpty().startsWith(server.baseUrl()) }
    }

    @Test
    fun realNameCheckIsSubmittedThenShownAsPending() {
        server
        TestBackend.signIn("13920000141")
        val a = Robolectric.buildActivity(IdentityCheckActivity::class.java).setup().get()
        waitUntil("form") { a.binding.layoutSubmit.visibility == View.VISIBLE }
        a.binding.etUserName.setText("张三")
        // The same number typed with a lowercase final letter.
        a.binding.etUserIdCard.setText("11010519900307123X".lowercase())
        a.viewModel.uploadIdCardFront(picked())
        a.viewModel.uploadIdCardBackground(picked())
        // Both URLs stay empty until their upload answers, so the submit waits for both.
        waitUntil("both sides uploaded") { a.frontImageUrl != "" && a.backImageUrl != "" }
        tap(a.binding.tvConfirm)
        // Drains the main looper so a request started by the tap has been issued before the
        // backend is checked.
        shadowOf(Looper.getMainLooper()).idle()
        // Without the ticked agreement the confirm tap must send nothing, so the verify lookup
        // still has no object.
        assertEquals("nothing is sent before the agreement is ticked", null, get("member/user-verify/get"))
        tap(a.binding.checkboxAgreement)
        Thread.sleep(550) // the confirm button drops a second tap within 500 ms
        tap(a.binding.tvConfirm)
        // The activity finishing is taken as the sign that the submit went through.
        waitUntil("submitted") { a.isFinishing }
        assertEquals("张三", get("member/user-verify/get")!!["name"].asString)

        val again = Robolectric.buildActivity(IdentityCheckActivity::class.java).setup().get()
        // A second screen opened afterwards reads the stored check and shows the pending text with
        // the form hidden.
        waitUntil("state") { again.binding.tvState.text.startsWith("您已提交身份证信息") }
        assertTrue(again.binding.layoutSubmit.visibility == View.GONE)
    }

    /** An ID number ending in an uppercase X is accepted by the form and reaches the backend as typed. */
    @Test
    fun idNumberEndingInUppercaseXIsSubmitted() {
        TestBackend.signIn("13920000142")
        val a = Robolectric.buildActivity(IdentityCheckActivity::class.java).setup().get()
        waitUntil("form") { a.binding.layoutSubmit.visibility == View.VISIBLE }
        a.binding.etUserName.setText("李四")
        a.binding.etUserIdCard.setText("11010519900307123X")
        a.viewModel.uploadIdCardFront(picked())
        a.viewModel.uploadIdCardBackground(picked())
        waitUntil("both sides uploaded") { a.frontImageUrl != "" && a.backImageUrl != "" }
        tap(a.binding.checkboxAgreement)
        tap(a.binding.tvConfirm)
        shadowOf(Looper.getMainLooper()).idle()
        // The error toast for a wrong ID number must not be the latest toast.
        assertNotEquals("请输入正确的身份证号码", TestBackend.lastToast())
        waitUntil("submitted") { a.isFinishing }
        assertEquals("11010519900307123X", get("member/user-verify/get")!!["idCard"].asString)
    }
}
