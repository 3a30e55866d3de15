/*
 * Loads the dictionary list. When offline it emits a coded network error at once. When online it
 * collects the flow on IO, brackets it with Completed states and forwards each list to
 * emitDictList.
 */
package com.media.hvfp.mall.me.vm

import com.media.hvfp.mall.me.viewmodel.SettingVM

import java.net.UnknownHostException
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.collect
import com.media.hvfp.mall.entity.DictEntity
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState
import app.error.ThrowableMapper as ErrorMapping

/**
 * 字典列表数据-加载
 */
internal suspend fun SettingVM.loadDictDataType(model:BaseViewModel, flow:Flow<List<DictEntity>>) {
  if (NetworkStateMonitor.isConnected().not()) {
    // 无网络时直接提示错误，错误信息后附带随机数
    val exception = ErrorMapping.toResponseThrowable(UnknownHostException())
    // The suffix is Random.nextInt(1000) + 1, so it falls between 1 and 1000, giving a message
    // such as errMsg:537.
    model.resultState.emit(
      UiState.Error(
        code = exception.code,
        msg = exception.errMsg + ":" + (Random.nextInt(1000) + 1)
      )
    )
  } else {
    // Only catch sets this and only onCompletion reads it; both run downstream of flowOn in the
    // collecting coroutine.
    var failed = false
    flow.flowOn(Dispatchers.IO)
      .catch {
        it.printStackTrace()
        // catch sits upstream of onCompletion, so after an error onCompletion skips its
        // Completed(false) and Completed(true) stays the last state.
        failed = true
        model.resultState.emit(UiState.Completed(true))
      }.onStart {
        // On success the states are Completed(false) here, then each list, then Completed(false)
        // again; on failure they are Completed(false), then Completed(true).
        model.resultState.emit(UiState.Completed(false))
      }.onCompletion {
        if (!failed) model.resultState.emit(UiState.Completed(false))
      }.collect {
        emitDictList(it)
      }
  }
}
