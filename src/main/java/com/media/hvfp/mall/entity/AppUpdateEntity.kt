/*
 * Describes an available app update: its version, download location and size, checksum, force flag
 * and notes, all with defaults.
 */
package com.media.hvfp.mall.entity

data class AppUpdateEntity(
    val versionCode: Int = 0,
    val versionName: String = "",
    val apkName: String = "",
    val apkUrl: String = "",
    val apkSize: String = "",
    val md5: String = "",
    val isForceUpdate: Boolean = false,
    val description: String = ""
)
