/*
 * Exposes a source of ApiResult<Boolean> as a plain Boolean flow. Each collect goes through
 * DeleteAnthologySubjectCollector, so API errors surface as ServerException.
 */
package com.media.hvfp.mall.me.vm

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult

class DeleteAnthologySubjectFlow(
    private val source: Flow<ApiResult<Boolean>>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(DeleteAnthologySubjectCollector(collector))
    }
}
