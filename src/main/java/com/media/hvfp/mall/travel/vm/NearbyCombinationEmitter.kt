/*
 * Unwraps each ApiResult before passing it on. A Success forwards its payload to the downstream
 * collector. An Error is thrown as a ServerException carrying its code and message, which ends the
 * upstream collect that called emit.
 */
package com.media.hvfp.mall.travel.vm

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.travel.entity.CombinationPageEntity
import org.almenex.hvfp.base.net.exception.ServerException

internal class NearbyCombinationEmitter(
    private val downstream: kotlinx.coroutines.flow.FlowCollector<PageEntity<CombinationPageEntity>>
) : kotlinx.coroutines.flow.FlowCollector<org.almenex.hvfp.base.net.ApiResult<PageEntity<CombinationPageEntity>>> {
    override suspend fun emit(value: org.almenex.hvfp.base.net.ApiResult<PageEntity<CombinationPageEntity>>) {
        when (value) {
            is org.almenex.hvfp.base.net.ApiResult.Success -> downstream.emit(value.payload)
            is org.almenex.hvfp.base.net.ApiResult.Error -> throw ServerException(value.code, value.message)
        }
    }
}
