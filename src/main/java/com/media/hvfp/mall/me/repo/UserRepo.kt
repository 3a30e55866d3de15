/*
 * Wraps the user-profile, avatar-upload and identity-verification server calls as cold flows of
 * ApiResult. The profile setters all go through updateUserInfo, which sends only the fields that
 * are set. The other calls build their own request bodies. When collected, each flow calls the
 * API, logs the response code, and emits Success on code 0 or Error with the server's code and
 * message. On success, null data is first replaced by a fallback value.
 */
package com.media.hvfp.mall.me.repo

import com.google.gson.Gson
import com.media.hvfp.mall.app.MallApiService
import com.media.hvfp.mall.entity.UserIdCardStateEntity
import java.io.File
import java.util.Collections
import javax.inject.Inject
import kotlin.reflect.full.isSubclassOf
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import logging.Logger
import org.almenex.hvfp.base.frame.BaseRepository
import org.almenex.hvfp.base.net.ApiResult

class UserRepo @Inject constructor(
    val api: MallApiService,
    val gson: Gson
) : BaseRepository() {

    /**
     * Because updateUserInfo treats 0 as unset, updateSex(0) sends an empty JSON object.
     */
    fun updateSex(sex: Int): Flow<ApiResult<Boolean>> = updateUserInfo(sex = sex)


    // Only non-empty / non-zero fields are sent to the server
    private fun updateUserInfo(
        nickname: String? = "",
        avatar: String? = "",
        sex: Int = 0,
        mark: String? = "",
        birthday: String? = "",
        areaId: Int = 0
    ): Flow<ApiResult<Boolean>> {
        // Values mix strings and ints, so the map holds Any; Gson serializes a call with sex = 2
        // as {"sex":2}.
        val params = mutableMapOf<String, Any>()
        // Null and empty strings are both skipped, so updateNickname("") sends {} rather than
        // clearing the nickname.
        if (nickname != null && nickname != "") {
            params["nickname"] = nickname
        }
        if (avatar != null && avatar != "") {
            params["avatar"] = avatar
        }
        // Zero means "not set" here, so a sex or areaId of 0 can never be sent.
        if (sex != 0) {
            params["sex"] = sex
        }
        if (mark != null && mark != "") {
            params["mark"] = mark
        }
        if (birthday != null && birthday != "") {
            params["birthday"] = birthday
        }
        if (areaId != 0) {
            params["areaId"] = areaId
        }

        // The params map is fixed when this method is called, but the request goes out on each
        // collection, so collecting the flow twice sends the update twice.
        return flow {
            val jsonBody = gson.toJson(params).toJsonBody()
            val response = api.updateUser(jsonBody)
            Logger.log("handResForResponse", "handResForResponse:${response.code}")
            // Only code 0 counts as success; every other code becomes an Error carrying the
            // server's code and msg.
            if (response.code == 0) {
                val isList = Boolean::class.isSubclassOf(List::class)
                // A success with null data still emits Success, with the null replaced through the
                // fallback below.
                if (response.data == null) {
                    if (isList) {
                        response.data = Collections.EMPTY_LIST as Boolean
                    } else {
                        // kotlin.Boolean has no constructor reflection can call, so a success without data
                        // counts as true
                        response.data = true
                    }
                }
                emit(ApiResult.Success(response.data))
            } else {
                emit(ApiResult.Error(response.code, response.msg))
            }
        }
    }

    fun uploadHeaderImage(paths: String): Flow<ApiResult<String>> {
        // The multipart body is built eagerly when this method is called, before any collection,
        // under the part name "path".
        val body = uploadFileWithType(File(paths), "path")
        return flow {
            // The upload request itself is sent only when the flow is collected.
            val response = api.uploadFile(body)
            Logger.log("handResForResponse", "handResForResponse:${response.code}")
            // Success handling matches updateUserInfo: code 0 emits Success, with null data first
            // passed through the fallback.
            if (response.code == 0) {
                val isList = String::class.isSubclassOf(List::class)
                if (response.data == null) {
                    if (isList) {
                        response.data = Collections.EMPTY_LIST as String
                    } else {
                        // Fall back to an instance built from a constructor whose parameters are all optional
                        response.data = String::class.constructors.firstOrNull { constructor ->
                            constructor.parameters.isEmpty() || constructor.parameters.all { it.isOptional }
                        }?.callBy(emptyMap())
                    }
                }
                emit(ApiResult.Success(response.data))
            } else {
                emit(ApiResult.Error(response.code, response.msg))
            }
        }
    }

    // 修改头像，性别，介绍，昵称
    fun updateIntroduction(introduction: String): Flow<ApiResult<Boolean>> =
        updateUserInfo(mark = introduction)

    fun updateAvatar(avatar: String): Flow<ApiResult<Boolean>> =
        updateUserInfo(avatar = avatar)

    fun updateNickname(nickname: String): Flow<ApiResult<Boolean>> =
        updateUserInfo(nickname = nickname)

    /**
     * The whole call sits inside the flow builder and sends no body, so nothing is requested until
     * collection.
     */
    fun userVerifyState() = flow<ApiResult<UserIdCardStateEntity>> {
        val response = api.getUserVerifyState()
        Logger.log("handResForResponse", "handResForResponse:${response.code}")
        if (response.code == 0) {
            // Null data on success is replaced by the result of an all-optional constructor, if
            // UserIdCardStateEntity has one.
            val isList = UserIdCardStateEntity::class.isSubclassOf(List::class)
            if (response.data == null) {
                if (isList) {
                    response.data = Collections.EMPTY_LIST as UserIdCardStateEntity
                } else {
                    // Fall back to an instance built from a constructor whose parameters are all optional
                    response.data = UserIdCardStateEntity::class.constructors.firstOrNull { constructor ->
                        constructor.parameters.isEmpty() || constructor.parameters.all { it.isOptional }
                    }?.callBy(emptyMap())
                }
            }
            emit(ApiResult.Success(response.data))
        } else {
            emit(ApiResult.Error(response.code, response.msg))
        }
    }

    fun userIdCardVerify(
        realName: String,
        idCard: String,
        idCardFront: String,
        idCardBack: String
    ): Flow<ApiResult<Int>> {
        // All four values are sent as given, empty strings included, unlike the filtered profile
        // updates.
        val map = mutableMapOf(
            "name" to realName,
            "idCard" to idCard,
            "idCardFront" to idCardFront,
            "idCardBack" to idCardBack
        )
        return flow {
            val jsonBody = gson.toJson(map).toJsonBody()
            // Runs once per collection, like the other calls.
            val response = api.createUserVerify(jsonBody)
            Logger.log("handResForResponse", "handResForResponse:${response.code}")
            if (response.code == 0) {
                val isList = Int::class.isSubclassOf(List::class)
                if (response.data == null) {
                    if (isList) {
                        response.data = Collections.EMPTY_LIST as Int
                    } else {
                        // Fall back to an instance built from a constructor whose parameters are all optional
                        response.data = Int::class.constructors.firstOrNull { constructor ->
                            constructor.parameters.isEmpty() || constructor.parameters.all { it.isOptional }
                        }?.callBy(emptyMap())
                    }
                }
                emit(ApiResult.Success(response.data))
            } else {
                emit(ApiResult.Error(response.code, response.msg))
            }
        }
    }

    /**
     * An empty birthday is filtered out by updateUserInfo, giving an update request with no
     * fields.
     */
    fun updateBirthday(birthday: String): Flow<ApiResult<Boolean>> {
        return updateUserInfo(birthday = birthday)
    }
}
