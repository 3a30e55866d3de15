/*
 * Emits nickname on nicknameFlow only when success is true; otherwise nothing.
 */
package com.media.hvfp.mall.me.vm

import com.media.hvfp.mall.me.viewmodel.UserInfoVM

suspend fun UserInfoVM.updateNickNameEmit(success: Boolean, nickname: String) {
    if (success) {
        nicknameFlow.emit(nickname)
    }
}
