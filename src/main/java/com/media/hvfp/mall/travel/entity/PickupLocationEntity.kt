/*
 * Holds a pickup location's place names, codes and coordinates as an immutable value.
 */
package com.media.hvfp.mall.travel.entity

/**
 * lat and lng are strings, not numbers.
 */
data class PickupLocationEntity(
    val adcode: String = "",
    val address: String = "",
    val adname: String = "",
    val citycode: String = "",
    val cityname: String = "",
    val countryCode: Int = 0,
    val lat: String = "",
    val lng: String = "",
    val name: String = "",
    val pcode: String = "",
    val pname: String = ""
)
