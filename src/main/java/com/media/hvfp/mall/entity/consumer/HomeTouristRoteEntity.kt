/*
 * Holds one tourist route listing with prices, dates, merchant, locations and media. It builds the
 * display label tag once, in init, from the category name, the location names and the first
 * tagList entry.
 */
package com.media.hvfp.mall.entity.consumer

import com.media.hvfp.mall.entity.LocationEntity
import com.media.hvfp.mall.entity.MediaInfoEntity
import com.media.hvfp.mall.entity.merchants.CategoryEntity

data class HomeTouristRoteEntity(
    val categoryId: Int = 0,
    val distance: Double = 0.0,
    val endDate: String = "",
    val groupPrice: Long = 0L,
    val id: Int = 0,
    val introduction: String = "",
    val marketPrice: Long = 0L,
    val maxNum: Int = 0,
    val merchantId: Int = 0,
    val minNum: Int = 0,
    val name: String = "",
    val pickup: Boolean = false,
    val price: Long = 0L,
    val salesCount: Int = 0,
    val serveDays: Int = 0,
    val specType: Boolean = false,
    val startDate: String = "",
    val transport: String = "",
    val vipPrice: Long = 0L,
    var favorite: Boolean = false,
    val status: Int = 0,
    val category: CategoryEntity = CategoryEntity(),
    val merchants: MerchantsInfoEntity = MerchantsInfoEntity(),
    val pickupLocation: LocationEntity = LocationEntity(),
    val location: LocationEntity = LocationEntity(),
    val tagList: List<GoodsTagEntity> = emptyList(),
    val picUrl: MediaInfoEntity = MediaInfoEntity(),
    val sliderPicUrls: List<MediaInfoEntity> = emptyList()
) {
    /**
     * Declared in the body, so equals, hashCode, toString and copy ignore it; copy reruns init,
     * which rebuilds it.
     */
    var tag = ""

    init {
        if (this.category.name != "") {
            this.tag = this.category.name
            if (this.location.pname != "") {
                // Location parts join with no separator: category "Hiking" with pname "A",
                // cityname "B" and adname "C" gives "Hiking•ABC".
                this.tag = this.tag + "•" + this.location.pname + this.location.cityname + this.location.adname
            } else {
                if (this.tagList.isNotEmpty()) {
                    // This branch joins with a middle dot, not the bullet used by the location
                    // branches.
                    this.tag = this.tag + "·" + this.tagList[0].tagName
                }
            }
        } else {
            if (this.tagList.isNotEmpty()) {
                // Location parts are appended even when empty, which gives "Tag•". With neither a
                // category name nor tags, tag stays empty.
                this.tag =
                    this.tagList[0].tagName + "•" + this.location.pname + this.location.cityname + this.location.adname
            }
        }
    }
}
