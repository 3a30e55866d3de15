package com.media.hvfp.mall.entity

/**
 * @Description:  评论数量
 */
class DynamicsSizeEventEntity(val size: Int = 0,time:Long = 0)
