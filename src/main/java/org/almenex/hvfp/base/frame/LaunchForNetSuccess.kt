/*
 * Passes a successful value unchanged to its suspend callback.
 */
package org.almenex.hvfp.base.frame

internal suspend fun <T : Any?> launchForNetSuccess(
    any: T,
    success: suspend (T) -> Unit,
) {
    success(any)
}
