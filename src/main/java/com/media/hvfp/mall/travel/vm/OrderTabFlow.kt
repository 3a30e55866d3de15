/*
 * Turns a flow of API results into a flow of order tab lists; each collect re-collects the source
 * and unwraps every result through OrderTabUnwrapCollector.
 */
package com.media.hvfp.mall.travel.vm

import com.media.hvfp.mall.travel.entity.OrderTabEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult

internal class OrderTabFlow(
    private val flow: Flow<ApiResult<List<OrderTabEntity>>>
) : Flow<List<OrderTabEntity>> {

    override suspend fun collect(collector: FlowCollector<List<OrderTabEntity>>) {
        flow.collect(OrderTabUnwrapCollector(collector))
    }

}
