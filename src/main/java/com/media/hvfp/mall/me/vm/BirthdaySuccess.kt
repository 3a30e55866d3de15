package com.media.hvfp.mall.me.vm

suspend fun birthdaySuccess(vm: UserInfoVM, birthday: String, success: Boolean) {
    // A false result emits nothing. Only success forwards birthday.
    if (success) {
        vm.getIdCardFrontFlow().emit(birthday)
    }
}
