package com.media.hvfp.mall.entity

/**
 * @Description:  订阅对象
 */
class EventEntity(val type: Int = 0,time:Long = 0)
