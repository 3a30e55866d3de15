/*
 * Makes real OkHttp calls against TestBackend.server to check how HeaderInterceptor and
 * TokenInterceptor handle an expired access token. Each test first logs in by SMS code and stores
 * the tokens and user id in PreferenceUtils. It then has the server expire access tokens and calls
 * member/user/get. A network interceptor records the Authorization header of each user/get request
 * that is actually sent, so a test can count the attempts and see which token each one carried.
 */
package org.almenex.hvfp.base.net

import org.robolectric.RuntimeEnvironment
import app.storage.PreferenceUtils
import mallserver.TestBackend
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.almenex.hvfp.base.ext.AppInfoUtils
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TokenInterceptorTest {

    /**
     * This is a getter, so every use reads TestBackend.server at that moment.
     */
    private val server get() = TestBackend.server

    /** Authorization header of every user/get call that reached the network. */
    private val sent = mutableListOf<String?>()
    private lateinit var client: OkHttpClient

    @Before
    fun setUp() {
        AppInfoUtils.setBaseApp(RuntimeEnvironment.getApplication())
        // The application interceptors run in the order they are added. The network interceptor
        // runs after them and sees every request that goes out, including a retry that
        // TokenInterceptor sends through its chain. It records only user/get, so other calls are
        // not counted.
        client = OkHttpClient.Builder()
            .addInterceptor(HeaderInterceptor())
            .addInterceptor(TokenInterceptor())
            .addNetworkInterceptor { chain ->
                if (chain.request().url.encodedPath.endsWith("user/get")) sent += chain.request().header("Authorization")
                chain.proceed(chain.request())
            }.build()
    }

    /**
     * The whole body is parsed as JSON whatever the HTTP status, because the tests read the result
     * code from the body. use() closes the response.
     */
    private fun post(path: String, json: String = "{}"): JSONObject {
        val request = Request.Builder().url(server.baseUrl() + "app-api/" + path)
            .post(json.toRequestBody("application/json".toMediaType())).build()
        return client.newCall(request).execute().use { JSONObject(it.body!!.string()) }
    }

    /**
     * The login asks for a code, reads it back from the test server, exchanges it for tokens and
     * stores them where the first test later reads the refreshed values.
     */
    private fun login(phone: String) {
        post("member/auth/send-sms-code", """{"mobile":"$phone","scene":1}""")
        val data = post("member/auth/sms-login", """{"mobile":"$phone","code":"${server.lastSmsCode(phone)}"}""")
            .getJSONObject("data")
        PreferenceUtils.put("accessToken", data.getString("accessToken"))
        PreferenceUtils.put("refreshToken", data.getString("refreshToken"))
        PreferenceUtils.put("userId", data.getInt("userId"))
    }

    @Test
    fun body401RefreshesOnceAndRetries() {
        login("13800000001")
        val oldAccess = PreferenceUtils.getString("accessToken")
        val oldRefresh = PreferenceUtils.getString("refreshToken")
        server.expireAccessTokens()

        val answer = post("member/user/get")

        assertEquals(0, answer.getInt("code"))
        val newAccess = PreferenceUtils.getString("accessToken")
        assertNotEquals(oldAccess, newAccess)
        assertNotEquals(oldRefresh, PreferenceUtils.getString("refreshToken"))
        // Exactly two user/get requests went out: first with the expired token, then one retry
        // with the refreshed token.
        assertEquals(listOf("Bearer $oldAccess", "Bearer $newAccess"), sent)
    }

    @Test
    fun refreshAnswering499ClearsTheSession() {
        login("13800000002")
        server.expireAccessTokens()
        // The server does not know this refresh token, so the refresh is refused and the user/get
        // call ends with code 499.
        PreferenceUtils.put("refreshToken", "revoked")

        val answer = post("member/user/get")

        assertEquals(499, answer.getInt("code"))
        // A cleared session reads back as empty strings and user id 0.
        assertEquals("", PreferenceUtils.getString("accessToken"))
        assertEquals("", PreferenceUtils.getString("refreshToken"))
        assertEquals(0, PreferenceUtils.getInt("userId"))
        // There is no retry after a refused refresh; only the first user/get reached the network.
        assertEquals(1, sent.size)
    }

    @Test
    fun refreshAfterA499AndNewLoginRetries() {
        login("13800000003")
        server.expireAccessTokens()
        PreferenceUtils.put("refreshToken", "revoked")
        assertEquals(499, post("member/user/get").getInt("code"))
        // After a new login, the next expiry must be refreshed and retried as usual. The earlier
        // 499 must not block later refreshes.
        login("13800000003")
        server.expireAccessTokens()

        assertEquals(0, post("member/user/get").getInt("code"))
    }
}
