/*
 * Exposes three merchant endpoints of MallApiService as cold flows that each emit exactly one
 * ApiResult. Collecting a flow makes one API call and logs the response code. On code 0 a null
 * payload is replaced with a default before Success is emitted. Any other code becomes an Error
 * carrying the server's code and message.
 */
package com.media.hvfp.mall.me.repo

import com.google.gson.Gson
import com.media.hvfp.mall.app.MallApiService
import com.media.hvfp.mall.entity.MerchantInfoEntity
import java.util.Collections
import javax.inject.Inject
import kotlin.reflect.full.isSubclassOf
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import logging.Logger
import org.almenex.hvfp.base.frame.BaseRepository
import org.almenex.hvfp.base.net.ApiResult

class MerchantsSettleRepo @Inject constructor(
    val api: MallApiService,
    val gson: Gson,
) : BaseRepository() {

    /**
     * 获取商家信息
     */
    fun getMerchantsInfo(): Flow<ApiResult<MerchantInfoEntity>> = flow {
        // The request runs only when the flow is collected, and runs again on every new
        // collection.
        val response = api.getMerchantInfo()
        Logger.d("handResForResponse", "handResForResponse:" + response.code)
        if (response.code == 0) {
            // isSubclassOf checks the class hierarchy at runtime and decides whether a null
            // payload gets a default instance or an empty list.
            val isList = MerchantInfoEntity::class.isSubclassOf(List::class)
            // A non-null payload is emitted unchanged.
            if (response.data == null) {
                if (!isList) {
                    // 无数据时用无参（或参数全可选）的构造函数创建默认实例
                    response.data = MerchantInfoEntity::class.constructors.firstOrNull { constructor ->
                        constructor.parameters.isEmpty() || constructor.parameters.all { it.isOptional }
                    }?.callBy(emptyMap())
                } else {
                    response.data = Collections.EMPTY_LIST as MerchantInfoEntity
                }
            }
            // Success can still hold null: if no constructor qualifies, firstOrNull returns null
            // and the safe call skips callBy.
            emit(ApiResult.Success(response.data))
        } else {
            // Non-zero codes skip the null-payload handling entirely.
            emit(ApiResult.Error(response.code, response.msg))
        }
    }

    /**
     * 商家入驻/创建
     */
    fun submitMerchantsInfo(param: String): Flow<ApiResult<Int>> = flow {
        // param should be JSON text, which toJsonBody turns into the request body.
        val response = api.createMerchant(param.toJsonBody())
        Logger.d("handResForResponse", "handResForResponse:" + response.code)
        if (response.code == 0) {
            val isList = Int::class.isSubclassOf(List::class)
            if (response.data == null) {
                if (!isList) {
                    // 无数据时用无参（或参数全可选）的构造函数创建默认实例
                    response.data = Int::class.constructors.firstOrNull { constructor ->
                        constructor.parameters.isEmpty() || constructor.parameters.all { it.isOptional }
                    }?.callBy(emptyMap())
                } else {
                    response.data = Collections.EMPTY_LIST as Int
                }
            }
            // The emitted Int is either the server's value or the result of the reflection step
            // above.
            emit(ApiResult.Success(response.data))
        } else {
            emit(ApiResult.Error(response.code, response.msg))
        }
    }

    /**
     * 修改店铺信息
     */
    fun updateMerchantsInfo(param: String): Flow<ApiResult<Boolean>> = flow {
        // Same success and error handling as the two flows above.
        val response = api.updateMerchant(param.toJsonBody())
        Logger.d("handResForResponse", "handResForResponse:" + response.code)
        if (response.code == 0) {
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
            // A false sent by the server passes through as is; only a missing payload becomes
            // true.
            emit(ApiResult.Success(response.data))
        } else {
            emit(ApiResult.Error(response.code, response.msg))
        }
    }
}
