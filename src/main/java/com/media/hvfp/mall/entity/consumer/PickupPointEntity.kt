/*
 * Holds one pickup point's location, address and contact data as a Parcelable value, with a
 * mutable selection flag kept apart from its data.
 */
package com.media.hvfp.mall.entity.consumer

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * Only constructor properties travel through a Parcel, so a received copy starts with selected
 * false, and the defaults allow building it with no arguments.
 */
@Parcelize
data class PickupPointEntity(
    val areaId: Int = 0,
    val areaName: String = "",
    val detailAddress: String = "",
    val distance: Int = 0,
    val id: Int = 0,
    val latitude: Double = 0.0,
    val logo: String = "",
    val longitude: Double = 0.0,
    val name: String = "",
    val phone : String = ""
):Parcelable{
    // UI selection state; not parcelled and not part of equals/hashCode
    @IgnoredOnParcel
    var selected:Boolean = false
}
