/*
 * Describes a local media file by path, size, type and name; only mediaPath and the nullable id
 * can be reassigned.
 */
package com.media.hvfp.mall.entity

data class LocalMultiMediaEntity(
    var mediaPath: String = "",
    val width: Int = 0,
    val height: Int = 0,
    val mediaType: String = "",
    val fileName: String = "",
    val businessId: Int? = null,
    var id: Int? = null
)
