/*
 * Adapts a flow of ApiResult<Int> into a Flow<Int>: each collect call collects the upstream again,
 * passing the caller's collector wrapped in FavoriteEditEmitter.
 */
package com.media.hvfp.mall.travel.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult

class FavoriteEditFlow(private val upstream: Flow<ApiResult<Int>>): Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(FavoriteEditEmitter(collector))
    }
}
