/*
 * Forwards each unwrapped UserOtherInfoEntity into the given PersonVM's userOtherInfoFlow, acting
 * as the final collector of the user-info fetch pipeline.
 */
package com.media.hvfp.mall.me.vm

import com.media.hvfp.mall.me.viewmodel.PersonVM

import com.media.hvfp.mall.entity.UserOtherInfoEntity
import kotlinx.coroutines.flow.FlowCollector

/**
 * V1 用户信息 FlowCollector 实现
 */
class UserOtherInfoCollector(private val personVM: PersonVM) : FlowCollector<UserOtherInfoEntity> {

    override suspend fun emit(value: UserOtherInfoEntity) {
        personVM.userOtherInfoFlow.emit(value)
    }
}
