/*
 * Unwraps a flow of ApiResult into Booleans by collecting the source through
 * GenderResultCollector, which turns each Error into a thrown exception.
 */
package com.media.hvfp.mall.me.vm

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult

class GenderFlow(private val source: Flow<ApiResult<Boolean>>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(GenderResultCollector(collector))
    }
}
