/*
 * Publishes a user profile: logs it, sets it on app, emits it to app.userInfoFlow, passes it to
 * saveUserInfo, and finally emits it to the view model.
 */
package com.media.hvfp.mall.login.vm

import com.media.hvfp.mall.entity.UserInfoEntity
import com.media.hvfp.mall.ext.app
import com.media.hvfp.mall.ext.saveUserInfo
import logging.Logger

 class UserInfoSaveLambda(
    private val vm:LoginVM,
    ) {
    suspend  operator fun invoke(userInfo: UserInfoEntity) {
        Logger.log("User_Info", userInfo.toString())

        app.userInfo = userInfo
        app.userInfoFlow.emit(userInfo)
        saveUserInfo(userInfo)
        vm.userInfo.emit(userInfo)
    }
}
