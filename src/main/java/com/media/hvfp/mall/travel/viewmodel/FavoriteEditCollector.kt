/*
 * Turns a flow of ApiResult<Int> into a flow of plain Int by collecting the source through
 * FavoriteEditEmitter.
 */
package com.media.hvfp.mall.travel.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult

class FavoriteEditCollector(private val source: Flow<ApiResult<Int>>):Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        source.collect(FavoriteEditEmitter(collector))
    }
}
