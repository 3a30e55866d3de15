/*
 * Spreads each fetched user record in a fixed order: first to app and app.userInfoFlow, then to
 * saveUserInfo, then to viewModel.locationState, and finally logs it. An exception at any step
 * skips the later ones.
 */
package com.media.hvfp.mall.app

import com.media.hvfp.mall.entity.UserInfoEntity
import com.media.hvfp.mall.ext.app
import com.media.hvfp.mall.ext.saveUserInfo
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger

/**
 * 用户信息保存器
 * 单一职责：保存用户信息并分发给各个观察者
 */
class UserInfoSaver(
    private val viewModel: AppViewModel
) : FlowCollector<UserInfoEntity> {

    override suspend fun emit(value: UserInfoEntity) {
        app.setUserInfo(value)
        app.userInfoFlow.emit(value)
        saveUserInfo(value)
        viewModel.locationState.emit(value)
        Logger.log("getUserInfo", "it:$value")
    }
}
