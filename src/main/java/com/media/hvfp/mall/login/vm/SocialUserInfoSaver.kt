package com.media.hvfp.mall.login.vm

import logging.Logger
import com.media.hvfp.mall.entity.UserInfoEntity
import com.media.hvfp.mall.ext.app
import com.media.hvfp.mall.ext.saveUserInfo

/**
 * Logs the [UserInfoEntity]; when its id is set, publishes it to the app-wide user info flow and
 * saves it, then emits it to [LoginVM.bindUserInfo].
 */
internal class SocialUserInfoSaver(private val vm: LoginVM) {
    suspend operator fun invoke(entity: UserInfoEntity) {
        Logger.d("UserAuth2", entity.toString())
        // An id of 0 is never published or saved, but is still emitted to bindUserInfo.
        if (entity.id != 0) {
            app.userInfoFlow.emit(entity)
            saveUserInfo(entity)
        }
        vm.bindUserInfo.emit(entity)
    }
}
