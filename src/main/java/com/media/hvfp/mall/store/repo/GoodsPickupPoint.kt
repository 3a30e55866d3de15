package com.media.hvfp.mall.store.repo

import com.media.hvfp.mall.entity.consumer.PickupPointEntity
import java.util.Collections
import kotlin.reflect.full.isSubclassOf
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import org.almenex.hvfp.base.net.ApiResult

@Suppress("UNCHECKED_CAST")
suspend fun StoreRepo.goodsPickupPoint(
    merchantId: Int,
    call: FlowCollector<ApiResult<List<PickupPointEntity>>>
) {

    val response = api.getPickupPointList(merchantId)

    Logger.d("handResForResponse", "handResForResponse:" + response.code)
    // Only code 0 counts as success. Other codes emit Error with the server's code and message.
    if (response.code == 0) {
        val isList = List::class.isSubclassOf(List::class)
        if (response.data == null) {
            if (!isList) {
                // Missing data is replaced by an instance built from a constructor needing no arguments
                val constructor = List::class.constructors.firstOrNull { function ->
                    function.parameters.isEmpty() || function.parameters.all { it.isOptional }
                }
                response.data = constructor?.callBy(emptyMap()) as List<PickupPointEntity>?
            } else {
                // Null data from a successful call becomes the shared immutable empty list, so
                // subscribers get an empty list instead of null.
                response.data = Collections.EMPTY_LIST as List<PickupPointEntity>
            }
        }
        call.emit(ApiResult.Success(response.data))
    } else {
        call.emit(ApiResult.Error(response.code, response.msg))
    }
}
