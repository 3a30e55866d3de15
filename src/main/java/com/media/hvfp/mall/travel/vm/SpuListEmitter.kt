package com.media.hvfp.mall.travel.vm

import com.media.hvfp.mall.travel.entity.ListByIdsEntity
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

// passes on the payload of a successful result and throws for a server error
class SpuListEmitter( private val downstream: FlowCollector<List<ListByIdsEntity>>
) : FlowCollector<ApiResult<List<ListByIdsEntity>>> {
    override suspend fun emit(value: ApiResult<List<ListByIdsEntity>>) {
        // Throwing ends upstream collection; a later catch receives a ServerException with the
        // result's code and message.
        when (value) {
            is ApiResult.Success -> downstream.emit(value.payload)
            is ApiResult.Error -> throw ServerException(value.code, value.message)
        }
    }

}
