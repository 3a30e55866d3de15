/*
 * Bundles LocalMultiMediaEntity items with picture-library LocalMedia items; both lists default to
 * empty.
 */
package com.media.hvfp.mall.entity

import com.luck.picture.lib.entity.LocalMedia

data class MediaPageEntity(
    var localMultiMediaEntity:MutableList<LocalMultiMediaEntity> = mutableListOf(),
    var localMedia:List<LocalMedia> = emptyList()
)
