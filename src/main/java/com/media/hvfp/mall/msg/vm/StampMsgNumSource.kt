package com.media.hvfp.mall.msg.vm

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult

/**
 * Flow.Int 源：通过 ApiResultUnwrappingCollector 代理上游
 * 将 ApiResult<Int> 的结果解包为纯整数值后交给下游
 *
 * @property source 上游 ApiResult<Int> 流
 */
internal class StampMsgNumSource(private val source: Flow<ApiResult<Int>>) : Flow<Int> {
    /**
     * Each collect collects the source again; nothing is cached between collections.
     */
    override suspend fun collect(collector: FlowCollector<Int>) {
        // 使用转发收集器解包 ApiResult -> Int
        source.collect(ApiResultUnwrappingCollector(collector))
    }
}
