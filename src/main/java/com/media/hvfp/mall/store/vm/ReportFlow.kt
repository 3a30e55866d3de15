/*
 * Turns a flow of ApiResult lists into a flow of plain lists by collecting the raw flow through
 * ReportCollector, so server errors surface as ServerException.
 */
package com.media.hvfp.mall.store.vm

import com.media.hvfp.mall.entity.DictEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult

class ReportFlow(private val rawFlow: Flow<ApiResult<List<DictEntity>>>) :
    Flow<List<DictEntity>> {
    override suspend fun collect(collector: FlowCollector<List<DictEntity>>) {
        rawFlow.collect(ReportCollector(collector))
    }
}
