/*
 * Turns a flow of ApiResult values into a flow of OSSConfigEntity by collecting the source through
 * OssConfigResultCollector, which unwraps successes and throws on errors.
 */
package com.media.hvfp.mall.app

import com.media.hvfp.mall.entity.OSSConfigEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult

class OssConfigApiResultFlow(
    private val source: Flow<ApiResult<*>>
) : Flow<OSSConfigEntity> {
    override suspend fun collect(collector: FlowCollector<OSSConfigEntity>) {
        source.collect(OssConfigResultCollector(collector))
    }
}
