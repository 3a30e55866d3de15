/*
 * Holds a favorited store's merchant id, merchant details and Spu list, each with a default value.
 */
package com.media.hvfp.mall.entity.consumer

import java.util.ArrayList

data class MyFavoriteStoreEntity(
    val merchantId: Int = 0,
    val merchants: MerchantsInfoEntity = MerchantsInfoEntity(),
    val spuList: MutableList<Spu> = ArrayList()
)
