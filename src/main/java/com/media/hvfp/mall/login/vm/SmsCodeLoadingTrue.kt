/*
 * Emits UiState.Loading(true) to resultState before upstream collection begins. Nothing is sent
 * into the collector, so downstream sees no extra element.
 */
package com.media.hvfp.mall.login.vm

import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

/**
 * 描述： 点击获取验证码开始时将 Loading 标记位置真
 * **/
class SmsCodeLoadingTrue(private val viewModel: BaseViewModel) : suspend (FlowCollector<Boolean>) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<Boolean>) {
        viewModel.resultState.emit(UiState.Loading(loading = true))
    }

}
