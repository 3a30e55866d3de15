/*
 * Presents a flow of API results as a flow of category entities. Each collection wraps the given
 * collector, so Error results surface as exceptions.
 */
package com.media.hvfp.mall.me.vm

import com.media.hvfp.mall.entity.AnthologyCategoryEntity
import org.almenex.hvfp.base.net.ApiResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 明细
 */
internal class AnthologyDetailsFlow(
    private val source: Flow<ApiResult<AnthologyCategoryEntity>>
) : Flow<AnthologyCategoryEntity> {
    override suspend fun collect(collector: FlowCollector<AnthologyCategoryEntity>) {
        source.collect(AnthologyDetailsCollector(collector))
    }
}
