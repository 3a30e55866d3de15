/*
 * Hands possibly null data to the given suspend success callback.
 */
package org.almenex.hvfp.base.frame

suspend fun <R: Any> invokeSuccess(success: suspend (R?) -> Unit, data: R?) {
    success.invoke(data)
}
