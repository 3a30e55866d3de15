/*
 * Submits a group order only when the network is connected. Offline, it emits an error straight
 * away. Online, it collects the submit flow on the IO dispatcher, with failure, retry and
 * completion hooks. Each non-null value goes to resultState, and each null value goes to errState.
 */
package com.media.hvfp.mall.travel.vm

import app.error.ThrowableMapper
import java.net.UnknownHostException
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.retryWhen
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState
import app.error.ThrowableMapper as ErrorMapping

/**
 * 团购订单vm
 */
class GroupOrderDetailsVM : BaseViewModel() {

    private suspend inline fun GroupOrderDetailsVM.submitOrderCollect(
        model: BaseViewModel,
        flow: Flow<Any>
    ) {
        when {
            // The connectivity check comes first, so an offline call never builds or starts the
            // submit flow.
            !NetworkStateMonitor.isConnected() -> {
                // The error code comes from mapping an UnknownHostException. The message gets a
                // colon and a random number from 1 to 1000 appended, for example "msg:437".
                val responseThrowable = ThrowableMapper.toResponseThrowable(UnknownHostException())
                //无网络时直接向UI发送错误
                val errorCode = UiState.Error(
                    responseThrowable.code,
                    "${responseThrowable.errMsg}:${(Random.nextInt(1000) + 1)}"
                )
                // The offline error goes to the model argument's resultState, not the receiver's.
                model.resultState.emit(errorCode)
                return
            }

            else -> {
                // The upstream flow runs on Dispatchers.IO, while the operators after flowOn and
                // the collection run in the caller's context.
                submitOrderSource(
                    flow
                )
                    .flowOn(Dispatchers.IO)
                    .catch {
                        submitOrderFailure(
                            model,
                            it
                        )
                    }
                    .retryWhen { cause, attempt ->
                        submitOrderRetry(model, cause, attempt)
                    }
                    .onCompletion { cause ->
                        submitOrderFinally(
                            model,
                            cause
                        )
                    }
                    .collect { value ->
                        (value as User?)?.let {
                            // A non-null value is cast to User, and its message goes to
                            // resultState. The return skips the errState branch for that value
                            // only.
                            resultState.emit(sampleSubmitMsg(it))
                            return@collect
                        }
                        // Only a null value reaches this branch. It emits an EmptyData error built
                        // from sampleSubmitMsg(null) and RequestFail.
                        errState.emit(
                            ErrorMapping().EmptyData(
                                sampleSubmitMsg(null),
                                AppReq.RequestFail
                            )
                        )
                    }
            }
        }
    }
}
