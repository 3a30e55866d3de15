/*
 * Fetches the shipping address list through repo.api, logs the response code and emits one
 * ApiResult into the collecting flow. A code of 0 yields Success with the data, filled in when
 * null; any other code yields Error carrying the code and message.
 */
package com.media.hvfp.mall.me.repo

import com.media.hvfp.mall.entity.consumer.GoodsReceiveAddress
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import org.almenex.hvfp.base.entity.HttpResponse
import org.almenex.hvfp.base.net.ApiResult
import kotlin.reflect.full.isSubclassOf

internal suspend fun FlowCollector<ApiResult<List<GoodsReceiveAddress>>>.emitShippingAddresses(repo: SettingRepo) {
    val response: HttpResponse<List<GoodsReceiveAddress>> = repo.api.getAddressList()
    Logger.log("handResForResponse", "handResForResponse:" + response.code)
    if (response.code == 0) {
        // List counts as a subclass of itself, so isList is true and null data takes the emptyList
        // branch below.
        val isList = List::class.isSubclassOf(List::class)
        // Missing data becomes an empty list or an instance built from a constructor with only optional parameters
        if (response.data == null) {
            if (!isList) {
                val constructor = List::class.constructors.firstOrNull { ctor ->
                    ctor.parameters.isEmpty() || ctor.parameters.all { it.isOptional }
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
