/*
 * Makes a cold Boolean flow. Each collect wraps the caller's collector in UpdateMerchantsCollector
 * and collects the source again.
 */
package com.media.hvfp.mall.me.vm

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult

/**
 * 将 ApiResult 解包为数据，失败时抛出 ServerException
 */
class UpdateMerchantsFlow(private val source: Flow<ApiResult<Boolean>>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(UpdateMerchantsCollector(collector))
    }
}
