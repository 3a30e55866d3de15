/*
 * Delivery address that can be passed between Android components as a Parcelable.
 */
package com.media.hvfp.mall.entity.consumer

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * 收货地址
 */
@Parcelize
data class GoodsReceiveAddress(
    val areaId: Int = 0,
    val areaName: String = "",
    var defaultStatus: Boolean = false,
    val detailAddress: String = "",
    val id: Int = 0,
    val mobile: String = "",
    val name: String = ""
) : Parcelable {
    /**
     * Kept outside the constructor, so it is neither parceled (false after unparceling) nor part
     * of equals or hashCode.
     */
    @IgnoredOnParcel
    var selected: Boolean = false
}
