/*
 * Wraps a flow so that SubmitGoodsCommentCollector unwraps each value before it reaches the real
 * collector.
 */
package com.media.hvfp.mall.travel.vm

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SubmitGoodsCommentSource(private val source: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect(SubmitGoodsCommentCollector(collector))
    }
}
