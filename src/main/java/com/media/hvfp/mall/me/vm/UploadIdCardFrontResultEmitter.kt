package com.media.hvfp.mall.me.vm

import com.media.hvfp.mall.me.viewmodel.UserInfoVM

import com.media.hvfp.mall.entity.UploadHeaderResultEntity

class UploadIdCardFrontResultEmitter(
    private val userInfoVM: UserInfoVM,
) {

    /**
     * Wraps each payload string in an UploadHeaderResultEntity for headerResultFlow.
     */
    suspend operator fun invoke(value: String) {
        userInfoVM.headerResultFlow.emit(UploadHeaderResultEntity(value))
    }
}
