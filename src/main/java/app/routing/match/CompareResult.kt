/*
 * Pairs a placeholder value with a flag for empty configurable-segment matches.
 */
package app.routing.match

data class CompareResult(
    val placeholderValue: String,
    val isEmptyConfigurablePathSegmentMatch: Boolean
)
