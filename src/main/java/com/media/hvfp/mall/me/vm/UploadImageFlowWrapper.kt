/*
 * Exposes an ApiResult flow as a flow of payload strings. Each collection collects the source
 * again through a new UploadImageCollector.
 */
package com.media.hvfp.mall.me.vm

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult

class UploadImageFlowWrapper(
    private val source: Flow<ApiResult<String>>,
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(UploadImageCollector<ApiResult<String>>(collector))
    }
}
