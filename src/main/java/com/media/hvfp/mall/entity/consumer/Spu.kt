/*
 * Product summary; contactName is the only var, so it alone can be set after construction.
 */
package com.media.hvfp.mall.entity.consumer

import com.media.hvfp.mall.entity.MediaInfoEntity

data class Spu(
    val id: Int = 0,
    val name: String = "",
    val picUrl: MediaInfoEntity = MediaInfoEntity(),
    val price: Int = 0,
    var contactName: String = ""
)
