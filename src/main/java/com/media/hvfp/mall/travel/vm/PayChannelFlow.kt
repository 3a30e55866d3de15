/*
 * Exposes a result flow as a flow of channel lists, wrapping each collector so that API errors
 * surface as exceptions.
 */
package com.media.hvfp.mall.travel.vm

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult

class PayChannelFlow(
    private val source: Flow<ApiResult<List<String>>>
) : Flow<List<String>> {
    override suspend fun collect(collector: FlowCollector<List<String>>) {
        source.collect(PayChannelCollector(collector))
    }
}
