package com.media.hvfp.mall.app

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.airbnb.deeplinkdispatch.BaseDeepLinkDelegate
import logging.Logger

/**
 * Receives DeepLinkDispatch's local DEEPLINK_ACTION broadcast (registered by MallApp.initSdks) and
 * logs whether the link was handled.
 */
class DeepLinkReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val deepLinkUri = intent.getStringExtra(BaseDeepLinkDelegate.EXTRA_URI)
        if (intent.getBooleanExtra(BaseDeepLinkDelegate.EXTRA_SUCCESSFUL, false)) {
            Logger.i("DeepLinkReceiver", "Success deep linking: $deepLinkUri")
        } else {
            val errorMessage = intent.getStringExtra(BaseDeepLinkDelegate.EXTRA_ERROR_MESSAGE)
            Logger.e("DeepLinkReceiver", "Error deep linking: $deepLinkUri with error message $errorMessage")
        }
    }
}
