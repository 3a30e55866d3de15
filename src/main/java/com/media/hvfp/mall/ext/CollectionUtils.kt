/*
 * Extension that removes and returns the first list element matching a predicate, or null when
 * none matches.
 */
package com.media.hvfp.mall.ext

fun <E> MutableList<E>.removeFirstMatching(filter: (E) -> Boolean): E? {
    val iterator = iterator()
    while (iterator.hasNext()) {
        val e = iterator.next()
        if (filter(e)) {
            iterator.remove()
            return e
        }
    }
    return null
}
