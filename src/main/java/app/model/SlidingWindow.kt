/*
 * Holds a window size and a timeout in milliseconds that defaults to zero.
 */
package app.model

class SlidingWindow(
    val size: Int,
    val timeoutMillis: Long = 0L
)
