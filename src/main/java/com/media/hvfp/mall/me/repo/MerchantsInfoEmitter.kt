/*
 * Calls the merchant-info endpoint once and emits one ApiResult: code 0 gives Success, and any
 * other code gives Error carrying the response's code and message.
 */
package com.media.hvfp.mall.me.repo

import logging.Logger
import com.media.hvfp.mall.entity.MerchantInfoEntity
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import java.util.Collections
import kotlin.reflect.full.isSubclassOf

/** 请求商户信息，成功时补全空数据后发出 Success，失败时发出 Error */
internal suspend fun FlowCollector<ApiResult<MerchantInfoEntity>>.emitMerchantsInfo(
    repo: SettingRepo,
    
) {
    val response = repo.api.getMerchantInfo()
    Logger.i("handResForResponse", "handResForResponse:${response.code}")
    if (response.code == 0) {
        val genericType = MerchantInfoEntity::class
        val isList = genericType.isSubclassOf(List::class)
        // Only a null payload is replaced. A non-null payload is emitted unchanged, and the
        // response object itself holds the filled-in value.
        if (response.data == null) {
            if (isList) {
                @Suppress("UNCHECKED_CAST")
                response.data = Collections.EMPTY_LIST as MerchantInfoEntity?
            } else {
                // 使用所有参数均可省略的构造函数创建默认实例
                val constructor =
                    genericType.constructors.firstOrNull { it -> it.parameters.all { it.isOptional } }
                // callBy with an empty map fills every parameter from its default. If no such
                // constructor exists, data stays null and Success carries null.
                response.data = constructor?.callBy(emptyMap())
            }
        }
        emit(ApiResult.Success(response.data))
    } else {
        emit(ApiResult.Error(response.code, response.msg))
    }
}
