/*
 * Singleton that builds a new StoreFunAdapter for the rv_item_store_fun row layout on each call.
 */
package com.media.hvfp.mall.me

import com.media.mall.R
import com.media.hvfp.mall.store.adapter.StoreFunAdapter

private object StoreFunAdapterProducer : () -> StoreFunAdapter {
    override fun invoke(): StoreFunAdapter {
        return StoreFunAdapter(
             R.layout.rv_item_store_fun
        )
    }
}
