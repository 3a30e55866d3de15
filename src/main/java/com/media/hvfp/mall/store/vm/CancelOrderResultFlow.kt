/*
 * Wraps the cancel-order result flow so that each collection routes its ApiResult values through
 * CancelOrderResultCollector, yielding success payloads or a thrown ServerException.
 */
package com.media.hvfp.mall.store.vm

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult

class CancelOrderResultFlow(private val cancelOrderResult: Flow<ApiResult<Boolean>>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        cancelOrderResult.collect(CancelOrderResultCollector(collector))
    }
}
