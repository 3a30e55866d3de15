package com.media.hvfp.mall.store.repo

import com.media.hvfp.mall.entity.consumer.GoodsReceiveAddress
import java.util.Collections
import kotlin.reflect.full.isSubclassOf
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import org.almenex.hvfp.base.net.ApiResult

@Suppress("UNCHECKED_CAST")
suspend fun StoreRepo.shippingAddress(
    call: FlowCollector<ApiResult<List<GoodsReceiveAddress>>>
) {

    val response = api.getAddressList()

    Logger.d("handResForResponse", "handResForResponse:" + response.code)
    // Any non-zero code is a failure and emits Error with the code and message instead of data.
    if (response.code == 0) {
        val isList = List::class.isSubclassOf(List::class)
        if (response.data == null) {
            if (!isList) {
                // Missing data is replaced by an instance built from a constructor needing no arguments
                val constructor = List::class.constructors.firstOrNull { function ->
                    function.parameters.isEmpty() || function.parameters.all { it.isOptional }
                }
                response.data = constructor?.callBy(emptyMap()) as List<GoodsReceiveAddress>?
            } else {
                // A successful response without data is reported as the shared immutable empty
                // list, so an empty address list never arrives as null.
                response.data = Collections.EMPTY_LIST as List<GoodsReceiveAddress>
            }
        }
        call.emit(ApiResult.Success(response.data))
    } else {
        call.emit(ApiResult.Error(response.code, response.msg))
    }
}
