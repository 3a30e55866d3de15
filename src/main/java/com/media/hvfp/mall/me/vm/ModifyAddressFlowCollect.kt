/*
 * Presents an ApiResult flow as a Boolean flow by passing every upstream item through
 * ModifyAddressResultCollector.
 */
package com.media.hvfp.mall.me.vm

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult

class ModifyAddressFlowCollect(
    private val flow: Flow<ApiResult<Boolean>>
): Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(ModifyAddressResultCollector(collector))
    }
}
