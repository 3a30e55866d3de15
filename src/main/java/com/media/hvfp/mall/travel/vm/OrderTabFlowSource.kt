package com.media.hvfp.mall.travel.vm

import com.media.hvfp.mall.travel.entity.OrderTabEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 第一步：数据瘦身
 * 将 ApiResult 包装类剥掉，只把纯数据 List 发给下游
 */
 class OrderTabFlowSource(
     private val upstream: Flow<Any>
) : Flow<List<OrderTabEntity>> {
    // 实现 collect 方法，核心收集逻辑在这里
    override suspend fun collect(collector: FlowCollector<List<OrderTabEntity>>) {
        // 1. 启动上游 Flow
        // 2. 传入我们自定义的“中间人” collector
        upstream.collect(OrderTabFlowCollector(collector))
    }
}
