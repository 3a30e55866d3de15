/*
 * Adapts a flow of ApiResult values into a flow of SubCommentEntity payloads. Each Success is
 * unwrapped and passed on, and each Error becomes a thrown ServerException that ends collection.
 */
package com.media.hvfp.mall.player.vm

import com.media.hvfp.mall.entity.SubCommentEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

/**
 * 将上游的ApiResult拆包为数据，失败时抛出ServerException
 */
class VideoCommentReplayFlow(private val upstream:Flow<ApiResult<SubCommentEntity>>) :
    Flow<SubCommentEntity> {
    /**
     * Each collect call collects upstream anew, so a cold upstream repeats its work per collector.
     */
    override suspend fun collect(collector: FlowCollector<SubCommentEntity>) {
        //映射成顶层flow
        upstream.collect(object : FlowCollector<ApiResult<SubCommentEntity>>{
            override suspend fun emit(value: ApiResult<SubCommentEntity>) {
                // Throwing from emit aborts the upstream collection, so values after the first
                // Error are never delivered.
                when(value){
                    is ApiResult.Error->throw ServerException(value.code,value.message)
                    is ApiResult.Success-> collector.emit(value.payload)
                }

            }

        })
    }
}
