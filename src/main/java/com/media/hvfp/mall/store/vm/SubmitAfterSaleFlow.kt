/*
 * Turns a flow of ApiResult into a flow of plain Int values by unwrapping each item through
 * SubmitAfterSaleUnwrapper.
 */
package com.media.hvfp.mall.store.vm

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult

/**
 * 自动解包 ApiResult 的 Flow
 */
class SubmitAfterSaleFlow(
    private val source: Flow<ApiResult<Int>>
) : Flow<Int> {

    override suspend fun collect(collector: FlowCollector<Int>) {
        source.collect(SubmitAfterSaleUnwrapper(collector))
    }
}
