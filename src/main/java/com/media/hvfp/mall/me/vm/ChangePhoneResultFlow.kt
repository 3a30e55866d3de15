/*
 * Adapts a flow of ApiResult<Boolean> to a flow of Boolean. Each collect goes through the source
 * via ChangePhoneResultMapper, which unwraps successes and throws on errors.
 */
package com.media.hvfp.mall.me.vm

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult

class ChangePhoneResultFlow(private val source: Flow<ApiResult<Boolean>>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(ChangePhoneResultMapper(collector))
    }
}
