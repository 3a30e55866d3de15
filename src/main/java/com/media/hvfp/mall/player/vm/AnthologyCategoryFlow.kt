/*
 * Turns a flow of ApiResult wrappers into a flow of bare AnthologyCategoryEntity values. Each
 * collect re-collects the upstream through a new AnthologyResultCollector.
 */
package com.media.hvfp.mall.player.vm

import com.media.hvfp.mall.entity.AnthologyCategoryEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult

class AnthologyCategoryFlow(private val upstream: Flow<ApiResult<AnthologyCategoryEntity>>) : Flow<AnthologyCategoryEntity> {
    override suspend fun collect(collector: FlowCollector<AnthologyCategoryEntity>) {
        upstream.collect(AnthologyResultCollector(collector))
    }
}
