/*
 * Logs the outcome of an IM kit login under one tag.
 */
package com.media.hvfp.mall

import com.netease.nimlib.sdk.auth.LoginInfo
import com.netease.yunxin.kit.corekit.im.login.LoginCallback
import logging.Logger

class MainActivityLoginCallback : LoginCallback<LoginInfo> {
    override fun onSuccess(data: LoginInfo?) {
        // If data is null, the empty-string concatenation writes the text null.
        Logger.log("shuoyu","" + data + " ")
    }

    override fun onError(errorCode: Int, errorMsg: String) {
        // On failure, both the code and the message are written.
        Logger.log("shuoyu","$errorCode   aa    $errorMsg")
    }
}
