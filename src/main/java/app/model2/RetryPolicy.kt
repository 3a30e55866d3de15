package app.model2

/**
 * Not a data class; delayMillis defaults to 0 when omitted.
 */
class RetryPolicy(
    val maxRetries: Int,
    val delayMillis: Long = 0L
)
