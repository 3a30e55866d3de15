/*
 * Holds a maximum retry count and a delay in milliseconds that defaults to zero.
 */
package app.model

class RetryPolicy(
    val maxRetries: Int,
    val delayMillis: Long = 0L
)
