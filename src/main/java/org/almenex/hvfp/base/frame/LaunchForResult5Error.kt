/*
 * Collects throwables, printing each, mapping it through ThrowableMapper and passing the mapped
 * code and message to the error callback.
 */
package org.almenex.hvfp.base.frame

import app.error.ThrowableMapper
import kotlinx.coroutines.flow.FlowCollector

class LaunchForResult5Error(
    private val error: suspend (Int, String) -> Unit,
) : FlowCollector<Throwable> {
    override suspend fun emit(value: Throwable) {
        value.printStackTrace()
        val exception = ThrowableMapper.toResponseThrowable(value)

        error(exception.code, exception.message!!)
    }
}
