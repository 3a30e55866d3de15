/*
 * Converts a flow of ApiResult-wrapped category lists into a flow of plain lists. When a collector
 * subscribes, each item is unwrapped through CategoryListEmitter2.
 */
package com.media.hvfp.mall.travel.vm

import com.media.hvfp.mall.travel.entity.CategoryListEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult

class CategoryListCollectable(private val source: Flow<ApiResult<List<CategoryListEntity>>>) : Flow<List<CategoryListEntity>> {

    override suspend fun collect(collector: FlowCollector<List<CategoryListEntity>>) {
        source.collect(CategoryListEmitter2(collector))
    }
}
