/*
 * Unwraps ApiResult items for a downstream collector: Success passes its data on, while Error
 * throws ServerException with its code and message, which ends collection of the source flow.
 */
package com.media.hvfp.mall.travel.vm

import com.media.hvfp.mall.travel.entity.SystemDictDataTypesEntity
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

class SystemDictDataTypesCollector(
    private val downstream: FlowCollector<SystemDictDataTypesEntity>,
) : FlowCollector<ApiResult<SystemDictDataTypesEntity>> {
    override suspend fun emit(value: ApiResult<SystemDictDataTypesEntity>) {
        when (value) {
            is ApiResult.Success -> downstream.emit(value.data)
            is ApiResult.Error -> throw ServerException(value.code, value.message)
        }
    }
}
