package com.media.hvfp.mall.player.vm

import kotlinx.coroutines.flow.FlowCollector

/**
 * The onStart step of a request flow: signals loading before the first value is collected.
 */
interface StartHandler<T> {
    suspend fun handle(collector: FlowCollector<T>)
}
