/*
 * Turns a Flow of ApiResult into a Flow of Int?, unwrapping payloads and rethrowing errors through
 * FavoriteGoodsCollector.
 */
package com.media.hvfp.mall.player.vm

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult

internal class FavoriteGoodsFlow(private val flow: Flow<ApiResult<Int?>>) : Flow<Int?> {
    override suspend fun collect(collector: FlowCollector<Int?>) {
        flow.collect(FavoriteGoodsCollector(collector))
    }
}
