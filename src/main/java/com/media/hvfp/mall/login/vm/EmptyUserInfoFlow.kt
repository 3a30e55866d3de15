/*
 * Emits a default-constructed UserInfoEntity into a collector as an empty result.
 */
package com.media.hvfp.mall.login.vm

import com.media.hvfp.mall.entity.UserInfoEntity
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<UserInfoEntity>.emitEmptyUserInfo() {
    emit(UserInfoEntity())
}
