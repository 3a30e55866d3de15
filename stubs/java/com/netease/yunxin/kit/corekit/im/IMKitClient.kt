// Stands in for the NetEase IM UIKit (com.netease.yunxin.kit; IM server; not on Maven Central): kit entry point. init keeps the
// context and options; login answers an error (no IM server here), so nobody is logged in.
package com.netease.yunxin.kit.corekit.im

import android.content.Context
import com.netease.nimlib.sdk.SDKOptions
import com.netease.nimlib.sdk.auth.LoginInfo
import com.netease.nimlib.sdk.mixpush.MixPushMessageHandler
import com.netease.yunxin.kit.common.utils.XKitUtils
import com.netease.yunxin.kit.corekit.im.login.LoginCallback

object IMKitClient {
    /** NIM's code for a request that could not reach the server. */
    const val CODE_NO_SERVER = 415

    var options: SDKOptions? = null
        private set
    var notificationEnabled = true
        private set
    var mixPushMessageHandler: MixPushMessageHandler? = null
        private set

    @JvmStatic
    fun init(context: Context, loginInfo: LoginInfo?, options: SDKOptions?) {
        XKitUtils.setApplicationContext(context)
        this.options = options
    }

    @JvmStatic
    fun login(loginInfo: LoginInfo, callback: LoginCallback<LoginInfo>?) {
        callback?.onError(CODE_NO_SERVER, "IM server not available")
    }

    @JvmStatic
    fun account(): String? = null

    @JvmStatic
    fun toggleNotification(enable: Boolean) {
        notificationEnabled = enable
    }

    @JvmStatic
    fun registerMixPushMessageHandler(handler: MixPushMessageHandler) {
        mixPushMessageHandler = handler
    }
}
