package com.media.hvfp.mall.entity

/**
 *@Describe:微信返回参数
 */
data class WxPayParamEntity(
    val sign: String = "", // 签名
    val prepayId: String = "", // 预支付交易会话ID
    val partnerId: String = "", // 商户号
    val appId: String = "", // 应用ID
    val packageValue: String = "", //  扩展字段 String
    val timeStamp: String = "", // 时间戳
    val nonceStr: String = "" // 随机字符串
);
