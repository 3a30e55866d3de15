package com.media.hvfp.mall.entity.consumer

import com.media.hvfp.mall.ext.formatPrice

/**
 * 售后单  售后单（退货、退款）
 */
data class GoodsAfterSalesEntity (
    val applyDescription:String = "",//申请说明
    val applyPicUrls:List<String> = emptyList(),//申请图片url数组
    val applyReason:String = "",//申请售后原因
    val auditReason:String = "",//审核原因
    val count:Int = 0,//商品数量
    val createTime:Long = 0,//创建时间
    val deliveryTime:Long = 0,//发货时间
    val id:Int = 0,//售后订单编号
    val logisticsId:Int = 0,//物流公司编号
    val logisticsNo:String = "",//物流公示编号
    val merchantId:Int = 0,//商户id
    val no:String = "",//售后流水号
    val orderId:Int = 0,//交易订单编号
    val orderItemId:Int = 0,//交易订单项编号
    val orderNo:String = "",//交易订单号
    val picUrl:String = "",//商品sku图片
    val receiveReason:String = "",//收货原因
    val receiveTime:Long = 0,//收货时间
    val refundPrice:Long = 0,//退款金额
    val refundTime:Long = 0,//退款时间
    val skuId:Int = 0,//商品sku编号
    val spuId:Int = 0,//商品spu编号
    val spuName:String = "",//商品spu名称
    val status:Int = 0,//售后状态
    val type:Int = 0,//售后类型
    val updateTime:Long = 0,//修改时间
    val way:Int = 0,//售后方式
    val merchants:MerchantsEntity = MerchantsEntity(),
    val properties:List<SkuPropertiesEntity> = emptyList()
){
    /**
     * Declared in the body, so it is left out of equals, hashCode, toString and copy; copy()
     * recomputes it from the new properties.
     */
    var goodsSpecs:String =  ""//商品规格
    var goodsPayPrice:String = ""

    init {
        // Values "Red" and "XL" give "Red/XL"; empty properties give "".
        goodsSpecs = properties.joinToString("/"){it.valueName}
        // refundPrice is passed to formatPrice as its raw digit string.
        goodsPayPrice = refundPrice.toString().formatPrice()
    }
}
