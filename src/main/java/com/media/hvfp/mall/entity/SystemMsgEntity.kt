/*
 * System message record that Android can parcel between components.
 */
package com.media.hvfp.mall.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SystemMsgEntity(
    val createTime: Long = 0L,
    val id: Int = 0,
    var readStatus: Boolean = false,
    val readTime: Long = 0L,
    val templateName: String = "",
    val templateContent: String = "",
    val templateNickname: String = "",
    val templateType: Int = 0,
    val userId: Int = 0
) : Parcelable
