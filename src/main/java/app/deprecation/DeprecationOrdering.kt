/*
 * Orders deprecation records by level first, then breaks ties on whether each was declared
 * explicitly.
 */
package app.deprecation

import kotlin.reflect.jvm.internal.impl.resolve.deprecation.DeprecationLevelValue

abstract class DeprecationOrdering : Comparable<DeprecationOrdering> {
    abstract val level: DeprecationLevelValue
    abstract fun isExplicit(): Boolean

    override fun compareTo(other: DeprecationOrdering): Int {
        val levelCompare = level.compareTo(other.level)
        if (levelCompare != 0) return levelCompare

        // At equal levels an implicit record ranks above an explicit one (1); any other pairing
        // returns 0.
        return if (!isExplicit() && other.isExplicit()) 1 else 0
    }
}
