package org.almenex.hvfp.base.frame

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body of launchOnUI: runs [block].
 */
internal class LaunchOnUiBlock(private val block: suspend () -> Unit) {
    /**
     * No dispatcher switch happens here; the caller's context decides the thread.
     */
    suspend operator fun CoroutineScope.invoke() {
        block()
    }
}
