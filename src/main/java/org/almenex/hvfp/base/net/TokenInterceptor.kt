/*
 * Watches HTTP 200 responses whose JSON body carries business code 401. Under a lock, it refreshes
 * the access token once and replays the request with the new Bearer header. intercept buffers and
 * parses each 200 body, then compares the request's Authorization header with the stored token to
 * decide whether a refresh is still needed. refreshToken posts the stored refresh token and writes
 * the returned session into PreferenceUtils. Both methods share the refreshing flag and retryCode,
 * so a 499 from the refresh turns later 401 bodies into 499.
 */
package org.almenex.hvfp.base.net

import android.text.TextUtils
import app.core.AuthService2 as AuthService
import com.google.gson.Gson
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.almenex.hvfp.base.entity.HttpResponse
import logging.Logger
import app.storage.PreferenceUtils

class TokenInterceptor : Interceptor {

    private val gson = Gson()
    private val successCode = 200
    private val unauthorizedCode = 401
    /**
     * The refresh endpoint returns this code when it rejects the refresh token, and intercept
     * writes it back into 401 bodies.
     */
    private val tokenInvalidCode = 499
    /**
     * True only while a refresh runs; compareAndSet lets a single caller start one.
     */
    private val refreshing = AtomicBoolean(false)
    /**
     * Holds 499 after a rejected refresh and -1 after a successful one; other failures leave it
     * unchanged, so it persists across requests.
     */
    private var retryCode: Int = -1
    private var tokenApi: AuthService? = null

    override fun intercept(chain: Interceptor.Chain): Response {
        val req = chain.request()
        var action = chain.proceed(req)
        // Non-200 responses are returned as received, since the business code lives inside the
        // JSON body.
        if (action.code == successCode) {
            val body = action.body!!
            val contentType = body.contentType()
            // Reading consumes the body, so the text is kept and rewrapped in newBody for each
            // path that returns the original response.
            val bodyString = body.string()
            val newBody = bodyString.toResponseBody(contentType)
            try {
                val response = gson.fromJson(bodyString, HttpResponse::class.java)
                //token验证
                if (response.code == unauthorizedCode) {
                    // Serializes 401 handling across threads sharing this interceptor, so later
                    // callers see the token the first refresh stored.
                    synchronized(this) {
                        runBlocking {
                            val origRequestToken =
                                "Bearer ${PreferenceUtils.getString("accessToken", "")}"
                            val currRequestToken = req.header("Authorization")
                            // A refresh is needed only if the request carried the current stored
                            // token. With stored abc and header Bearer abc, a refresh runs. With
                            // stored xyz and header Bearer abc, the refresh is skipped and the
                            // request is replayed with xyz.
                            val isChangedToken = !TextUtils.isEmpty(origRequestToken) && origRequestToken == currRequestToken
                            if (isChangedToken && refreshing.compareAndSet(false, true)) {
                                Logger.log("refreshToken", "refreshToken:runBlocking")
                                refreshToken(req.url.toString())
                            }
                            // refreshToken has already returned and its finally cleared the flag,
                            // so this is normally true.
                            val result = async {
                                !refreshing.get()
                            }.await()
                            if (result) {
                                // After a rejected refresh token, the caller gets the original
                                // body with its code set to 499 instead of a replay.
                                if (retryCode == tokenInvalidCode) {
                                    response.code = retryCode
                                    val newBodyString = gson.toJson(response)
                                    val newBody = newBodyString.toResponseBody(contentType)
                                    action = action.newBuilder().body(newBody).build()
                                } else {
                                    Logger.log("async", "async:重新求情1---url:${req.url}")
                                    val newAccessToken = PreferenceUtils.getString("accessToken", "")
                                    // With no stored token, for example after the session was
                                    // cleared, the buffered 401 body is returned.
                                    if(newAccessToken != "") {
                                        val newRequest = req.newBuilder().header(
                                            "Authorization",
                                            "Bearer $newAccessToken",
                                        ).build()
                                        action = chain.proceed(newRequest)
                                        Logger.log("async", "async:重新求情2---url:${req.url}")
                                    }else{
                                        Logger.log("async", "async:重新求情3---url:${req.url}")
                                        action = action.newBuilder().body(newBody).build()
                                    }
                                }
                            } else {
                                action = action.newBuilder().body(newBody).build()
                            }
                        }
                    }
                } else {
                    action = action.newBuilder().body(newBody).build()
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
                Logger.log("Exception1", ex.message.toString())
                Logger.log("Exception2", ex.stackTraceToString())
                Logger.log("Exception3", ex.cause.toString())
                // Unparsable JSON or any failure during refresh handling falls back to the
                // buffered original body.
                action = action.newBuilder().body(newBody).build()
            }finally {
                newBody.close()
                body.close()
            }
        }
        return action
    }

    /**
     * A body code of 0 means success and 499 clears the stored session. Any other code or
     * exception leaves stored values and retryCode as they were.
     */
    suspend fun refreshToken(url: String) {
        try {
            val param: Map<String, String> = mapOf(
                "refreshToken" to
                        PreferenceUtils.get(
                            "refreshToken", ""
                        ).toString()
            )
            val paramJson = gson.toJson(param)
            if (tokenApi == null) {
                val retrofitManager = RetrofitManager.instanceLazy
                tokenApi = retrofitManager.createService(AuthService::class.java)
            }
            val response =
                tokenApi?.refreshTokenWithBody(
                    paramJson.toRequestBody("application/json;charset=utf-8".toMediaTypeOrNull())
                )
            val statusCode = response?.code
            Logger.log("refreshToken", "refreshToken result code:$statusCode")
            if (statusCode == null || statusCode != 0) {
                if (statusCode != null && statusCode == tokenInvalidCode) {
                    // Clears the stored session so later requests find no access token to replay
                    // with.
                    PreferenceUtils.put("accessToken", "")
                    PreferenceUtils.put("refreshToken", "")
                    PreferenceUtils.put("userId", 0)
                    PreferenceUtils.put("openid", "")
                    PreferenceUtils.put("expiresTime", 0L)
                    PreferenceUtils.put("avatar", "")
                    PreferenceUtils.put("mobile", "")
                    PreferenceUtils.put("nickname", "")
                    PreferenceUtils.put("sex", 0)
                    Logger.log("refreshUserToken", "refreshUserToken:令牌无效 跳转登录页---url:$url")
                    retryCode = tokenInvalidCode
                    refreshing.set(false)
                }
            } else {
                retryCode = -1
                // Stores the tokens that intercept reads for the replay; with null data nothing is
                // stored, yet retryCode is already reset.
                response?.data?.let { user ->
                    PreferenceUtils.put("accessToken", user.accessToken)
                    PreferenceUtils.put("refreshToken", user.refreshToken)
                    PreferenceUtils.put("expiresTime", user.expiresTime)
                    PreferenceUtils.put("im_token", user.yunxinToken)
                    PreferenceUtils.put("userId", user.userId)
                    PreferenceUtils.put("openid", user.openid)
                    refreshing.set(false)
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        } finally {
            // Runs even after an exception, so a failed refresh cannot block later 401 handling.
            refreshing.set(false)
        }
    }
}
