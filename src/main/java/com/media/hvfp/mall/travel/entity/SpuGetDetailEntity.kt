/*
 * Holds one product's detail and, on construction, derives its straight-line distance from the
 * app's current location plus two display strings. Every constructor call, including copy(),
 * reruns init against the location current at that moment.
 */
package com.media.hvfp.mall.travel.entity

import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.LatLng
import com.media.hvfp.mall.entity.LocationEntity
import com.media.hvfp.mall.entity.TagEntity
import com.media.hvfp.mall.entity.consumer.MerchantsEntity
import com.media.hvfp.mall.entity.merchants.CategoryEntity
import com.media.hvfp.mall.ext.getApp

data class SpuGetDetailEntity(
    val category: CategoryEntity = CategoryEntity(),
    val categoryId: Int = 0,
    val detail: String = "",
    val detailPicUrls: List<DetailPicUrlsEntity> = emptyList(),
    val distance: Double = 0.0,
    val endDate: String = "",
    var favorite: Boolean = false,
    val groupPrice: Int = 0,
    val id: Int = 0,
    val introduction: String = "",
    val itemList: List<ItemEntity> = emptyList(),
    val location: LocationEntity = LocationEntity(),
    val marketPrice: Int = 0,
    val maxNum: Int = 0,
    val merchantId: Int = 0,
    val merchants: MerchantsEntity = MerchantsEntity(),
    val minNum: Int = 0,
    val name: String = "",
    val picUrl: PicUrlEntity = PicUrlEntity(),
    val pickup: Boolean = false,
    val pickupLocation: PickupLocationEntity = PickupLocationEntity(),
    val price: Int = 0,
    val salesCount: Int = 0,
    val serveDays: Int = 0,
    val sku: SkuEntity = SkuEntity(),
    val specType: Boolean = false,
    val startDate: String = "",
    val tagList: List<TagEntity> = emptyList(),
    val transport: String = "",
    val vipPrice: Int = 0,
    val webpageUrl: String = ""
) {
    /**
     * Distance first, then the address, separated by two spaces.
     */
    var mapBottomInfo: String = ""

    var addressInfo: String = ""

    /**
     * Stays 0 when there is no usable current location, so both strings then read "0.0 km".
     */
    var distanceInMeters: Float = 0f

    init {
        mapBottomInfo = ""
        addressInfo = ""
        if (getApp().locationEntity != null) {
            val currentLat = getApp().locationEntity!!.lat
            val currentLng = getApp().locationEntity!!.lng
            // A zero latitude or longitude is treated as having no position fix.
            if (currentLat != 0.0 && currentLng != 0.0) {
                // Straight-line distance between the two coordinates, not a travel route; the
                // constructor's distance field is not used here.
                distanceInMeters = AMapUtils.calculateLineDistance(LatLng(currentLat, currentLng), LatLng(location.lat, location.lng))
            }
        }
        //单位换算为 km：小于10保留一位小数，否则保留整数。
        val calculate = "%.${if (distanceInMeters / 1000.0 < 10) "1" else "0"}f".format(distanceInMeters / 1000.0)

        mapBottomInfo = "$calculate km  " + "${location.address}"
        addressInfo = "${location.address} $calculate km"
    }

}
