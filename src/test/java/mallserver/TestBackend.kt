package mallserver

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import app.storage.PreferenceHelper
import app.storage.PreferenceUtils
import com.google.gson.Gson
import com.luck.picture.lib.utils.DoubleUtils
import com.media.hvfp.mall.entity.UserInfoEntity
import com.media.hvfp.mall.ext.saveUserInfo
import com.google.gson.JsonObject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import org.almenex.hvfp.base.databinding.LayoutCustomToastItemBinding
import org.almenex.hvfp.base.net.RetrofitManager

/**
 * The mall backend of a test JVM's sandbox. RetrofitManager reads mall.baseUrl once, when it is
 * first made, and Robolectric keeps statics across the test classes of one sandbox (one per
 * @Config), so every test of a sandbox uses one server, kept in the system properties under a key
 * of that sandbox's MallServer class.
 */
object TestBackend {
    val server: MallServer
        get() = (System.getProperties().getOrPut("mall.server." + System.identityHashCode(MallServer::class.java)) {
            MallServer.start(0)
        } as MallServer).also {
            System.setProperty("mall.baseUrl", it.baseUrl())
            System.setProperty("mall.updateUrl", it.baseUrl() + "updateApp.json")
        }

    private val http = OkHttpClient()

    /** Each test starts from a device with the backend running, no stored preferences (no session), online. */
    fun fresh() {
        server
        PreferenceHelper.getPreferences()?.edit()?.clear()?.commit()
        // as in a new process: Robolectric's clock restarts with each test, so the picker's double-tap guard, a static clock time, is reset
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)
        online()
    }

    /** Taps [v] and runs what the tap posted on the main looper. */
    fun click(v: View) { v.performClick(); shadowOf(Looper.getMainLooper()).idle() }

    /** Taps [v] as a finger would: fails when it is not shown or measures 0 wide or high. */
    fun tap(v: View) {
        val name = runCatching { v.resources.getResourceEntryName(v.id) }.getOrDefault(v.javaClass.simpleName)
        check(v.isShown) { "$name is not shown" }
        check(v.width > 0 && v.height > 0) { "$name measures ${v.width}x${v.height}" }
        click(v)
    }

    /** The text of the app's last toast (its custom toast layout). */
    fun lastToast() = ShadowToast.getLatestToast()?.view?.let { LayoutCustomToastItemBinding.bind(it).contentText.text.toString() }

    /** The backend's whole answer to app-api/[path] for [token] (the stored session's by default): a GET, or a POST of [json]. */
    fun api(path: String, json: String? = null, token: String? = PreferenceUtils.getString("accessToken", "")): JsonObject {
        val b = Request.Builder().url(server.baseUrl() + "app-api/" + path).header("Authorization", "Bearer $token")
        json?.let { b.post(it.toRequestBody("application/json".toMediaType())) }
        http.newCall(b.build()).execute().use { return Gson().fromJson(it.body!!.string(), JsonObject::class.java) }
    }

    /** The device is online: Robolectric's active network has no internet capability, and the screens check it. */
    fun online() {
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
    }

    /** Lets the app's requests still in flight answer and their answers run, so none lands in the next test's start. */
    fun quiet() {
        val calls = (RetrofitManager.instance.retrofit.callFactory() as OkHttpClient).dispatcher
        waitUntil("requests in flight") { shadowOf(Looper.getMainLooper()).idle(); calls.runningCallsCount() + calls.queuedCallsCount() == 0 }
    }

    /** Runs the main looper until [cond] holds (the app's requests answer on other threads). */
    fun waitUntil(what: String, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!cond()) {
            shadowOf(Looper.getMainLooper()).idle()
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(20)
        }
    }

    private fun call(path: String, body: Map<String, Any>?, token: String? = null): JsonObject {
        val b = Request.Builder().url(server.baseUrl() + path)
        token?.let { b.header("Authorization", "Bearer $it") }
        if (body != null) b.post(Gson().toJson(body).toRequestBody("application/json".toMediaType()))
        http.newCall(b.build()).execute().use {
            val o = Gson().fromJson(it.body!!.string(), JsonObject::class.java)
            check(o["code"].asInt == 0) { "$path: $o" }
            return o
        }
    }

    /** A precondition for jobs that need a member: logs [phone] in and keeps the session as the login screen does. */
    fun signIn(phone: String): UserInfoEntity {
        call("app-api/member/auth/send-sms-code", mapOf("mobile" to phone, "scene" to 1))
        val auth = call("app-api/member/auth/sms-login", mapOf("mobile" to phone, "code" to server.lastSmsCode(phone)!!))["data"].asJsonObject
        val token = auth["accessToken"].asString
        PreferenceUtils.put("accessToken", token)
        PreferenceUtils.put("refreshToken", auth["refreshToken"].asString)
        PreferenceUtils.put("userId", auth["userId"].asInt)
        val user = Gson().fromJson(call("app-api/member/user/get", null, token)["data"], UserInfoEntity::class.java)
        saveUserInfo(user)
        return user
    }
}
