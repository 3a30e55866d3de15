/*
 * Holds one collected entry from a consumer's collection with its linked spu, and builds the
 * display string userInfo once during construction from the spu's merchant user. Because copy()
 * also runs the constructor, copies rebuild it.
 */
package com.media.hvfp.mall.entity.consumer

import com.media.hvfp.mall.ext.ageFromDateString

data class CollectionTouristEntity(
    val businessId: Int = 0,
    val businessType: Int = 0,
    val id: Int = 0,
    val merchantId: Int = 0,
    val status: Boolean = false,
    val userId: Int = 0,
    val spu: HomeTouristRoteEntity = HomeTouristRoteEntity()
) {
    /**
     * Declared in the body, so it is left out of equals, hashCode and toString. It stays empty
     * unless businessType is 1.
     */
    var userInfo = ""

    // Builds the "age | sex | area | id" summary line for merchant entries
    init {
        if (this.businessType == 1) {
            // A blank birthday takes the area/id-only branch, with no age or sex. For example,
            // birthday set, sex 2, area "X" and id 7 give "age  |  女  |  X  |  百村号：7".
            if (this.spu.merchants.user.birthday != "") {
                val age = ageFromDateString(this.spu.merchants.user.birthday)
                this.userInfo = "$age"
                if (this.spu.merchants.user.sex == 1) {
                    this.userInfo = this.userInfo + "  |  男"
                } else if (this.spu.merchants.user.sex == 2) {
                    this.userInfo = this.userInfo + "  |  女"
                } else {
                    this.userInfo = this.userInfo + "  |  男"
                }
                if (this.spu.merchants.user.areaName != "") {
                    this.userInfo = this.userInfo + "  |  " + this.spu.merchants.user.areaName
                }
                if (this.spu.merchants.user.id != 0) {
                    this.userInfo = this.userInfo + "  |  百村号：" + this.spu.merchants.user.id
                }
            } else {
                if (this.spu.merchants.user.areaName != "") {
                    this.userInfo = this.userInfo + this.spu.merchants.user.areaName
                }
                if (this.spu.merchants.user.id != 0) {
                    this.userInfo = this.userInfo + "  |  百村号：" + this.spu.merchants.user.id
                }
                if (this.spu.merchants.user.areaName == "" && this.spu.merchants.user.id != 0) {
                    this.userInfo = "百村号：" + this.spu.merchants.user.id
                }
            }
        }
    }

}
