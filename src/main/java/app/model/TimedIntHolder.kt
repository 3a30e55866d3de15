package app.model

/**
 * An int event stamped with the time it was sent, so two events with the same value still differ.
 */
data class TimedIntHolder(val value: Int, val time: Long)
