/*
 * Emits the stored gender to the view model's genderFlow only when the result is true.
 */
package com.media.hvfp.mall.me.vm

import com.media.hvfp.mall.me.viewmodel.UserInfoVM

internal class GenderEmitter(private val vm: UserInfoVM, private val gender: Int) {

    suspend operator fun invoke(success: Boolean) {
        if (success) {
            vm.genderFlow.emit(gender)
        }
    }
}
