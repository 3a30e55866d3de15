/*
 * Presents an ApiResult flow as a flow of bare entities: each collect call collects the source
 * anew through SystemDictDataTypesCollector, so an Error item throws out of collect.
 */
package com.media.hvfp.mall.travel.vm

import com.media.hvfp.mall.travel.entity.SystemDictDataTypesEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult

class SystemDictDataTypesFlow(
    private val source: Flow<ApiResult<SystemDictDataTypesEntity>>,
) : Flow<SystemDictDataTypesEntity> {
    override suspend fun collect(collector: FlowCollector<SystemDictDataTypesEntity>) {
        source.collect(SystemDictDataTypesCollector(collector))
    }
}
