package com.media.hvfp.mall.msg.vm

import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ReadAttentionMsgFlow(
    source: Flow<ApiResult<Boolean>>,
) : Flow<Boolean> {

    private val source: Flow<ApiResult<Boolean>>

    init {
        this.source = source
    }

    /**
     * Each ApiResult is unwrapped as it arrives. The first Error throws ServerException, which
     * ends collection of the source.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        val wrapped = object : FlowCollector<ApiResult<Boolean>> {
            override suspend fun emit(value: ApiResult<Boolean>) {
                when (value) {
                    is ApiResult.Success -> { collector.emit(value.payload) }
                    is ApiResult.Error -> { throw ServerException(value.code, value.message) }
                }
            }
        }
        source.collect(wrapped)
    }
}
