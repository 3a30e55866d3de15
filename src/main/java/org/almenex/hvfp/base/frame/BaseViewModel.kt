/*
 * Wraps flows of ApiResult or raw data in coroutines on viewModelScope, hands successful data to
 * callers and turns failures into UiState values. Errors go either to a caller's callback or, in
 * most methods, through ThrowableMapper into the shared resultState that views observe. The
 * methods that return a Flow leave collection to the caller and post a Completed state when it
 * ends. The utility methods launch or async blocks on Main or IO in the same scope, so that work
 * is cancelled when the ViewModel is cleared.
 */
package org.almenex.hvfp.base.frame

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.error.ThrowableMapper
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.network.base.widget.UiState
import org.wpc.ans.base.net.exception.ResponseThrowable

/**
 * ViewModel 基类
 * 提供统一的网络请求、协程管理和错误处理
 */
abstract class BaseViewModel : ViewModel() {

    // 界面状态流，Activity/Fragment 通过它监听错误和完成状态
    val resultState = MutableStateFlow<UiState<Any>>(UiState.Loading(false))

    // ==================== 数据加载方法 ====================

    /**
     * 发起网络请求，自动处理成功/失败回调
     * @param flow API 返回流
     * @param dispatchers 未使用
     * @param success 成功回调
     */
    fun <T : Any> launchForResult(
        flow: Flow<ApiResult<T>>,
        dispatchers: CoroutineContext = Dispatchers.Default,
        success: suspend (T) -> Unit
    ) {
        // No dispatcher is passed, so collection and the success callback run on viewModelScope's
        // main dispatcher. An Error item posts its code and message to resultState, and collection
        // then goes on with later items.
        viewModelScope.launch {
            flow.collect { result ->
                when (result) {
                    is ApiResult.Success -> success(result.data)
                    is ApiResult.Error -> resultState.emit(UiState.Error(result.code, result.msg))
                }
            }
        }
    }

    /**
     * 发起网络请求，带自定义错误处理
     * @param flow API 返回流
     * @param dispatchers 协程 dispatcher
     * @param success 成功回调
     * @param error 错误回调
     */
    fun <T : Any> launchForResult(
        flow: Flow<ApiResult<T>>,
        dispatchers: CoroutineContext = Dispatchers.IO,
        success: suspend (T) -> Unit,
        error: suspend (code: Int, msg: String) -> Unit
    ) {
        // The launch and the upstream flowOn both use dispatchers, so the source and both
        // callbacks run there. By default that is IO, not the main thread.
        viewModelScope.launch(dispatchers) {
            flow.flowOn(dispatchers).collect { result ->
                when (result) {
                    is ApiResult.Success -> success(result.data)
                    is ApiResult.Error -> error(result.code, result.msg)
                }
            }
        }
    }

    /**
     * 发起请求，流中直接是目标数据，异常写入状态流
     * @param flow 数据流
     * @param dispatchers 协程 dispatcher
     * @param success 成功回调
     */
    fun <T> launchForResultJson(
        flow: Flow<T>,
        dispatchers: CoroutineContext = Dispatchers.IO,
        success: suspend (T) -> Unit
    ) {
        viewModelScope.launch(dispatchers) {
            // catch only sees exceptions from the source, so an exception thrown inside success
            // leaves the launched coroutine. After an upstream exception the flow ends, and no
            // further items reach success.
            flow.catch { e ->
                val throwable = ThrowableMapper.toResponseThrowable(e)
                resultState.emit(UiState.Error(throwable.code, throwable.errMsg))
            }
                .collect { success(it) }
        }
    }

    /**
     * 发起网络请求，自动处理成功/失败回调
     * @param flow API 返回流
     * @param dispatchers 未使用
     * @param success 成功回调
     */
    fun <T : Any> launchForNet(
        flow: Flow<ApiResult<T>>,
        dispatchers: CoroutineContext = Dispatchers.Default,
        success: suspend (T) -> Unit
    ) {
        // Behaves like the three-argument launchForResult: collection runs on the main dispatcher,
        // each Error is posted, and the stream keeps going.
        viewModelScope.launch {
            flow.collect { result ->
                when (result) {
                    is ApiResult.Success -> success(result.data)
                    is ApiResult.Error -> {
                        resultState.emit(UiState.Error(result.code, result.msg))
                    }
                }
            }
        }
    }

    /**
     * 取出第一个结果数据，异常写入状态流
     * @param flow API 返回流
     */
    suspend fun <T : Any> launchForResponse(
        flow: Flow<ApiResult<T>>
    ): T = flow.map { result ->
        when (result) {
            is ApiResult.Success -> result.data
            is ApiResult.Error -> throw ResponseThrowable(result.code, result.msg)
        }
    }
        .catch { e ->
            val throwable = ThrowableMapper.toResponseThrowable(e)
            // catch emits nothing here. After the error state is posted, first() finds the flow
            // empty and throws NoSuchElementException to the caller. Otherwise only the first
            // Success is returned, and collection stops there.
            resultState.emit(UiState.Error(throwable.code, throwable.errMsg))
        }.first()

    /**
     * 将 ApiResult 流转换为数据流，在 IO 线程执行，
     * 异常写入状态流，结束时发出完成状态
     */
    fun <T : Any> launchForResult(flow: Flow<ApiResult<T>>): Flow<T> {
        // Error items become ResponseThrowable, so catch handles them like any other failure. For
        // Success(a), Error(500,"x"), Success(b), the caller gets a, then resultState gets
        // Error(500,"x"), and the flow ends without b. flowOn moves only the source and map to IO,
        // while catch and onCompletion run in the collector's context.
        return flow.map { result ->
            when (result) {
                is ApiResult.Success -> result.data
                is ApiResult.Error -> throw ResponseThrowable(result.code, result.msg)
            }
        }
            .flowOn(Dispatchers.IO)
            .catch { e ->
                val throwable = ThrowableMapper.toResponseThrowable(e)
                resultState.emit(UiState.Error(throwable.code, throwable.errMsg))
            }
            .onCompletion {
                // catch sits upstream, so source failures end the flow normally and give
                // Completed(false). A non-null cause here means the collection was cancelled or
                // the collector itself threw, which gives Completed(true).
                if (it != null) {
                    resultState.emit(UiState.Completed(true))
                } else {
                    resultState.emit(UiState.Completed(false))
                }
            }
    }

    /**
     * 将 ApiResult 流转换为数据流（用于串行请求），在 IO 线程执行，
     * 异常写入状态流，结束时发出完成状态
     */
    fun <T : Any> launchForSerial(flow: Flow<ApiResult<T>>): Flow<T> {
        // Uses the same pipeline as the Flow-returning launchForResult, so errors and completion
        // states come in the same order.
        return flow.map { result ->
            when (result) {
                is ApiResult.Success -> result.data
                is ApiResult.Error -> throw ResponseThrowable(result.code, result.msg)
            }
        }
            .flowOn(Dispatchers.IO)
            .catch { e ->
                val throwable = ThrowableMapper.toResponseThrowable(e)
                resultState.emit(UiState.Error(throwable.code, throwable.errMsg))
            }
            .onCompletion {
                if (it != null) {
                    resultState.emit(UiState.Completed(true))
                } else {
                    resultState.emit(UiState.Completed(false))
                }
            }
    }

    // ==================== 实用方法 ====================

    /**
     * 在 IO 线程执行任务
     * @param block 任务块
     */
    suspend fun <T> withContextIO(block: suspend CoroutineScope.() -> T): T {
        // Runs in the caller's coroutine, not in viewModelScope, so cancelling the caller also
        // cancels block.
        return withContext(Dispatchers.IO) { block() }
    }

    /**
     * 启动协程在 Main 线程
     * @param block 任务块
     */
    fun launchOnUI(block: suspend () -> Unit) {
        viewModelScope.launch { block() }
    }

    /**
     * 启动协程在 IO 线程
     * @param block 任务块
     */
    fun launchOnIO(block: suspend () -> Unit) {
        // viewModelScope uses a SupervisorJob, so a failure here does not cancel sibling
        // coroutines.
        viewModelScope.launch(Dispatchers.IO) { block() }
    }

    /**
     * 简单的异步请求
     * @param block 在 IO 线程执行的协程块
     */
    fun <T : Any> async(block: suspend () -> T): Deferred<T> =
        viewModelScope.async(Dispatchers.IO) { block() }

    /**
     * 异步请求并处理结果
     * @param onSuccess 成功回调
     * @param onError 错误回调
     * @param onComplete 完成回调
     */
    fun <T : Any> Deferred<T>.await(
        onSuccess: (T) -> Unit,
        onError: (Exception) -> Unit,
        onComplete: (() -> Unit)? = null
    ) {
        viewModelScope.launch {
            try {
                // await rethrows any exception the Deferred ended with, and that exception is sent
                // on to onError.
                val result = await()
                // yield checks for cancellation before onSuccess runs. If the ViewModel was
                // cleared meanwhile, it throws CancellationException.
                yield()
                onSuccess(result)
            } catch (e: Exception) {
                // CancellationException is an Exception, so it lands here. ensureActive rethrows
                // it while the scope is cancelled, which keeps onError from running on
                // cancellation.
                ensureActive()
                onError(e)
            } finally {
                // Runs after success, error and cancellation alike.
                onComplete?.invoke()
            }
        }
    }
}
