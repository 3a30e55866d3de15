/*
 * Awaits a Deferred, routing its result or failure to the given callbacks.
 */
package org.almenex.hvfp.base.frame

import kotlinx.coroutines.Deferred

internal suspend fun <T> Deferred<T?>.awaitWithCallbacks(
    onSuccess: (T?) -> Unit,
    onError: (Exception) -> Unit,
    onComplete: (() -> Unit)?,
) {
    try {
        // An Exception thrown by onSuccess is also caught and goes to onError.
        onSuccess(await())
    } catch (e: Exception) {
        onError(e)
    } finally {
        onComplete?.invoke()
    }
}
