/*
 * Publishes the birthday on vm.birthdayFlow only when the update succeeded; a false result emits
 * nothing.
 */
package com.media.hvfp.mall.me.vm

import com.media.hvfp.mall.me.viewmodel.UserInfoVM

suspend fun birthdaySuccess(vm: UserInfoVM, birthday: String, success: Boolean) {
    if (success) {
        vm.birthdayFlow.emit(birthday)
    }
}
