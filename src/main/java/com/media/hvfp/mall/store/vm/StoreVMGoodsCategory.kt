/*
 * Collects a flow of goods categories into the store's categoryFlow and reports progress and
 * errors to the target page model through its resultState. It first checks connectivity. When
 * offline, it emits only an Error state and never starts the flow. When online, the flow emits
 * Loading, then the category lists, then Complete, and emits Error if anything upstream fails.
 */
package com.media.hvfp.mall.store.vm

import com.media.hvfp.mall.entity.consumer.GoodsCategoryEntity
import app.error.ThrowableMapper
import java.net.UnknownHostException
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState

/**
 * 商品分类商店
 *
 * @param flow  分类商品列表
 * @param model 目标页面viewModel
 **/
suspend fun StoreVM.launchGoodsCategory(model: BaseViewModel, flow: Flow<Any>) {
    //检查网络是否可用
    if (NetworkStateMonitor.isConnected().not()) {
        // A synthetic UnknownHostException goes through the same mapper so the offline code and
        // message match a real lookup failure; the message gets ":" plus a number from 1 to 1000,
        // e.g. "msg:417".
        val error = ThrowableMapper.toResponseThrowable(UnknownHostException())
        model.resultState.emit(
            UiState.Error(
                error.code, error.errMsg + ":" + (Random.nextInt(1000) + 1)
            )
        )
        // Returning here means neither Loading nor Complete is emitted, and categoryFlow is not
        // touched.
        return
    }
    // Operator order matters: flowOn moves the source and the cast onto IO. onCompletion sits
    // above catch, so a failure emits Loading, Complete, then Error. An item that is not a List
    // fails the cast and reaches catch.
    flow
        .map { it as List<GoodsCategoryEntity> }
        .flowOn(Dispatchers.IO)
        .onStart { model.resultState.emit(UiState.Loading) }
        .onCompletion { model.resultState.emit(UiState.Complete) }
        //异常处理
        .catch {
            // catch only sees failures from the operators above it; an exception thrown while
            // emitting into categoryFlow in collectLatest is not handled here.
            val error = ThrowableMapper.toResponseThrowable(it)
            model.resultState.emit(UiState.Error(error.code, error.errMsg))
        }
        .collectLatest { categoryFlow.emit(it) }
}
