/*
 * Opens the pickup point page through the activity's result launcher, passing the merchant id and
 * the current pickup point id.
 */
package com.media.hvfp.mall.store.activity

import android.content.Intent

class PickupPointAction(private val activity: GoodsDetailsActivity) : () -> Unit {
    override fun invoke() {
        val intent = Intent(activity.getActivityContext(), PickupPointActivity::class.java)
        intent.putExtra("merchantId", activity.getMerchantId())
        intent.putExtra("id", activity.getPickupPointId())
        activity.getPickupLauncher().launch(intent)
    }
}
