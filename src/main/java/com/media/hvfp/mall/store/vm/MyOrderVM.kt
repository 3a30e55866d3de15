/*
 * Loads a page of orders into MyOrderVM's observable fields and reports the outcome through the
 * base view model's resultState, with paging decided by the response's nextUrl.
 */
package com.media.hvfp.mall.store.vm

import app.error.ThrowableMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState
import java.net.UnknownHostException
import kotlin.random.Random

private suspend fun BaseViewModel.collectOrderList(flow: Flow<OrderListResp?>, vm: MyOrderVM) {
    // Without a connection, report a network error instead of running the request
    if (!NetworkStateMonitor.isConnected()) {
        val t = ThrowableMapper.toResponseThrowable(UnknownHostException())
        // The error message gets a suffix from 1 to 1000, and the flow is never collected in this
        // case.
        resultState.emit(UiState.Error(t.code, t.errMsg + ":" + (Random.nextInt(1_000) + 1)))
        return
    }
    // The request runs on the IO dispatcher, with the base view model's start, error and
    // completion hooks around it.
    flow.flowOn(Dispatchers.IO)
        .onStart(onStart(this@collectOrderList))
        .catch(onError(this@collectOrderList))
        .onCompletion(onComplete(this@collectOrderList))
        .collectLatest {
            // The counter is raised before the checks, so a load starting from 0 counts as page 1.
            vm.currentPageNum.set(vm.currentPageNum.get() + 1)
            val hasNextPage = it?.nextUrl != null

            vm.hasNextPage.set(hasNextPage)
            // A null response skips this branch and is treated as an empty success.
            if (it?.data?.isEmpty() == true && !hasNextPage && vm.currentPageNum.get() == 1) {
                resultState.emit(UiState.Empty)
                vm.refreshState.set(RefreshState.Empty)
            } else {
                resultState.emit(UiState.Success)
                if (vm.currentPageNum.get() == 1) {
                    vm.mList.set(it?.data ?: listOf())
                    vm.refreshState.set(RefreshState.Success)
                } else {
                    // Later pages append to the list rather than replacing it.
                    vm.mList.addAll(it?.data ?: listOf())
                    vm.refreshState.set(if (hasNextPage) RefreshState.More else RefreshState.NoMore)
                }
            }
        }
}
