/*
 * Takes a paged store-goods flow through a series of stages and forwards each page to
 * TravelDetailsVM.storeGoodsFlow. The stages run upstream work on the IO dispatcher and emit
 * Loading, Error and Complete states on the view model's resultState. Each helper wraps the flow
 * it receives and returns a new one, so the order they are nested in decides which stage sees
 * which event.
 */
package com.media.hvfp.mall.travel.vm

import com.media.hvfp.mall.travel.viewmodel.TravelDetailsVM
import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.merchants.SpuPageEntity
import app.error.ThrowableMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

internal fun flowOnStoreGoods(flow: Flow<PageEntity<SpuPageEntity>>) = flow.flowOn(Dispatchers.IO)

internal fun BaseViewModel.startStoreGoods(flow: Flow<PageEntity<SpuPageEntity>>) =
    flow.onStart { resultState.emit(UiState.Loading(true)) }

internal fun BaseViewModel.catchStoreGoods(flow: Flow<PageEntity<SpuPageEntity>>) =
    flow.catch { e ->
        val error = ThrowableMapper.toResponseThrowable(e)
        resultState.emit(UiState.Error(error.code, error.errMsg))
    }

internal fun BaseViewModel.completeStoreGoods(flow: Flow<PageEntity<SpuPageEntity>>) =
    flow.onCompletion { resultState.emit(UiState.Complete) }

internal suspend fun collectStoreGoods(flow: Flow<PageEntity<SpuPageEntity>>, vm: TravelDetailsVM) {
    // collectLatest cancels the emit for an earlier page if a newer page arrives while that emit
    // is still suspended.
    flow.collectLatest { data -> vm.storeGoodsFlow.emit(data) }
}
