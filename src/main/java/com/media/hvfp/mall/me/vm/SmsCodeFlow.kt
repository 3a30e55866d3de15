/*
 * Adapts a flow of ApiResult<Boolean> into a plain Boolean flow by collecting it through
 * SmsCodeCollector, which throws on errors.
 */
package com.media.hvfp.mall.me.vm

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult

class SmsCodeFlow(
    private val flow: Flow<ApiResult<Boolean>>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(SmsCodeCollector(collector))
    }
}
