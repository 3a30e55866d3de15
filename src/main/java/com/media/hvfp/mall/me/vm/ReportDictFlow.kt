/*
 * Unwraps API results into dictionary lists: each collection feeds the source through
 * ReportResultCollector, so payloads pass downstream and error results throw.
 */
package com.media.hvfp.mall.me.vm

import com.media.hvfp.mall.entity.DictEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult

internal class ReportDictFlow constructor(private val source: Flow<ApiResult<List<DictEntity>>>) :
    Flow<List<DictEntity>> {
    override suspend fun collect(collector: FlowCollector<List<DictEntity>>) {
        source.collect(
            ReportResultCollector(collector)
        )
    }

}
