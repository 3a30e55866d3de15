/*
 * Adapts an untyped flow to Flow<Int> by collecting it through a TakeBlockUserCollector wrapped
 * around the downstream collector.
 */
package com.media.hvfp.mall.me.vm

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 黑名单
 */
class TakeBlockUserSource(private val source: Flow<Any?>) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        source.collect(TakeBlockUserCollector(collector))
    }
}
