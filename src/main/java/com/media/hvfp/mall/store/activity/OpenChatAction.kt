/*
 * Opens a one-to-one chat page with the current order's merchant, passing merchantId as the chat
 * account, and does nothing while the order details are null.
 */
package com.media.hvfp.mall.store.activity

import com.netease.yunxin.kit.corekit.route.XKitRouter

internal class OpenChatAction(private val activity: GoodsOrderDetailsActivity) : () -> Unit {
    override fun invoke() {
        val order = activity.getOrderDetails()
        order?.let { itOrder ->
            XKitRouter.withKey("imkit://chat/p2pChat.page")
                // merchant id
                .withParam("chat_account_id", "${itOrder.merchantId}")
                .withContext(activity.context)
                .navigate()
        }
    }
}
