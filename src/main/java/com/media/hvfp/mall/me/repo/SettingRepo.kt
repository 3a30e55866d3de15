/*
 * Wraps each call to the mall API in a cold Flow, so the request is only sent when the flow is
 * collected, and every new collection sends it again. Each flow logs the response code. Code 0
 * becomes ApiResult.Success and any other code becomes ApiResult.Error with the server's code and
 * message. On success, a missing data field is filled in place before it is emitted: Boolean
 * results become true, list results become an empty list, and other types get a no-argument
 * instance when one can be built by reflection, or stay null. Request bodies come from
 * gson-serialized maps or caller JSON, passed through toJsonBody from BaseRepository.
 */
package com.media.hvfp.mall.me.repo

import com.google.gson.Gson
import com.media.hvfp.mall.app.MallApiService
import com.media.hvfp.mall.entity.DictEntity
import com.media.hvfp.mall.entity.MerchantInfoEntity
import com.media.hvfp.mall.entity.SocialUserEntity
import com.media.hvfp.mall.entity.consumer.GoodsReceiveAddress
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import logging.Logger as LogUtil
import org.almenex.hvfp.base.frame.BaseRepository
import org.almenex.hvfp.base.net.ApiResult
import java.io.File
import javax.inject.Inject
import kotlin.reflect.full.isSubclassOf

/**
 * The injected gson is used only to turn parameter maps into JSON text. All network work goes
 * through api, and the class keeps no state between calls.
 */
class SettingRepo @Inject constructor(val api: MallApiService, val gson: Gson) :
    BaseRepository() {
    /**
     * Logs the user out and emits true on code 0 when the server sends no data.
     */
    fun userOut(): Flow<ApiResult<Boolean>> {
        return flow {
            // The request carries an empty JSON object as its body, so the call sends no fields.
            val response = api.logout(toJsonBody("{}"))
            // The log runs before the branch, so failing codes are logged too, not just successes.
            LogUtil.d("handResForResponse", "handResForResponse:" + response.code)
            // Only code 0 counts as success. Any other code, including positive ones, is passed
            // through unchanged as ApiResult.Error.
            if (response.code == 0) {
                // isSubclassOf is checked against the declared result class, not against the
                // runtime type of the received data.
                val isList = Boolean::class.isSubclassOf(List::class)
                // Missing data falls back to an empty list or, for this Boolean, true
                if (response.data == null) {
                    if (!isList) {
                        // kotlin.Boolean has no constructor reflection can call, so a success without data
                        // counts as true
                        response.data = true
                    } else {
                        response.data = emptyList<Any>() as Boolean
                    }
                }
                // response.data has been overwritten in place by this point, so the emitted value
                // is the filled-in fallback, not the raw null.
                emit(ApiResult.Success(response.data))
            } else {
                emit(ApiResult.Error(response.code, response.msg))
            }
        }
    }

    /**
     * params must already be JSON text. It goes straight to toJsonBody without passing through
     * gson, so any formatting errors in it reach the server as they are.
     */
    fun createShippingAddress(params: String): Flow<ApiResult<Int>> {
        return flow {
            val response = api.createAddress(toJsonBody(params))
            LogUtil.d("handResForResponse", "handResForResponse:" + response.code)
            if (response.code == 0) {
                val isList = Int::class.isSubclassOf(List::class)
                // Missing data falls back to an empty list or a default-constructed instance
                if (response.data == null) {
                    if (!isList) {
                        // Picks the first constructor whose parameters are all optional; a
                        // constructor with no parameters also qualifies. If none qualifies,
                        // constructor is null, callBy is skipped, data is set to null, and Success
                        // carries null.
                        val constructor = Int::class.constructors.firstOrNull { c ->
                            c.parameters.isEmpty() || c.parameters.all { it.isOptional }
                        }
                        response.data = constructor?.callBy(emptyMap())
                    } else {
                        response.data = emptyList<Any>() as Int
                    }
                }
                emit(ApiResult.Success(response.data))
            } else {
                emit(ApiResult.Error(response.code, response.msg))
            }
        }
    }

    /**
     * Same flow as createShippingAddress: caller-supplied JSON is sent as the body, and an empty
     * successful reply becomes true.
     */
    fun updateShippingAddress(params: String): Flow<ApiResult<Boolean>> {
        return flow {
            val response = api.updateAddress(toJsonBody(params))
            LogUtil.d("handResForResponse", "handResForResponse:" + response.code)
            if (response.code == 0) {
                val isList = Boolean::class.isSubclassOf(List::class)
                // Missing data falls back to an empty list or, for this Boolean, true
                if (response.data == null) {
                    if (!isList) {
                        response.data = true
                    } else {
                        response.data = emptyList<Any>() as Boolean
                    }
                }
                emit(ApiResult.Success(response.data))
            } else {
                emit(ApiResult.Error(response.code, response.msg))
            }
        }
    }

    /**
     * The map is built when the method is called, but it is serialized inside the flow on each
     * collection. mapOf keeps insertion order, so type 1, code "c", state "s" is sent as
     * {"type":1,"code":"c","state":"s"}.
     */
    fun bindSocialUser(type: Int, code: String, state: String): Flow<ApiResult<String>> {
        val params = mapOf("type" to type, "code" to code, "state" to state)
        return flow {
            val json = gson.toJson(params)
            val requestBody = toJsonBody(json)
            val response = api.bindSocialUser(requestBody)
            LogUtil.d("handResForResponse", "handResForResponse:" + response.code)
            if (response.code == 0) {
                val isList = String::class.isSubclassOf(List::class)
                // Missing data falls back to an empty list or a default-constructed instance
                if (response.data == null) {
                    if (!isList) {
                        // An empty successful reply depends on what Kotlin reflection reports for
                        // String's constructors. If no constructor matches the filter, the emitted
                        // data is null.
                        val constructor = String::class.constructors.firstOrNull { c ->
                            c.parameters.isEmpty() || c.parameters.all { it.isOptional }
                        }
                        response.data = constructor?.callBy(emptyMap())
                    } else {
                        response.data = emptyList<Any>() as String
                    }
                }
                emit(ApiResult.Success(response.data))
            } else {
                emit(ApiResult.Error(response.code, response.msg))
            }
        }
    }

    /**
     * The id is passed straight to deleteAddress as an argument, with no JSON body. A successful
     * reply without data counts as true.
     */
    fun deleteShippingAddress(id: Int): Flow<ApiResult<Boolean>> {
        return flow {
            val response = api.deleteAddress(id)
            LogUtil.d("handResForResponse", "handResForResponse:" + response.code)
            if (response.code == 0) {
                val isList = Boolean::class.isSubclassOf(List::class)
                // Missing data falls back to an empty list or, for this Boolean, true
                if (response.data == null) {
                    if (!isList) {
                        response.data = true
                    } else {
                        response.data = emptyList<Any>() as Boolean
                    }
                }
                emit(ApiResult.Success(response.data))
            } else {
                emit(ApiResult.Error(response.code, response.msg))
            }
        }
    }

    /**
     * Fetches the update descriptor as raw text through handResJson from BaseRepository. The
     * address is read from the system property mall.updateUrl each time the method is called, and
     * a built-in default is used when the property is unset.
     */
    fun getAppVersionInfo(): Flow<String> {
        return handResJson { api.fetchUrl(System.getProperty("mall.updateUrl", "https://updates.example/updateApp.json")) }
    }

    /**
     * Takes no arguments and sends no request body. If the server omits data, the result is a
     * default MerchantInfoEntity only when that class has a constructor whose parameters are all
     * optional; otherwise it is null.
     */
    fun getMerchantsInfo(): Flow<ApiResult<MerchantInfoEntity>> {
        return flow {
            val response = api.getMerchantInfo()
            LogUtil.d("handResForResponse", "handResForResponse:" + response.code)
            if (response.code == 0) {
                val isList = MerchantInfoEntity::class.isSubclassOf(List::class)
                // Missing data falls back to an empty list or a default-constructed instance
                if (response.data == null) {
                    if (!isList) {
                        val constructor = MerchantInfoEntity::class.constructors.firstOrNull { c ->
                            c.parameters.isEmpty() || c.parameters.all { it.isOptional }
                        }
                        response.data = constructor?.callBy(emptyMap())
                    } else {
                        response.data = emptyList<Any>() as MerchantInfoEntity
                    }
                }
                emit(ApiResult.Success(response.data))
            } else {
                emit(ApiResult.Error(response.code, response.msg))
            }
        }
    }

    /**
     * The id is passed directly to getSocialUser. Missing data follows the same constructor search
     * as getMerchantsInfo, applied to SocialUserEntity.
     */
    fun getSocialUserInfo(id: Int): Flow<ApiResult<SocialUserEntity>> {
        return flow {
            val response = api.getSocialUser(id)
            LogUtil.d("handResForResponse", "handResForResponse:" + response.code)
            if (response.code == 0) {
                val isList = SocialUserEntity::class.isSubclassOf(List::class)
                // Missing data falls back to an empty list or a default-constructed instance
                if (response.data == null) {
                    if (!isList) {
                        val constructor = SocialUserEntity::class.constructors.firstOrNull { c ->
                            c.parameters.isEmpty() || c.parameters.all { it.isOptional }
                        }
                        response.data = constructor?.callBy(emptyMap())
                    } else {
                        response.data = emptyList<Any>() as SocialUserEntity
                    }
                }
                emit(ApiResult.Success(response.data))
            } else {
                emit(ApiResult.Error(response.code, response.msg))
            }
        }
    }

    /**
     * Always requests the single dictionary type cms_feedback_type; callers cannot choose a
     * different type.
     */
    fun dictDataType(): Flow<ApiResult<List<DictEntity>>> {
        return flow {
            val response = api.getDictDataByType("cms_feedback_type")
            LogUtil.d("handResForResponse", "handResForResponse:" + response.code)
            if (response.code == 0) {
                // isSubclassOf treats a class as a subclass of itself, so this is true. A missing
                // list therefore becomes an empty list rather than going through the constructor
                // search.
                val isList = List::class.isSubclassOf(List::class)
                // Missing data falls back to an empty list or a default-constructed instance
                if (response.data == null) {
                    if (!isList) {
                        val constructor = List::class.constructors.firstOrNull { c ->
                            c.parameters.isEmpty() || c.parameters.all { it.isOptional }
                        }
                        response.data = constructor?.callBy(emptyMap()) as List<DictEntity>?
                    } else {
                        // The cast succeeds at runtime because list element types are erased and
                        // the list has no elements to check.
                        response.data = emptyList<Any>() as List<DictEntity>
                    }
                }
                emit(ApiResult.Success(response.data))
            } else {
                emit(ApiResult.Error(response.code, response.msg))
            }
        }
    }

    /**
     * Loads the address list. Code 0 with no data yields an empty list, so callers can tell "no
     * addresses" apart from an Error.
     */
    fun shippingAddress(): Flow<ApiResult<List<GoodsReceiveAddress>>> {
        return flow {
            val response = api.getAddressList()
            LogUtil.d("handResForResponse", "handResForResponse:" + response.code)
            if (response.code == 0) {
                val isList = List::class.isSubclassOf(List::class)
                // Missing data falls back to an empty list or a default-constructed instance
                if (response.data == null) {
                    if (!isList) {
                        val constructor = List::class.constructors.firstOrNull { c ->
                            c.parameters.isEmpty() || c.parameters.all { it.isOptional }
                        }
                        response.data = constructor?.callBy(emptyMap()) as List<GoodsReceiveAddress>?
                    } else {
                        response.data = emptyList<Any>() as List<GoodsReceiveAddress>
                    }
                }
                emit(ApiResult.Success(response.data))
            } else {
                emit(ApiResult.Error(response.code, response.msg))
            }
        }
    }

    /**
     * scene is sent as a JSON number. For example, mobile "m" with scene 2 is serialized as
     * {"mobile":"m","scene":2}. An empty successful reply is treated as true.
     */
    fun sendSmsCode(mobile: String, scene: Int): Flow<ApiResult<Boolean>> {
        val map = mapOf("mobile" to mobile, "scene" to scene)
        return flow {
            val response = api.sendSmsCode(toJsonBody(gson.toJson(map)))
            LogUtil.d("handResForResponse", "handResForResponse:" + response.code)
            if (response.code == 0) {
                val isList = Boolean::class.isSubclassOf(List::class)
                // Missing data falls back to an empty list or, for this Boolean, true
                if (response.data == null) {
                    if (!isList) {
                        response.data = true
                    } else {
                        response.data = emptyList<Any>() as Boolean
                    }
                }
                emit(ApiResult.Success(response.data))
            } else {
                emit(ApiResult.Error(response.code, response.msg))
            }
        }
    }

    /**
     * Sends a feedback entry. typeCode is passed through as a string, with no check here against
     * the dictionary from dictDataType.
     */
    fun submitInfo(
        typeCode: String,
        details: String,
        snapshot: List<String>,
        contact: String
    ): Flow<ApiResult<Int>> {
        val map = mapOf(
            "typeCode" to typeCode,
            "details" to details,
            "snapshot" to snapshot,
            "contact" to contact
        )
        // The JSON is serialized once, when the method is called, not per collection, so every
        // collection of this flow resends the same text. snapshot becomes a JSON array, for
        // example ["a.png"].
        val json = gson.toJson(map)
        return flow {
            val response = api.createFeedback(toJsonBody(json))
            LogUtil.d("handResForResponse", "handResForResponse:" + response.code)
            if (response.code == 0) {
                val isList = Int::class.isSubclassOf(List::class)
                // Missing data falls back to an empty list or a default-constructed instance
                if (response.data == null) {
                    if (!isList) {
                        val constructor = Int::class.constructors.firstOrNull { c ->
                            c.parameters.isEmpty() || c.parameters.all { it.isOptional }
                        }
                        response.data = constructor?.callBy(emptyMap())
                    } else {
                        response.data = emptyList<Any>() as Int
                    }
                }
                emit(ApiResult.Success(response.data))
            } else {
                emit(ApiResult.Error(response.code, response.msg))
            }
        }
    }

    /**
     * The File and the upload body are created when the method is called, before anyone collects
     * the flow. The path is not checked here, so any problem reading the file is left to
     * uploadFileWithType or to the request itself.
     */
    fun uploadImage(paths: String): Flow<ApiResult<String>> {
        val file = File(paths)
        val body = uploadFileWithType(file, "path")
        return flow {
            // The same body object is passed to uploadFile on every collection of the returned
            // flow.
            val response = api.uploadFile(body)
            LogUtil.d("handResForResponse", "handResForResponse:" + response.code)
            if (response.code == 0) {
                val isList = String::class.isSubclassOf(List::class)
                // Missing data falls back to an empty list or a default-constructed instance
                if (response.data == null) {
                    if (!isList) {
                        val constructor = String::class.constructors.firstOrNull { c ->
                            c.parameters.isEmpty() || c.parameters.all { it.isOptional }
                        }
                        response.data = constructor?.callBy(emptyMap())
                    } else {
                        response.data = emptyList<Any>() as String
                    }
                }
                emit(ApiResult.Success(response.data))
            } else {
                emit(ApiResult.Error(response.code, response.msg))
            }
        }
    }

    /**
     * The map puts mobile, code and oldCode in that order, which differs from the parameter order.
     * The JSON keys still match their parameters by name.
     */
    fun changePhone(oldCode: String, mobile: String, code: String): Flow<ApiResult<Boolean>> {
        val params = mapOf("mobile" to mobile, "code" to code, "oldCode" to oldCode)
        return flow {
            val json = gson.toJson(params)
            val requestBody = toJsonBody(json)
            val response = api.updateUserMobile(requestBody)
            LogUtil.d("handResForResponse", "handResForResponse:" + response.code)
            if (response.code == 0) {
                val isList = Boolean::class.isSubclassOf(List::class)
                // Missing data falls back to an empty list or, for this Boolean, true
                if (response.data == null) {
                    if (!isList) {
                        response.data = true
                    } else {
                        response.data = emptyList<Any>() as Boolean
                    }
                }
                emit(ApiResult.Success(response.data))
            } else {
                emit(ApiResult.Error(response.code, response.msg))
            }
        }
    }

    /**
     * Sends the mobile number and code to closeAuth. A successful reply without data counts as
     * true, just like userOut.
     */
    fun userAccountLogoff(mobile: String, code: String): Flow<ApiResult<Boolean>> {
        val params = mapOf( "mobile" to mobile, "code" to code)
        return flow {
            // Any exception thrown by closeAuth, like those from the other api calls here, is not
            // caught in this flow. It reaches the collector instead of becoming an
            // ApiResult.Error.
            val response = api.closeAuth(toJsonBody(gson.toJson(params)))
            LogUtil.d("handResForResponse", "handResForResponse:" + response.code)
            if (response.code == 0) {
                val isList = Boolean::class.isSubclassOf(List::class)
                // Missing data falls back to an empty list or, for this Boolean, true
                if (response.data == null) {
                    if (!isList) {
                        response.data = true
                    } else {
                        response.data = emptyList<Any>() as Boolean
                    }
                }
                emit(ApiResult.Success(response.data))
            } else {
                emit(ApiResult.Error(response.code, response.msg))
            }
        }
    }
}
