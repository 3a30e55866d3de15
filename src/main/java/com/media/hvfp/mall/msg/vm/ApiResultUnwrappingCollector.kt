package com.media.hvfp.mall.msg.vm

import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

/**
 * 转发收集器：将 Flow<ApiResult<T>> 的每个结果解包后交给下游
 * 成功 -> 取出业务载荷；失败 -> 直接抛出
 *
 * @property down 下游收集器（收到解包后的 T）
 */
internal class ApiResultUnwrappingCollector<T>(
    private val down: FlowCollector<T>
) : FlowCollector<ApiResult<T>> {

    override suspend fun emit(value: ApiResult<T>) {
        // Only Success values reach downstream; the first Error ends the flow, so later source
        // results are never collected.
        when (value) {
            // 成功：取出业务载荷 T，交给下游
            is ApiResult.Success -> down.emit(value.payload)
            // 失败：直接抛出业务异常，由后续 catch 捕获
            is ApiResult.Error -> throw ServerException(value.code, value.message)
        }
    }
}
