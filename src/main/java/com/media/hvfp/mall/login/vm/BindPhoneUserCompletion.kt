/*
 * Reports that a user-info flow has ended by emitting Completed to the view model's resultState,
 * with a flag that is true when the flow ended with an exception and false when it finished
 * normally.
 */
package com.media.hvfp.mall.login.vm

import com.media.hvfp.mall.entity.UserInfoEntity
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class BindPhoneUserCompletion(
    private val viewModel: BaseViewModel
) {
    suspend operator fun invoke(collector: FlowCollector<UserInfoEntity>, cause: Throwable?) {
        if (cause != null) {
            viewModel.resultState.emit(UiState.Completed(true))
        } else {
            viewModel.resultState.emit(UiState.Completed(false))
        }
    }
}
