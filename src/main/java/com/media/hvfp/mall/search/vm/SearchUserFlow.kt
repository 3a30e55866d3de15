/*
 * Turns a flow of ApiResult into a flow of payloads by wrapping each collector in
 * SearchUserCollector, so errors surface as exceptions.
 */
package com.media.hvfp.mall.search.vm

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import org.almenex.hvfp.base.net.ApiResult

class SearchUserFlow<T>(
    private val source: Flow<ApiResult<T>>
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        source.collect(SearchUserCollector(collector))
    }
}
