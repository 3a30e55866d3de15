package com.media.hvfp.mall.me.vm

import com.media.hvfp.mall.me.viewmodel.SettingVM

import java.net.UnknownHostException
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState
import app.error.ThrowableMapper

internal suspend fun SettingVM.deleteAddressLaunch(model: BaseViewModel, flow: Flow<ApiResult<Boolean>>) {
    // Without a connection, report a network error instead of running the request
    if (!NetworkStateMonitor.isConnected()) {
        val throwable = ThrowableMapper.toResponseThrowable(UnknownHostException())
        // Appends a number from 1 to 1000, e.g. "msg:417", so consecutive offline errors carry
        // different messages.
        model.resultState.emit(UiState.Error(throwable.code, "${throwable.errMsg}:${Random.nextInt(1000)+1}"))
        return
    }
    // catch sits before onCompletion, so a handled request error reaches deleteAddressCompletion
    // as null. Each successful result emits the current time to addressDeleteTime.
    DeleteAddressResultFlow(flow).flowOn(Dispatchers.IO).catch(catchDeleteError(model)).onStart(startDeleteLoading(model)).onCompletion(finishDelete(model)).collect { addressDeleteTime.emit(System.currentTimeMillis()) }
}
