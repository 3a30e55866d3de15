package com.media.hvfp.mall.player.vm

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult

/**
 * 自定义转换Flow
 * @param source 上游的ApiResult<T>类型Flow
 */
class FollowRecordFlow<T>(private val source: Flow<ApiResult<T>>) : Flow<T> {
    /**
     * 收集逻辑：用自定义收集器包装下游收集器
     * @param collector 下游收集器
     */
    override suspend fun collect(collector: FlowCollector<T>) {
        // 用自定义转换收集器包装下游收集器，建立管道
        source.collect(FollowRecordCollector(collector))
    }
}
