/*
 * Presents a flow of API results as a plain list flow: each collect re-collects the source through
 * a new GetheadlistCollector, so failures surface as exceptions.
 */
package com.media.hvfp.mall.store.vm

import com.media.hvfp.mall.entity.consumer.GetheadlistEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult

/**
 * 把接口结果流转换为列表数据流
 */
class GetheadlistFlow(
    private val source: Flow<ApiResult<List<GetheadlistEntity>>>,
) : Flow<List<GetheadlistEntity>> {
    override suspend fun collect(collector: FlowCollector<List<GetheadlistEntity>>) {
        source.collect(GetheadlistCollector(collector))
    }
}
