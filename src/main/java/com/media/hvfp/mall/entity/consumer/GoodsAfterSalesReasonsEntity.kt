/*
 * Holds refund and return reason lists for after-sales, each defaulting to empty.
 */
package com.media.hvfp.mall.entity.consumer

data class GoodsAfterSalesReasonsEntity(
    val afterSaleRefundReasons: List<String> = emptyList(),
    val afterSaleReturnReasons: List<String> = emptyList()
)
