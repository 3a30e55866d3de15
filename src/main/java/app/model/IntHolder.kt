package app.model

/**
 * An int event posted on the event bus (the teenage-mode switch posts 1 for on, 0 for off).
 */
data class IntHolder(val value: Int)
