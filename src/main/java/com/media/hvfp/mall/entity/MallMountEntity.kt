/*
 * Holds one goods record with prices, stock and counts, and derives a shortened display name from
 * name when each instance is constructed.
 */
package com.media.hvfp.mall.entity

data class MallMountEntity(
    val browseCount: Int = 0,
    val categoryId: Int = 0,
    val costPrice: Long = 0L,
    val deliveryTemplateId: Int = 0,
    val giveIntegral: Int = 0,
    val id: Int = 0,
    val marketPrice: Long = 0L,
    val merchantId: Int = 0,
    val name: String = "",
    val price: Long = 0L,
    val salesCount: Int = 0,
    val specType: Boolean = false,//1-多规格；0-单规格
    val status: Int = 0,
    val stock: Int = 0,
    val subCommissionType: Boolean = false,//1：相同佣金；0：独立佣金
    val picUrl: MediaInfoEntity = MediaInfoEntity()
) {
    var goodsName: String = ""

    init {
        // Names longer than 5 characters keep their first 4 plus "...", e.g. "ABCDEFG" gives
        // "ABCD..."; names of 5 or fewer characters stay whole.
        goodsName = if (name.length > 5) {
            name.substring(0, 4) + "..."
        } else {
            name
        }
    }
}
