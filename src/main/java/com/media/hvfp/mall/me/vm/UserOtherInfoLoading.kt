/*
 * Emits UiState.Loading(true) into the receiver view model's resultState, the same loading signal
 * blockUserStateLaunch sends when its flow starts.
 */
package com.media.hvfp.mall.me.vm

import com.media.hvfp.mall.entity.UserOtherInfoEntity
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

/**
 * 用户其他信息流加载态统一发射。
 */
internal suspend fun BaseViewModel.onUserOtherInfoStart(collector: FlowCollector<UserOtherInfoEntity?>) {
    resultState.emit(UiState.Loading(true))
}
