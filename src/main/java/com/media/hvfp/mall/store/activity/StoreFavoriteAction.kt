/*
 * Toggles following the store by sending code 1, the merchant id twice, and the negated
 * isStoreFavorite to the view model.
 */
package com.media.hvfp.mall.store.activity

class StoreFavoriteAction(private val activity: GoodsDetailsActivity) : () -> Unit {
    override fun invoke() {
        activity.viewModel.attentionStore(
            1,
            activity.getMerchantId(),
            activity.getMerchantId(),
            !activity.isStoreFavorite()
        )
    }
}
