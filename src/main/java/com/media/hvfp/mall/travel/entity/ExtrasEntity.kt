package com.media.hvfp.mall.travel.entity

/**
 * 标签、服务天数及成团人数
 */
 data class ExtrasEntity(
        val joinNum: Int = 0, // 成团数量
        val maxNum: Int = 0, // 最大人数
        val minNum: Int = 0, // 最小人数
        val serveDays: Int = 0, // 服务天数
        val tagNames: String = "" //标签名称字符串
)
