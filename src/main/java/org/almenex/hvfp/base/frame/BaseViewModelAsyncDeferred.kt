/*
 * Runs the block concurrently in the receiver scope; the Deferred yields its nullable result.
 */
package org.almenex.hvfp.base.frame

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

internal fun <T> CoroutineScope.asyncDeferredBlock(block: suspend () -> T?): Deferred<T?> =
    async { block() }
