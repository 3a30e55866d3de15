/*
 * Unwraps each ApiResult as the source is collected, sending success payloads downstream and
 * throwing ServerException on an error result.
 */
package org.almenex.hvfp.base.frame

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult

class ResultUnwrapFlow<T>(
    val source: Flow<ApiResult<T>>
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        source.collect(UnwrapResultCollector(collector))
    }

    /**
     * Takes the same path as collect.
     */
    suspend fun collectInlined(collector: FlowCollector<T>) {
        source.collect(UnwrapResultCollector(collector))
    }
}
