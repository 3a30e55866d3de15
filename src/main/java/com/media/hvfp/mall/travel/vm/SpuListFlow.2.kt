/*
 * Unwraps ApiResult items from the source flow, passing each Success payload downstream and
 * turning each Error into a ServerException with its code and message, so failures reach a
 * downstream catch operator as exceptions.
 */
package com.media.hvfp.mall.travel.vm

import com.media.hvfp.mall.travel.entity.SpuItemListEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

/**
 * ============================================================
 * ✔ 功能名：SPU 列表数据流
 * ============================================================
 */
class SpuListFlow(private val source: Flow<ApiResult<List<SpuItemListEntity>>>) : Flow<List<SpuItemListEntity>> {

    /**
     * Each collect call collects source again, and a thrown exception ends that collection at the
     * first Error.
     */
    override suspend fun collect(collector: FlowCollector<List<SpuItemListEntity>>) {
        source.collect { result ->
            when (result) {
                is ApiResult.Success -> collector.emit(result.payload)

                is ApiResult.Error -> throw ServerException(
                    result.code,
                    result.message
                ) // 交给 .catch 捕获
            }
        }
    }

}
