/*
 * Holds a merchant's profile as immutable values: company and contact details, logo and background
 * images, licence data, review status, sales count and a favorite flag.
 */
package com.media.hvfp.mall.entity.consumer

/**
 * Every property defaults to an empty string, zero or false, so an instance can be built with no
 * arguments; as a data class, equals and copy cover all fifteen properties.
 */
data class OtherMerchantInfoEntity(val businessLicense:String= "",
                                   val companyName:String= "",
                                   val contactName:String= "",
                                   val contactPhone:String= "",
                                   val createTime:String= "",
                                   val favorite:Boolean = false,
                                   val id:Int = 0,
                                   val merchantBackground:String = "",
                                   val merchantLogo: String = "",
                                   val merchantName:String= "",
                                   val reviewStatus:Int = 0,
                                   val salesCount:Int = 0,
                                   val shxydm:String= "",
                                   val userId:Int = 0,
                                   val webpageUrl:String= "")
