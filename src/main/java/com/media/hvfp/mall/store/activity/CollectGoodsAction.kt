/*
 * Requests a favorite toggle for the shown goods, passing code 2, the goods and merchant ids, and
 * the negated isCollected to the view model.
 */
package com.media.hvfp.mall.store.activity

class CollectGoodsAction(private val activity: GoodsDetailsActivity) : () -> Unit {
    override fun invoke() {
        activity.viewModel.favoriteGoods(
            2,
            activity.getGoodsId(),
            activity.getMerchantId(),
            !activity.isCollected()
        )
    }
}
