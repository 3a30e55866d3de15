/*
 * Maps how the version-check flow ended to a Completed UI state: true when it ended with a
 * throwable, false when it ended normally.
 */
package com.media.hvfp.mall.me.vm

import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

/**
 * 版本更新-完成
 */
internal suspend fun BaseViewModel.handleAppVersionCompletion(collector: FlowCollector<String>, e:Throwable?) {
  if (e != null) {
    resultState.emit(UiState.Completed(true))
  } else {
    resultState.emit(UiState.Completed(false))
  }
}
