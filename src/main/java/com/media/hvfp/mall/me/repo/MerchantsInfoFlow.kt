/*
 * Fetches merchant info through the repo's api and emits it once as an ApiResult in a cold flow.
 * For code 0 with a null payload, a MerchantInfoEntity is first built by reflection, so collectors
 * get an object instead of null when a suitable constructor exists.
 */
package com.media.hvfp.mall.me.repo

import logging.Logger
import com.media.hvfp.mall.entity.MerchantInfoEntity
import kotlinx.coroutines.flow.flow
import org.almenex.hvfp.base.net.ApiResult
import java.util.Collections
import kotlin.reflect.full.isSubclassOf

inline fun MeRepo.getMerchantsInfoFlow() = flow {
    val result = api.getMerchantInfo()
    Logger.debug("handResForResponse", "handResForResponse:${result.code}")
    if (result.code == 0) {
        val isList = MerchantInfoEntity::class.isSubclassOf(List::class)
        if (result.data == null) {
            if (!isList) {
                // Fall back to a constructor that needs no arguments
                val constructor = MerchantInfoEntity::class.constructors.firstOrNull {
                    it.parameters.isEmpty() || it.parameters.all { parameter -> parameter.isOptional }
                }
                // callBy with an empty map fills every optional parameter with its default value;
                // if no constructor qualified, data stays null.
                result.data = constructor?.callBy(emptyMap())
            } else {
                result.data = Collections.EMPTY_LIST as MerchantInfoEntity
            }
        }
        emit(ApiResult.Success(result.data))
    } else {
        emit(ApiResult.Error(result.code, result.msg))
    }
}
