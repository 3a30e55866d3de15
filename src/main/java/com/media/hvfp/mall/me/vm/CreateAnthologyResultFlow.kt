/*
 * Adapts a flow of ApiResult<Int> into a flow of Int by unwrapping each result as it is collected
 * and throwing on error results.
 */
package com.media.hvfp.mall.me.vm

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult

class CreateAnthologyResultFlow(private val source: Flow<ApiResult<Int>>) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        source.collect(CreateAnthologyResultCollector(collector))
    }
}
