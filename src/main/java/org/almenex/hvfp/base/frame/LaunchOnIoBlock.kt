package org.almenex.hvfp.base.frame

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body of launchOnIO: runs [block].
 */
internal class LaunchOnIoBlock(private val block: suspend () -> Unit) {
    /**
     * No dispatcher switch happens here; the caller's context decides the thread.
     */
    suspend operator fun CoroutineScope.invoke() {
        block()
    }
}
