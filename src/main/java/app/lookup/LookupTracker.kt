/*
 * Declares a sink for name lookups, each reported with file path, position, scope name and scope
 * kind, plus a NoOp implementation that reports it is not recording and ignores every call.
 */
package app.lookup

import kotlin.reflect.jvm.internal.impl.incremental.components.Position
import kotlin.reflect.jvm.internal.impl.incremental.components.ScopeKind

interface LookupTracker {

    /**
     * 是否执行查找的跟踪
     */
    val isRecording: Boolean


    fun recordLookup(
        filePath: String,
        position: Position,
        scopeFqName: String,
        scopeKind: ScopeKind,
        name: String
    )

    /**
     * 指明不需要跟踪查找行为的 No-op
     */
    object NoOp : LookupTracker {
        override val isRecording: Boolean
            get() = false

        override fun recordLookup(
            filePath: String,
            position: Position,
            scopeFqName: String,
            scopeKind: ScopeKind,
            name: String
        ) {
        }

    }
}
