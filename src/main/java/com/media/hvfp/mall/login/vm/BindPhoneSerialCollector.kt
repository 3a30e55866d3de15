/*
 * Unwraps each upstream element as an ApiResult of UserInfoEntity. A success forwards its payload
 * to the wrapped downstream collector. An error is thrown as ServerException with its code and
 * message, which ends collection.
 */
package com.media.hvfp.mall.login.vm

import com.media.hvfp.mall.entity.UserInfoEntity
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

/**
 * 描述： 拆包 ApiResult，成功时向下游发射数据，失败时抛出 ServerException
 * **/
@Suppress("UNCHECKED_CAST")
class BindPhoneSerialCollector<T>(private val downstream: FlowCollector<UserInfoEntity>
) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        when (val result = (value as ApiResult<UserInfoEntity>)) {
            is ApiResult.Error -> throw ServerException(result.code, result.message)
            is ApiResult.Success -> downstream.emit(result.payload)
        }
    }

}
