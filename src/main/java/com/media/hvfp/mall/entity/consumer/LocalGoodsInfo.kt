/*
 * Parcelable goods line item with merchant, image, count, price and name, for passing between
 * Android components.
 */
package com.media.hvfp.mall.entity.consumer

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
class LocalGoodsInfo(
    val merchantName: String = "",
    val merchantId: Int = 0,
    val goodsImage: String = "",
    val goodsNum: Int = 0,
    val goodsPrice: Double = 0.0,
    val goodsName: String = ""
) : Parcelable
