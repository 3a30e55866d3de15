/*
 * Sends address-update JSON through repo.api.updateAddress and emits one ApiResult<Boolean>,
 * Success on code 0 and Error with the code and message otherwise.
 */
package com.media.hvfp.mall.me.repo

import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import org.almenex.hvfp.base.entity.HttpResponse
import org.almenex.hvfp.base.net.ApiResult
import kotlin.reflect.full.isSubclassOf

internal suspend fun FlowCollector<ApiResult<Boolean>>.emitUpdateShippingAddress(
    repo: SettingRepo,
    params: String
) {
    val response: HttpResponse<Boolean> = repo.api.updateAddress(repo.toJsonBody(params))
    Logger.log("handResForResponse", "handResForResponse:" + response.code)
    if (response.code == 0) {
        // Boolean is not a List, so null data becomes true.
        val isList = Boolean::class.isSubclassOf(List::class)
        if (response.data == null) {
            if (!isList) {
                response.data = true
            } else {
                response.data = emptyList<Any>() as Boolean
            }
        }
        // On code 0 this Success never carries null, so a missing body reads as a successful
        // update.
        emit(ApiResult.Success(response.data))
    } else {
        // Non-zero codes skip the null-data default entirely.
        emit(ApiResult.Error(response.code, response.msg))
    }
}
