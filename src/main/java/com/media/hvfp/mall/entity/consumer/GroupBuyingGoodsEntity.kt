package com.media.hvfp.mall.entity.consumer

/**
 * 团购商品
 */
class GroupBuyingGoodsEntity
