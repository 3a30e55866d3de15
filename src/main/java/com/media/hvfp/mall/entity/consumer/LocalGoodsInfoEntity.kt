/*
 * Parcelable cart line holding SKU, merchant and a mutable count; cartId defaults to null.
 */
package com.media.hvfp.mall.entity.consumer

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LocalGoodsInfoEntity(
    val cartId: Int? = null,
    var count: Int = 0,
    val merchantId: Int = 0,
    val skuId: Int = 0
) : Parcelable
