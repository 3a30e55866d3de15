/*
 * Runs one user info request end to end. When offline, it emits an error at once and stops. When
 * online, it runs the unwrapped response flow on IO, reports loading, error and completion to
 * baseViewModel, and passes each record to UserInfoSaver.
 */
package com.media.hvfp.mall.app

import com.media.hvfp.mall.entity.UserInfoEntity
import app.error.ThrowableMapper
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlin.random.Random
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState

/**
 * 用户信息获取块
 * 单一职责：组合各个处理器，构建完整的数据流
 */
class UserInfoFetchBlock(
    private val baseViewModel: BaseViewModel,
    private val flow: Flow<ApiResult<UserInfoEntity>>,
    private val viewModel: AppViewModel
) {

    suspend fun run() {
        if (!NetworkStateMonitor.isConnected()) {
            val e = ThrowableMapper.toResponseThrowable(UnknownHostException())
            // Random.nextInt(1000).plus(1) appends a number from 1 to 1000 to the message.
            baseViewModel.resultState.emit(UiState.Error(e.code, e.errMsg + ":" + Random.nextInt(1000).plus(1)))
            return
        }

        val errorHandler = UserInfoErrorHandler(baseViewModel)
        val startHandler = UserInfoStartHandler(baseViewModel)
        val completionHandler = UserInfoCompletionHandler(baseViewModel)

        // The operator order matters. flowOn moves only the upstream to IO. catch swallows
        // upstream failures, including ServerException, so onCompletion then sees a null cause.
        // onStart sits after catch, so it is not covered by it.
        val resultFlow = UserInfoFlow(flow)
            .flowOn(Dispatchers.IO)
            .catch { errorHandler.handle(it) }
            .onStart { startHandler.start() }
            .onCompletion { completionHandler.complete(it) }

        val saver = UserInfoSaver(viewModel)
        // collectLatest cancels a save that is still running when a newer record arrives. A saver
        // failure escapes catch and becomes the onCompletion cause.
        resultFlow.collectLatest { saver.emit(it) }
    }
}
