/*
 * Adapts a collector of plain values to take ApiResult items: each Success passes its payload
 * downstream, while an Error is thrown as ServerException, which ends collection.
 */
package com.media.hvfp.mall.me.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

class BirthdayResultCollector<T>(private val downstream: FlowCollector<T>) : FlowCollector<ApiResult<T>> {
    override suspend fun emit(value: ApiResult<T>) {
        when (value) {
            is ApiResult.Success -> downstream.emit(value.payload)
            is ApiResult.Error -> throw ServerException(value.code, value.message)
        }
    }
}
