/*
 * Drives the merchant settle-in screen under Robolectric against the test backend. The first test
 * fills the form and picks a region. It then shows that a submit without images stores no
 * merchant, uploads four images, submits, and reads the stored merchant back. Finally it checks
 * that the settings screen shows the review state. The second test hands the screen a cropped
 * picker result and waits for its upload. Both tests sign in and set up OSSHelper from the
 * backend's config before opening the activity, and JUnit runs TestBackend.fresh before each test
 * and TestBackend.quiet after it.
 */
package com.media.hvfp.mall.me.activity

import mallserver.TestBackend.waitUntil
import android.content.Intent
import android.os.Looper
import android.view.View
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.luck.picture.lib.entity.LocalMedia
import com.media.hvfp.mall.entity.OSSConfigEntity
import com.media.hvfp.mall.ext.getAppViewModel
import com.media.hvfp.mall.widget.oss.OSSHelper
import com.media.hvfp.mall.widget.selector.address.bean.CityBean
import com.media.hvfp.mall.widget.selector.address.bean.DistrictBean
import com.media.hvfp.mall.widget.selector.address.bean.ProvinceBean
import mallserver.TestBackend
import mallserver.TestBackend.tap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import picker.MediaPicker
import java.io.File

/** Settling in: a merchant application with its images, then its state in the settings. */
@RunWith(RobolectricTestRunner::class)
class SettleInJobTest {

    /**
     * A getter rather than a stored value, so each read goes to TestBackend.server at that moment
     * instead of a value captured when the test class was built.
     */
    private val server get() = TestBackend.server

    @Before
    fun setUp() {
        TestBackend.fresh()
    }


    /**
     * Returns only the data member of the API response, which can be missing; callers test
     * isJsonObject or use !! before reading fields.
     */
    private fun get(path: String): JsonElement? = TestBackend.api(path)["data"]

    @After
    fun quiet() = TestBackend.quiet()

    @Test
    fun merchantApplicationIsSentWithItsImagesAndShownAsUnderReview() {
        server
        TestBackend.signIn("13920000250")
        // The main screen sets up OSS at start.
        OSSHelper.initOSS(Gson().fromJson(get("infra/file-config/get-oss-config"), OSSConfigEntity::class.java))
        // The extra type 20 is the same value later asserted as the stored companyType "20".
        val a = Robolectric.buildActivity(MerchantsSettleInActivity::class.java, Intent().putExtra("type", 20)).setup().get()
        a.getAppViewModel().getUserInfo()
        // getUserInfo fills userInfo asynchronously, and the uploads below dereference a.userInfo
        // with !!, so they must wait for it.
        waitUntil("user") { a.userInfo != null }
        a.binding.apply {
            editMerchantsName.setText("山茶小铺"); editCompanyName.setText("山茶农业有限公司"); editSocialCreditCode.setText("91110105MA01ABCD1X")
            editPersonName.setText("张三"); editPersonPhone.setText("13920000251"); editPersonIdCard.setText("110105199003071234")
            tvAddressDetailsText.setText("茶园路9号")
        }
        // A single province, city and district, so choosing index 0 at each of the three levels
        // always lands on district 110105, the adcode asserted after submitting.
        a.addressPicker!!.setData(listOf(ProvinceBean("110000", "北京市", listOf(CityBean("110100", "北京市", listOf(DistrictBean("110105", "朝阳区")))))))
        tap(a.binding.tvAddressText)
        repeat(3) { a.addressPicker!!.choose(0) }
        tap(a.binding.btnMerchantsInfo)
        // Sleeps and drains the main looper so that any request the tap started has had time to
        // land before the backend is read.
        Thread.sleep(300); shadowOf(Looper.getMainLooper()).idle()
        // The condition also passes when get returns null, so a missing merchant counts as nothing
        // sent.
        assertTrue("nothing is sent without the images", get("merchant/merchants/get")?.isJsonObject != true)

        // The gallery hands back one picked image per slot: 1 licence, 2 ID front, 3 ID back, 4 logo.
        for (slot in 1..4) {
            // The same temp file path is given as both cutPath and realPath of the picked media.
            val f = File.createTempFile("slot$slot", ".png").apply { writeBytes(byteArrayOf(-119, 80, 78, 71)) }
            a.viewModel.uploadImage(slot, a.userInfo!!, LocalMedia().apply { cutPath = f.path; realPath = f.path })
        }
        waitUntil("uploads") { listOf(a.businessLicenseUrl, a.idCardFrontUrl, a.idCardBackUrl, a.merchantLogoUrl).all { it.startsWith("http") } }
        // Waits 550 ms so this tap comes more than half a second after the uploads settled, rather
        // than right on their heels.
        Thread.sleep(550)
        tap(a.binding.btnMerchantsInfo)
        // The activity finishing is taken as the sign that the submit went through.
        waitUntil("submitted") { a.isFinishing }
        val m = get("merchant/merchants/get")!!.asJsonObject
        // Compares the four fields as one list, so a failure prints them all: the name typed, type
        // 20 from the intent, review status 0, and the district chosen in the picker.
        assertEquals(listOf("山茶小铺", "20", "0", "110105"), listOf(m["merchantName"].asString, m["companyType"].asString,
            m["reviewStatus"].asString, m["location"].asJsonObject["adcode"].asString))
        assertTrue(m["merchantLogo"].asString == a.merchantLogoUrl)

        val s = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        // Waits on the label text because the settings screen loads the merchant state after it
        // opens.
        waitUntil("state") { s.binding.tvMerchantsSettleStatus.text.toString() == "审核中，暂不可查看" }
        assertEquals(View.GONE, s.binding.rlFarmSettleIn.visibility)
    }

    @Test
    fun croppedImageIsUploadedWhenCompressionGivesNoFile() {
        TestBackend.signIn("13920000252")
        OSSHelper.initOSS(Gson().fromJson(get("infra/file-config/get-oss-config"), OSSConfigEntity::class.java))
        val a = Robolectric.buildActivity(MerchantsSettleInActivity::class.java, Intent().putExtra("type", 20)).setup().get()
        a.getAppViewModel().getUserInfo()
        waitUntil("user") { a.userInfo != null }
        // The licence slot opens the cropping gallery; the crop is handed back with no compressed file.
        tap(a.binding.ivAddBusLinc)
        // A few bytes written to a temp file stand for the cropped image that
        // MediaPicker.handleResults passes on.
        val f = File.createTempFile("cut", ".png").apply { writeBytes(byteArrayOf(-119, 80, 78, 71)) }
        MediaPicker.handleResults(arrayListOf(LocalMedia().apply {
            realPath = f.path; isCut = true; cutPath = f.path; mimeType = "image/png"; width = 4; height = 4
        }))
        // Passes only if the licence slot took the crop's path when no compressed path was set.
        waitUntil("upload") { a.businessLicenseUrl.startsWith("http") }
    }
}
