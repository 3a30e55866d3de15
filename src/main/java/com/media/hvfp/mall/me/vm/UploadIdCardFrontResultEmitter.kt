package com.media.hvfp.mall.me.vm

import com.media.hvfp.mall.me.viewmodel.UserInfoVM

import com.media.hvfp.mall.entity.UploadHeaderResultEntity

class UploadIdCardFrontResultEmitter(
    private val userInfoVM: UserInfoVM,
) {

    /**
     * Wraps each payload string in an UploadHeaderResultEntity for idCardFrontResultFlow.
     */
    suspend operator fun invoke(value: String) {
        userInfoVM.idCardFrontResultFlow.emit(UploadHeaderResultEntity(value))
    }
}
