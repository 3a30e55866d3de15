package com.media.hvfp.mall.entity

/**
 * @Description:  资质事件
 */
data class FlowQualificationsEvent(val info: MerchantInfoEntity,val list:MutableList<String>)
