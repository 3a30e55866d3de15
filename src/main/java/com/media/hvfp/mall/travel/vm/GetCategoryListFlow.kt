/*
 * Adapts a flow of ApiResult lists into a flow of plain category lists. Each Success payload goes
 * straight to the collector, and the first Error stops collection with a ServerException carrying
 * its code and message.
 */
package com.media.hvfp.mall.travel.vm

import com.media.hvfp.mall.entity.consumer.GoodsCategoryEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

class GetCategoryListFlow(private val emitter: Flow<ApiResult<List<GoodsCategoryEntity>>>) : Flow<List<GoodsCategoryEntity>> {

    override suspend fun collect(collector: FlowCollector<List<GoodsCategoryEntity>>) {
        // Throwing inside this lambda aborts the upstream collect, so no items after an Error are
        // delivered.
        emitter.collect {
            when (it) {
                is ApiResult.Success -> {
                    // 成功时返回对应的数据类型
                    val successData: List<GoodsCategoryEntity> = it.payload
                    collector.emit(successData)
                }

                is ApiResult.Error -> {
                    // 失败时抛出异常
                    throw ServerException(it.code, it.message)
                }
            }
        }
    }
}
