package com.media.hvfp.mall.entity

/**
 * @Description:  字典
 */
data class DictEntity(val dictType: String = "", val id: Int = 0, val label: String = "", val value: String = "")
