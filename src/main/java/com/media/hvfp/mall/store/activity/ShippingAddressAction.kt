/*
 * Opens the shipping address page through the activity's address result launcher, passing the
 * current receive address id and a pageIn value of 1.
 */
package com.media.hvfp.mall.store.activity

import android.content.Intent
import com.media.hvfp.mall.me.activity.ShippingAddressActivity

class ShippingAddressAction(private val activity: GoodsDetailsActivity) : () -> Unit {
    override fun invoke() {
        val intent = Intent(activity.getActivityContext(), ShippingAddressActivity::class.java)
        intent.putExtra("addressId", activity.getReceiveAddressId())
        intent.putExtra("pageIn", 1)
        activity.getAddressLauncher().launch(intent)
    }
}
