/*
 * Builds JSON request bodies for SMS-code sending, SMS login, social sign-in, phone binding and
 * user-info lookups, and sends them through MallApiService. Each call returns a cold Flow that
 * runs nothing until collected and then emits exactly one ApiResult. Every method hands its
 * HttpResponse to handResForResponse, which yields Success for code 0 and Error for any other
 * code.
 */
package com.media.hvfp.mall.login

import logging.Logger
import com.google.gson.Gson
import com.media.hvfp.mall.app.MallApiService
import com.media.hvfp.mall.entity.UserInfoEntity
import java.util.Collections
import javax.inject.Inject
import kotlin.reflect.full.isSubclassOf
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.almenex.hvfp.base.entity.HttpResponse
import org.almenex.hvfp.base.entity.SocialAuthEntity
import org.almenex.hvfp.base.frame.BaseRepository
import org.almenex.hvfp.base.net.ApiResult

class LoginRepo @Inject constructor(
    private val api: MallApiService,
    private val gson: Gson,
) : BaseRepository() {

    /**
     * When the caller omits scene, 1 is sent.
     */
    fun sendSmsCode(mobile: String, scene: Int = 1): Flow<ApiResult<Boolean>> = flow {
        // Gson turns the map into a JSON object such as {"mobile":"…","scene":1}, and toJsonBody
        // turns that string into the body passed to the API.
        val json = gson.toJson(
            mapOf("mobile" to mobile, "scene" to scene)
        ).toJsonBody()

        val resp = api.sendSmsCode(json)
        emit(handResForResponse(resp))
    }

    fun smsCodeLogin(mobile: String, code: String): Flow<ApiResult<SocialAuthEntity>> = flow {
        val json = gson.toJson(
            mapOf("mobile" to mobile, "code" to code)
        ).toJsonBody()
        val resp = api.smsLogin(json)
        emit(handResForResponse(resp))
    }

    fun socialAuth(type: String, token: String): Flow<ApiResult<SocialAuthEntity>> = flow {
        val json = gson.toJson(
            mapOf("socialType" to type, "socialCode" to token)
        ).toJsonBody()
        val resp = api.socialAuth(json)
        emit(handResForResponse(resp))
    }

    /**
     * socialType is an Int here, so it goes out as a JSON number, while socialAuth sends its type
     * as a string.
     */
    fun bindPhone(socialType:Int,socialCode:String,mobile: String, code: String): Flow<ApiResult<SocialAuthEntity>> = flow {
        val json = gson.toJson(
            mapOf("socialType" to socialType,
                "socialCode" to socialCode,
                "mobile" to mobile,
                "code" to code)
        ).toJsonBody()
        val resp = api.bindSocialAuth(json)
        emit(handResForResponse(resp))
    }

    /**
     * Sends no body; the reply goes through the same code-0 mapping.
     */
    fun userInfo(): Flow<ApiResult<UserInfoEntity>> = flow {
        val resp = api.getUserInfo()
        emit(handResForResponse(resp))
    }

    /**
     * Maps a response to a result. On success with no data, the data is filled with an empty list
     * for list types, or else with an instance built from a constructor whose parameters are all optional.
     */
    @Suppress("UNCHECKED_CAST")
    private inline fun <reified T : Any> handResForResponse(response: HttpResponse<T>): ApiResult<T> {
        Logger.d("handResForResponse", "handResForResponse:" + response.code)
        if (response.code == 0) {
            // Only a reified T lets the class be inspected at runtime like this.
            val isList = T::class.isSubclassOf(List::class)
            if (response.data == null) {
                if (!isList) {
                    // If no constructor qualifies, constructor is null, data stays null, and
                    // Success is returned with null data.
                    val constructor = T::class.constructors.firstOrNull { ctor ->
                        ctor.parameters.isEmpty() || ctor.parameters.all { it.isOptional }
                    }
                    // callBy with an empty map fills every parameter from its default value.
                    response.data = constructor?.callBy(emptyMap())
                } else {
                    response.data = Collections.EMPTY_LIST as T
                }
            }
            return ApiResult.Success(response.data)
        }
        // Any nonzero code is passed through unchanged, together with the server's message.
        return ApiResult.Error(response.code, response.msg)
    }
}
