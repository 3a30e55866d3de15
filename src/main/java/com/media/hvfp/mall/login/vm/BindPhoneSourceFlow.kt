/*
 * Turns a flow of ApiResult into a flow of plain data by collecting the source through
 * BindPhoneMapCollector, which throws on error results.
 */
package com.media.hvfp.mall.login.vm

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult

class BindPhoneSourceFlow<T>(
    private val source: Flow<ApiResult<T>>
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        source.collect(BindPhoneMapCollector(collector))
    }
}
