/*
 * Holds one place's codes, names, address and lat/lng coordinates in mutable fields whose defaults
 * allow construction with no arguments.
 */
package com.media.hvfp.mall.entity

data class LocationEntity(
    var adcode: String = "",//编码
    var address: String = "",//地址
    var adname: String = "",
    var citycode: String = "",
    var cityname: String = "",
    var countryCode: Int = 1,
    var lat: Double = 0.0,//纬度
    var lng: Double = 0.0,//经度
    var name: String = "",//名称
    var pcode: String = "",
    var pname: String = ""
)
