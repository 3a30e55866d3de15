package org.almenex.hvfp.base.frame

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body of withContextIO: runs [block] on the current scope and returns its result.
 */
internal class WithContextIoBlock(private val block: suspend CoroutineScope.() -> Any?) {
    suspend operator fun CoroutineScope.invoke(): Any? {
        // The result comes back as Any?, so its static type is lost here.
        return block()
    }
}
