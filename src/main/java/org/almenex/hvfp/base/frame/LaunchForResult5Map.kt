/*
 * Wraps an ApiResult flow so that collecting it unwraps each result through
 * LaunchForResult5MapCollector, which emits payloads and throws on errors.
 */
package org.almenex.hvfp.base.frame

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult

class LaunchForResult5Map(
    private val source: Flow<ApiResult<*>>,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect(LaunchForResult5MapCollector(collector))
    }
}
