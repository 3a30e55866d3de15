/*
 * Turns a flow of ApiResult<Boolean> into Booleans by collecting it through
 * NewPhoneSmsCodeEmitter, which throws ServerException on errors.
 */
package com.media.hvfp.mall.me.vm

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult

class NewPhoneSmsCodeFlow(private val flow: Flow<ApiResult<Boolean>>): Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(NewPhoneSmsCodeEmitter(collector))
    }

}
