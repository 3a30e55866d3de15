/*
 * Collects ApiResult strings and re-emits each payload into collector, throwing on the first Error
 * result.
 */
package com.media.hvfp.mall.me.vm

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult

suspend fun Flow<ApiResult<String>>.uploadIdCardBackgroundSource(collector: FlowCollector<String>) {
    this.collect {
        collector.uploadIdCardBackgroundEmit(it)
    }
}
