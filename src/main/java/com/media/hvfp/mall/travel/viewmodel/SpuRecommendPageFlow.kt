package com.media.hvfp.mall.travel.viewmodel

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.travel.entity.SpuRecommendPageEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Define SpuRecommendPageFlow class for managing the flow of SpuRecommendPageEntity data
class SpuRecommendPageFlow(
    // Source flow that emits API results wrapping the pages
    private val source: Flow<*>,
) : Flow<PageEntity<SpuRecommendPageEntity>> {

    // Override the collect method to handle flow collection
    override suspend fun collect(collector: FlowCollector<PageEntity<SpuRecommendPageEntity>>) {
        // Collect data from the source flow using SpuRecommendPageCollector
        source.collect(SpuRecommendPageCollector<Any?>(collector))
    }
}
