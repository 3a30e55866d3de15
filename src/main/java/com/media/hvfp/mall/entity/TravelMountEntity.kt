/*
 * Holds one travel product listing and, when an instance is built, derives display text from the
 * straight-line distance between the app's stored user location and the listing's location. The
 * init block computes this once, so these strings do not follow later changes to the app location.
 */
package com.media.hvfp.mall.entity

import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.LatLng
import com.media.hvfp.mall.entity.merchants.CategoryEntity
import com.media.hvfp.mall.ext.getApp
import com.media.hvfp.mall.travel.entity.PickupLocationEntity

data class TravelMountEntity(
    val categoryId: Int = 0,
    val costPrice: Long = 0,
    val endDate: String = "",
    val favorite: Boolean = false,
    val giveIntegral: Int = 0,
    val groupPrice: Long = 0,
    val id: Int = 0,
    val marketPrice: Long = 0,
    val maxNum: Int = 0,
    val merchantId: Int = 0,
    val minNum: Int = 0,
    val name: String = "",
    val pickup: Boolean = false,
    val price: Long = 0,
    val salesCount: Int = 0,
    val serveDays: Int = 0,
    val specType: Boolean = false,
    val startDate: String = "",
    val status: Int = 0,
    val subCommissionType: Boolean = false,
    val pickupLocationEntity: PickupLocationEntity = PickupLocationEntity(),
    val location: LocationEntity = LocationEntity(),
    val picUrl: MediaInfoEntity = MediaInfoEntity(),
    val tagList: List<TagEntity> = listOf(),
    val category: CategoryEntity = CategoryEntity()
) {
    // 距离米
    var distanceInMeters: Float = 0f

    // 地图位置底部文字
    var mapBottomInfo: String = ""

    // 地址信息
    var addressInfo: String = ""

    /**
     * Runs after the constructor parameters are assigned, so location is already set here.
     */
    init {
        if (getApp().locationEntity != null) {
            val latUser = getApp().locationEntity?.lat!!
            val lngUser = getApp().locationEntity?.lng!!
            // Distance stays 0 when either user coordinate is exactly 0.0, which yields "0.0km".
            if (latUser != 0.0 && lngUser != 0.0) {
                val dLatLng = LatLng(latUser, lngUser)
                val dLatLngTarget = LatLng(location.lat, location.lng)
                // Straight-line distance in meters between the two points.
                distanceInMeters = AMapUtils.calculateLineDistance(dLatLng, dLatLngTarget)
            }
        }
        val km = distanceInMeters / 1000.0
        // Below 10 km one decimal is kept, e.g. 3456 m gives "3.5". Otherwise whole km is shown,
        // e.g. 12600 m gives "13".
        val distance = when (km < 10) {
            true -> {
                String.format("%.1f", km)
            }
            false -> {
                String.format("%.0f", km)
            }
        }
        mapBottomInfo = "${distance}km"
        // The listing's address follows the distance after one space.
        addressInfo = "${distance}km ${location.address}"
    }
}
