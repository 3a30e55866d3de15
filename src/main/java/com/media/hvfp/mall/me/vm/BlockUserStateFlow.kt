/*
 * Adapts a flow of ApiResult into a flow of plain entities. Each collect wraps the downstream
 * collector in BlockUserStateCollector, so an error result is thrown during collection.
 */
package com.media.hvfp.mall.me.vm

import com.media.hvfp.mall.entity.BlockUserStateEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult

internal class BlockUserStateFlow(private val source: Flow<ApiResult<BlockUserStateEntity>>) :
    Flow<BlockUserStateEntity> {
    override suspend fun collect(collector: FlowCollector<BlockUserStateEntity>) {
        source.collect(BlockUserStateCollector(collector))
    }
}
