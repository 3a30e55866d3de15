package app.model

/**
 * Asks the me-page tabs to reload: kind is the tab (or 0 for all), time makes each request a new value.
 */
data class RefreshAllInfoEvent(val kind: Int, val time: Long)
