/*
 * Runs the hot-recommendation goods request and reports its progress through the view model's
 * resultState. When offline it emits one Error and stops; otherwise each ApiResult is turned into
 * its data, and an error result becomes a ServerException. Loading is emitted before the source
 * starts. Each page is forwarded to goodsDetailsVM.storeGoods. Errors and completion are reported
 * on resultState.
 */
package com.media.hvfp.mall.store.vm

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.consumer.GoodsEntity
import app.error.ThrowableMapper
import java.net.UnknownHostException
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState

/**
 * 热销推荐请求
 */
suspend fun hotRecommendGoodsLaunch(
    baseViewModel: BaseViewModel,
    flow: Flow<ApiResult<PageEntity<GoodsEntity>>>,
    goodsDetailsVM: GoodsDetailsVM
) {
    if (!NetworkStateMonitor.isConnected()) {
        val toResponseThrowable = ThrowableMapper.toResponseThrowable(UnknownHostException())
        baseViewModel.resultState.emit(
            UiState.Error(
                code = toResponseThrowable.code, msg = toResponseThrowable.errMsg + ":" + (Random.nextInt(1000) + 1)
            )
        )
        // Returning here skips the flow, so no Loading or Completed state follows the Error.
        return
    }
    // flowOn moves only the source and map onto IO; catch, onStart, onCompletion and collect run
    // in the caller's context.
    flow
        .map { result ->
            when (result) {
                is ApiResult.Success -> result.data
                is ApiResult.Error -> throw ServerException(result.code, result.message)
            }
        }
        .flowOn(Dispatchers.IO)
        .catch { e ->
            e.printStackTrace()
            val toResponseThrowable = ThrowableMapper.toResponseThrowable(e)
            Logger.log("exception", "${toResponseThrowable.code}---${toResponseThrowable.errMsg}")
            // A 401 is only logged; no Error state is emitted for it.
            if (toResponseThrowable.code != 401)
                baseViewModel.resultState.emit(
                    UiState.Error(
                        code = toResponseThrowable.code,
                        msg = toResponseThrowable.errMsg
                    )
                )
        }
        .onStart {
            // Loading(false) here, while shippingAddressLoading emits Loading(true).
            baseViewModel.resultState.emit(UiState.Loading(false))
        }
        .onCompletion {
            // apply returns the cause after printing its stack trace, so the log reads the cause or
            // "null".
            val res = it?.apply {
                printStackTrace()
            }
            Logger.log("cause", res.toString())
            // Because catch sits upstream, failures from the source or map arrive here as null and
            // give Completed(false); a non-null cause comes only from cancellation or from a
            // failure in collect.
            if (it != null)
                baseViewModel.resultState.emit(UiState.Completed(true))
            else
                baseViewModel.resultState.emit(UiState.Completed(false))
        }
        .collect {
            goodsDetailsVM.storeGoods.emit(it)
        }
}
