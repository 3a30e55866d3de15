/*
 * Cold flow that turns an ApiResult source into plain specs-property lists. Each collect
 * re-collects the source through a SpecsPropertyValueEmitter, so error results surface as
 * exceptions.
 */
package com.media.hvfp.mall.shops.vm

import com.media.hvfp.mall.entity.merchants.SpecsPropertyEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult

internal class SpecsPropertyValueFlow(private val source: Flow<ApiResult<List<SpecsPropertyEntity>>>) : Flow<List<SpecsPropertyEntity>> {

    override suspend fun collect(collector: FlowCollector<List<SpecsPropertyEntity>>) {
        source.collect(SpecsPropertyValueEmitter(collector))
    }
}
