/*
 * Exposes the ApiResult request as a Boolean flow; each collect call collects upstream through
 * OldPhoneSmsCodeCollector, which unwraps payloads or throws.
 */
package com.media.hvfp.mall.me.vm

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult

internal class OldPhoneSmsCodeFlow(
    private val upstream: Flow<ApiResult<Boolean>>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(OldPhoneSmsCodeCollector(collector))
    }
}
