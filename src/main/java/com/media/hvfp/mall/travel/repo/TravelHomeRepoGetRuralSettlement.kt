/*
 * Posts a travel order settlement, sending param as the body built by the repo's toJsonBody, and
 * emits the outcome to the flow collector. Code 0 yields a success whose missing data is filled in
 * where possible, and every other code yields an error.
 */
package com.media.hvfp.mall.travel.repo

import logging.Logger
import com.media.hvfp.mall.travel.entity.OrderSettlementEntity
import java.util.Collections
import kotlin.reflect.full.isSubclassOf
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult

suspend fun FlowCollector<ApiResult<OrderSettlementEntity>>.emitRuralSettlement(
    self: TravelHomeRepo,
    param: String
) {
    val response = self.api.settleTravelOrder(self.toJsonBody(param))
    Logger.i("handResForResponse", "handResForResponse:${response.code}")
    if (response.code == 0) {
        if (response.data == null) {
            // No data from the server: fall back to an empty list or a default-constructed instance
            if (OrderSettlementEntity::class.isSubclassOf(List::class)) {
                response.data = Collections.EMPTY_LIST as OrderSettlementEntity
            } else {
                // Takes the first constructor whose parameters are all optional, so callBy with an
                // empty map uses their defaults. If no such constructor exists, data stays null.
                response.data = OrderSettlementEntity::class.constructors.firstOrNull { constructor ->
                    constructor.parameters.isEmpty() || constructor.parameters.all { it.isOptional }
                }?.callBy(emptyMap())
            }
        }
        emit(ApiResult.Success(response.data))
    } else {
        emit(ApiResult.Error(response.code, response.msg))
    }
}
