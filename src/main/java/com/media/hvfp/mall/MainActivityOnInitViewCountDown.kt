/*
 * Clears stored user info, then emits null on the app's user-info flow.
 */
package com.media.hvfp.mall

import com.media.hvfp.mall.ext.app
import com.media.hvfp.mall.ext.clearUserInfo

internal class MainActivityOnInitViewCountDown {
    suspend operator fun invoke(logoutTime: Long) {
        clearUserInfo()
        // Emitting only after clearing means collectors that react to null find the stored info
        // already gone.
        app.userInfoFlow.emit(null)
    }
}
