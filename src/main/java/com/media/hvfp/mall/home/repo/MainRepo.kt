/*
 * Wraps each MallApiService call in a cold Flow that yields one ApiResult, or a raw string for the
 * update check. A response code of 0 becomes Success and any other code becomes Error with the
 * response's code and message. A successful response with null data is filled in before it is
 * emitted. The fill comes from a reflectively built empty instance, an empty list, or true in the
 * logout case. Nothing is requested until a collector subscribes, and each collection sends a
 * fresh request.
 */
package com.media.hvfp.mall.home.repo

import com.google.gson.Gson
import com.media.hvfp.mall.app.MallApiService
import com.media.hvfp.mall.entity.OSSConfigEntity
import com.media.hvfp.mall.entity.SubmitSubjectEntity
import javax.inject.Inject
import java.util.Collections
import kotlin.reflect.full.isSubclassOf
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import logging.Logger as LogUtil
import org.almenex.hvfp.base.frame.BaseRepository
import org.almenex.hvfp.base.net.ApiResult

/**
 * Both dependencies arrive through the injected constructor, and gson is only used to serialize
 * the subject in addSubject.
 */
class MainRepo @Inject constructor(
    private val apiService: MallApiService, private val gson: Gson
) : BaseRepository() {

    /**
     * 查询OSS
     */
    fun getOssConfig(): Flow<ApiResult<OSSConfigEntity>> {
        return flow {
            val response = apiService.getOssConfig()
            // The code is logged before it is checked, so failed calls are logged too.
            LogUtil.d("handResForResponse", "handResForResponse:" + response.code)
            if (response.code == 0) {
                // This check decides whether a null payload is replaced by a freshly constructed
                // entity or by the shared empty list.
                val isList = OSSConfigEntity::class.isSubclassOf(List::class)
                if (response.data == null) {
                    if (!isList) {
                        // Fall back to an instance built by a constructor that needs no arguments
                        val constructor = OSSConfigEntity::class.constructors.firstOrNull { ctor ->
                            ctor.parameters.isEmpty() || ctor.parameters.all { it.isOptional }
                        }
                        // callBy with an empty map fills optional parameters with their defaults;
                        // if no constructor qualifies, data stays null and Success carries null.
                        response.data = constructor?.callBy(emptyMap())
                    } else {
                        response.data = Collections.EMPTY_LIST as OSSConfigEntity
                    }
                }
                emit(ApiResult.Success(response.data))
            } else {
                emit(ApiResult.Error(response.code, response.msg))
            }
        }
    }

    /**
     * 退出登录
     */
    fun userOut(): Flow<ApiResult<Boolean>> {
        return flow {
            val response = apiService.logout(toJsonBody(""))
            LogUtil.d("handResForResponse", "handResForResponse:" + response.code)
            if (response.code == 0) {
                // Boolean never implements List, so a null payload here always takes the first
                // branch.
                val isList = Boolean::class.isSubclassOf(List::class)
                if (response.data == null) {
                    if (!isList) {
                        // kotlin.Boolean has no constructor reflection can call, so a success without data
                        // counts as true
                        response.data = true
                    } else {
                        response.data = Collections.EMPTY_LIST as Boolean
                    }
                }
                emit(ApiResult.Success(response.data))
            } else {
                emit(ApiResult.Error(response.code, response.msg))
            }
        }
    }

    /**
     * 新增题目
     */
    fun addSubject(subject: SubmitSubjectEntity): Flow<ApiResult<Int>> {
        return flow {
            // Gson turns the entity into a JSON string, which toJsonBody wraps as the request
            // body.
            val request = gson.toJson(subject)
            val response = apiService.createSubject(
                toJsonBody(
                    request
                )
            )
            LogUtil.d("handResForResponse", "handResForResponse:" + response.code)
            if (response.code == 0) {
                // Int never implements List, so a null payload goes to the constructor lookup
                // below.
                val isList = Int::class.isSubclassOf(List::class)
                if (response.data == null) {
                    if (!isList) {
                        // Fall back to an instance built by a constructor that needs no arguments
                        val constructor = Int::class.constructors.firstOrNull { ctor ->
                            ctor.parameters.isEmpty() || ctor.parameters.all { it.isOptional }
                        }
                        response.data = constructor?.callBy(emptyMap())
                    } else {
                        response.data = Collections.EMPTY_LIST as Int
                    }
                }
                // When no constructor matched, the emitted Success holds null rather than a
                // number.
                emit(ApiResult.Success(response.data))
            } else {
                emit(ApiResult.Error(response.code, response.msg))
            }
        }
    }
    /**
     * There is no code check or null fallback here. The raw string from the update URL (system property mall.updateUrl, default the fixed one) is emitted
     * as is, and any failure reaches the collector.
     */
    fun getAppVersionInfo(): Flow<String> {
        return flow {
            // The property is read on every collection, so changing it affects only later
            // collections.
            emit(apiService.fetchUrl(System.getProperty("mall.updateUrl", "https://updates.example/updateApp.json")))
        }
    }
}
