/*
 * Holds one list row: a media entry, a title, and top and bottom detail texts.
 */
package com.media.hvfp.mall.entity.consumer

import com.media.hvfp.mall.entity.MediaInfoEntity

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * itemType is -1 unless the caller passes a value.
 */
class GoodsDetailsPropertiesEntity(
    var media: MediaInfoEntity = MediaInfoEntity(),
    val title: String = "",
    val topDetails: String = "",
    val bottomDetails: String = "",
    override val itemType: Int = -1
) : MultiItemEntity
