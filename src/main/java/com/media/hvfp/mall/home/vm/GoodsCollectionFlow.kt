/*
 * Flow of Int that unwraps an ApiResult source through GoodsCollectionCollector.
 */
package com.media.hvfp.mall.home.vm

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult

/** 商品收藏 · 将结果流转换为数据流 */
internal class GoodsCollectionFlow(
    private val source: Flow<ApiResult<Int>>
) : Flow<Int> {

    override suspend fun collect(collector: FlowCollector<Int>) {
        // The source is collected anew on each collect call.
        source.collect(GoodsCollectionCollector(collector))
    }
}
