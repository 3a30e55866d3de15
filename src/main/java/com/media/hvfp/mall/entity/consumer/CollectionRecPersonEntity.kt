/*
 * Holds one collected recommender record and, on construction, builds the display line userInfo
 * from the nested user's birthday, sex, area name and id, but only when businessType is 1.
 */
package com.media.hvfp.mall.entity.consumer

import com.media.hvfp.mall.ext.ageFromDateString

/**
 *@描述:收藏推荐人
 */
data class CollectionRecPersonEntity(
    val businessId: Int = 0,
    val businessType: Int = 0,
    val id: Int = 0,
    val merchantId: Int = 0,
    val status: Boolean = false,
    val userId: Int = 0,
    val followUserId: Int = 0,//被关注用户ID
    val merchants: MerchantsInfoEntity = MerchantsInfoEntity()
) {
    /**
     * Declared in the body, so it is not part of equals, hashCode, toString or copy; it stays
     * empty unless businessType is 1 and the birthday, area name or id is set.
     */
    var userInfo = ""

    init {
        if (businessType == 1) {
            // Each later step rebuilds the whole string, so the last matching branch wins; e.g.
            // age 30, sex 2, area "A", id 7 gives "30  |  女  |  A  |  百村号：7".
            if (merchants.user.birthday != "") {
                val age = merchants.user.birthday.ageFromDateString()
                userInfo = age.toString() + "岁"
                if (merchants.user.sex == 1) {
                    userInfo = age.toString() + "  |  " + "男"
                } else if (merchants.user.sex == 2) {
                    userInfo = age.toString() + "  |  " + "女"
                } else {
                    userInfo = age.toString() + "  |  " + "男"
                }
                if (merchants.user.areaName != "") {
                    // Any sex other than 2 gets the male label here.
                    userInfo = age.toString() + "  |  " + (if (merchants.user.sex == 2) "女" else "男") + "  |  " + merchants.user.areaName
                }
                if (merchants.user.id != 0) {
                    userInfo = age.toString() + "  |  " + (if (merchants.user.sex == 2) "女" else "男") + (if (merchants.user.areaName != "") "  |  " + merchants.user.areaName else "") + "  |  " + "百村号：${merchants.user.id}"
                }
            } else {
                // Without a birthday, the age and sex parts are dropped, and area and id are
                // joined on their own; an id of 0 leaves out the id part.
                if (merchants.user.areaName != "") {
                    if (merchants.user.areaName != "") {
                        userInfo = "${merchants.user.areaName}"
                    }
                    if (merchants.user.id != 0) {
                        userInfo = "${merchants.user.areaName}  |  " + "百村号：${merchants.user.id}"
                    }
                } else {
                    if (merchants.user.id != 0) {
                        userInfo = "百村号：${merchants.user.id}"
                    }
                }
            }
        }
    }
}
