package org.almenex.hvfp.base.frame

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Maps each queued block of [upstream] to its result, one after another.
 */
internal fun <T> BaseViewModel.launchForSerialMap(upstream: Flow<suspend () -> T>) = upstream.map {
    // map runs each block to completion before pulling the next, so blocks never overlap.
    it()
}
