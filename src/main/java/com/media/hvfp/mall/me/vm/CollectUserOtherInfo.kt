/*
 * Supplies the collector that forwards each loaded user info entity to MeVM's userOtherInfoFlow.
 */
package com.media.hvfp.mall.me.vm

import com.media.hvfp.mall.me.viewmodel.MeVM

import com.media.hvfp.mall.entity.UserOtherInfoEntity

internal fun collectUserOtherInfo(vm: MeVM): suspend (value: UserOtherInfoEntity) -> Unit =
    { userOtherInfo: UserOtherInfoEntity ->
        vm.userOtherInfoFlow.emit(value = userOtherInfo)
    }
