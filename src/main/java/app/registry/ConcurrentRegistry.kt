/*
 * Shares one concurrent map keyed by ResultProducer and an always-throwing helper.
 */
package app.registry

import function.ResultProducer
import java.util.concurrent.ConcurrentHashMap

val registry = ConcurrentHashMap<ResultProducer, Any>()

fun throwIllegalState(message: String = "should not be called"): Nothing {
    error(message)
}
