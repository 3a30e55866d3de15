/*
 * Turns a flow of ApiResult values into plain Booleans by collecting the source through a
 * ServerResultCollector on every collection.
 */
package com.media.hvfp.mall.store.vm

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult

class ConfirmReceiveGoodsFlow(private val source: Flow<ApiResult<Boolean>>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(ServerResultCollector(collector))
    }
}
