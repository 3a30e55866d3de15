/*
 * Presents a flow of API results as a flow of payloads, where an error result ends collection with
 * a ServerException.
 */
package org.almenex.hvfp.base.frame

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult

class LaunchForResultFlow<T>(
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
