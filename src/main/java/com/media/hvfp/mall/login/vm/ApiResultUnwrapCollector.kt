package com.media.hvfp.mall.login.vm

import com.media.hvfp.mall.entity.UserInfoEntity
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

/** Collector that bridges the server-side [ApiResult] wrapper and the app-side [UserInfoEntity] payload.
 *  Pipes successful results to the [downstream] and throws server errors as [ServerException]. */
internal class ApiResultUnwrapCollector(
    private val downstream: FlowCollector<UserInfoEntity>
) : FlowCollector<ApiResult<UserInfoEntity>> {
    override suspend fun emit(value: ApiResult<UserInfoEntity>) {
        // Throwing ends collection of the source, so later results are never unwrapped; the
        // exception reaches the catch placed downstream.
        when (value) {
            is ApiResult.Success -> downstream.emit(value.payload)
            is ApiResult.Error -> throw ServerException(value.code, value.message)
        }
    }
}
