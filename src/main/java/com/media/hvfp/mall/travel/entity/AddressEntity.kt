/*
 * Holds one address with contact name, mobile, area, detail text and default flag.
 */
package com.media.hvfp.mall.travel.entity

data class AddressEntity(
    val areaId: Int = 0,
    val areaName: String = "",
    val defaultStatus: Boolean = false,
    val detailAddress: String = "",
    val id: Int = 0,
    val mobile: String = "",
    val name: String = ""
)
