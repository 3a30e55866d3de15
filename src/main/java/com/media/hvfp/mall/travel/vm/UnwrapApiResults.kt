package com.media.hvfp.mall.travel.vm

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.travel.entity.SpuRecommendPageEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.almenex.hvfp.base.net.ApiResult

/**
 * Unwraps every [ApiResult] emission of the upstream flow into its [PageEntity] payload;
 * an error result ends the flow with a [org.almenex.hvfp.base.net.exception.ServerException].
 */
fun Flow<ApiResult<PageEntity<SpuRecommendPageEntity>>>.unwrapApiResults():
        Flow<PageEntity<SpuRecommendPageEntity>> = flow {
    // this is the new flow's collector; items are unwrapped in order, and an error result stops
    // the rest.
    collect { unwrapApiResult(this, it) }
}
