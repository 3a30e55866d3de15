/*
 * Adapts a dictionary-list collector to take API results: a success forwards its payload, while an
 * error is thrown as a ServerException with the result's code and message.
 */
package com.media.hvfp.mall.me.vm

import com.media.hvfp.mall.entity.DictEntity
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

internal class ReportResultCollector constructor(private val collector: FlowCollector<List<DictEntity>>) :
    FlowCollector<ApiResult<List<DictEntity>>> {
    override suspend fun emit(value: ApiResult<List<DictEntity>>) {
        when (value) {
            is ApiResult.Success -> {
                collector.emit(value.payload)
            }

            is ApiResult.Error -> {
                // Throwing aborts the source's collection, so a downstream catch receives the
                // failure.
                throw ServerException(
                    value.code,
                    value.message
                )
            }
        }
    }
}
