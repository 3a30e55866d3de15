/*
 * Holds a detail record with start and end times, single and total limit counts, a success count
 * and its products, all defaulting to zero or empty.
 */
package com.media.hvfp.mall.entity.consumer

data class GetDetailEntity(
    val endTime: Long = 0,
    val id: Int = 0,
    val merchantId: Int = 0,
    val name: String = "",
    val singleLimitCount: Int = 0,
    val spuId: Int = 0,
    val startTime: Long = 0,
    val status: Int = 0,
    val successCount: Int = 0,
    val totalLimitCount: Int = 0,
    val userSize: Int = 0,
    val products: List<ProductsEntity> = listOf()
)
