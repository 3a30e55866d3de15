package com.media.hvfp.mall.store.vm

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult

/**
 * 支付方式列表的上游包装流。
 *
 * 下游收集时用 [PayChannelCollector] 包装下游 collector，把上游 [ApiResult] 拆箱后再交给下游。
 *
 * @param upstream 上游冷流，携带网络层透出的 [ApiResult]。
 */
internal class PayChannelFlow<T>(private val upstream: Flow<ApiResult<T>>) : Flow<T> {

    override suspend fun collect(collector: FlowCollector<T>) {
        // An error result throws inside this collect, ending the upstream and reaching the
        // caller's catch.
        upstream.collect(PayChannelCollector(collector))
    }
}
