/*
 * Presents an ApiResult flow as a flow of bare lists. Each collect routes items through
 * PayChannelCollector, which throws on Error results.
 */
package com.media.hvfp.mall.travel.vm

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult

class PayChannelFlow(private val flow: Flow<ApiResult<List<String>>>) :
    Flow<List<String>> {
    override suspend fun collect(collector: FlowCollector<List<String>>) {
        flow.collect(PayChannelCollector<List<String>>(collector))
    }

}
