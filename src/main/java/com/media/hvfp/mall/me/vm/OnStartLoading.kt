/*
 * Builds the onStart action that emits Loading(true) on the view model's resultState before the
 * upstream flow is collected.
 */
package com.media.hvfp.mall.me.vm

import com.media.hvfp.mall.entity.UserOtherInfoEntity
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

internal fun onStartLoading(model: BaseViewModel):
        suspend FlowCollector<UserOtherInfoEntity>.() -> Unit = {
            model.resultState.emit(
                value = UiState.Loading(
                    loading = true
                )
            )
        }
