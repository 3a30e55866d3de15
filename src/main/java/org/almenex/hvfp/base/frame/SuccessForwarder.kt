/*
 * Wraps a suspend callback so it can be invoked with a result.
 */
package org.almenex.hvfp.base.frame

class SuccessForwarder(private val success: suspend (Any?) -> Unit) {
    suspend operator fun invoke(t: Any?) = success(t)
}
