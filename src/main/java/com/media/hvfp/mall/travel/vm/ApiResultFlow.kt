/*
 * Turns a flow of ApiResult<SpuGetDetailEntity> into a flow of bare entities by collecting the
 * source through ApiResultUnwrapper, which forwards payloads and throws on errors.
 */
package com.media.hvfp.mall.travel.vm

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import com.media.hvfp.mall.travel.entity.SpuGetDetailEntity
import org.almenex.hvfp.base.net.ApiResult

/**
 * 将类型为 ApiResult<SpuGetDetailEntity> 的流转为 SpuGetDetailEntity 并向下游发送
 */
class ApiResultFlow(private val source: Flow<ApiResult<SpuGetDetailEntity>>) : Flow<SpuGetDetailEntity> {
    override suspend fun collect(collector: FlowCollector<SpuGetDetailEntity>) {
        source.collect(ApiResultUnwrapper(collector))
    }
}
