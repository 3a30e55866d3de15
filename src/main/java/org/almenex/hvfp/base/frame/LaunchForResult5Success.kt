/*
 * A flow collector that hands every emitted value to the suspend success callback.
 */
package org.almenex.hvfp.base.frame

import kotlinx.coroutines.flow.FlowCollector

class LaunchForResult5Success(
    private val success: suspend (Any) -> Unit,
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        success(value)
    }
}
