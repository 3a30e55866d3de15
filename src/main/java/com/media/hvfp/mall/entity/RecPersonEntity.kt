/*
 * Holds one follow record and, at construction, builds a single display line from the nested
 * user's birthday, sex, area name and id.
 */
package com.media.hvfp.mall.entity

import com.media.hvfp.mall.ext.ageFromDateString

data class RecPersonEntity(
    val createTime: Long = 0,
    val followUserId: Int = 0,
    val id: Int = 0,
    val userId: Int = 0,
    val user: RecPersonInfoEntity = RecPersonInfoEntity()
) {

    /** 展示用的用户信息：年龄 | 性别 | 地区 | 百村号，空的部分省略 */
    var userInfo: String = ""

    init {
        if (user.birthday != "") {
            userInfo = ageFromDateString(user.birthday).toString()
            // Any sex value except 2, including the unset default 0, is shown as 男.
            if (user.sex == 1) {
                userInfo += "  |  男"
            } else if (user.sex == 2) {
                userInfo += "  |  女"
            } else {
                userInfo += "  |  男"
            }
            if (user.areaName != "") {
                userInfo += "  |  ${user.areaName}"
            }
            if (user.id != 0) {
                userInfo += "  |  百村号：${user.id}"
            }
        } else {
            // Without a birthday, age and sex are dropped; for example, areaName "X" and id 5 give
            // "X  |  百村号：5".
            if (user.areaName != "") {
                if (user.areaName != "") {
                    userInfo += user.areaName
                }
                if (user.id != 0) {
                    userInfo += "  |  百村号：${user.id}"
                }
            } else {
                // With no birthday and no area, id 5 gives "百村号：5" with no leading separator, and
                // id 0 leaves userInfo empty.
                if (user.id != 0) {
                    userInfo += "百村号：${user.id}"
                }
            }
        }
    }
}
