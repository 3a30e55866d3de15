/*
 * Collects the version-check JSON flow with its upstream work on Dispatchers.IO, sends upstream
 * errors to handleAppVersionError, parses and publishes each string through emitAppUpdate, and
 * ends with handleAppVersionCompletion.
 */
package com.media.hvfp.mall.me.vm

import com.media.hvfp.mall.me.viewmodel.SettingVM

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import org.almenex.hvfp.base.frame.BaseViewModel

/**
 * 版本更新-Flow
 */
internal suspend fun SettingVM.loadAppVersionInfo(flow: Flow<String>, model:BaseViewModel) {
  flow.flowOn(Dispatchers.IO).catch {
    model.handleAppVersionError(this, it)
  }.onCompletion {
    model.handleAppVersionCompletion(this, it)
  }.collect {
    emitAppUpdate(it)
  }
}
