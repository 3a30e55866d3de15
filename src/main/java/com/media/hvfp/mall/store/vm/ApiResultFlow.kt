package com.media.hvfp.mall.store.vm

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult

/** Emits the payload of each successful [ApiResult] from [source]. */
internal class ApiResultFlow<T>(
    private val source: Flow<ApiResult<T>>
) : Flow<T> {
    /**
     * Each collection collects source again; items arrive in the source's own context, with no
     * dispatcher switch.
     */
    override suspend fun collect(collector: FlowCollector<T>) {
        source.collect(ApiResultUnwrapper(collector))
    }
}
