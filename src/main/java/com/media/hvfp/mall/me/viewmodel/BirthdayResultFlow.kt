/*
 * Exposes a flow of ApiResult as a flow of bare payloads by collecting it through
 * BirthdayResultCollector, so the first Error ends collection with ServerException.
 */
package com.media.hvfp.mall.me.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult

class BirthdayResultFlow<out T> constructor(
    private val flow: Flow<ApiResult<T>>
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        flow.collect(BirthdayResultCollector(collector))
    }
}
