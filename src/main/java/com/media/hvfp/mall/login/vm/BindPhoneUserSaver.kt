/*
 * Publishes fetched user info in a fixed order: first to the app-wide userInfoFlow, then to
 * storage, then to the view model's socialUserInfo.
 */
package com.media.hvfp.mall.login.vm

import com.media.hvfp.mall.entity.UserInfoEntity
import com.media.hvfp.mall.ext.app
import com.media.hvfp.mall.ext.saveUserInfo

class BindPhoneUserSaver(private val viewModel: LoginVM) {
    suspend operator fun invoke(entity: UserInfoEntity) {
        app.userInfoFlow.emit(entity)
        saveUserInfo(entity)
        viewModel.socialUserInfo.emit(entity)
    }
}
