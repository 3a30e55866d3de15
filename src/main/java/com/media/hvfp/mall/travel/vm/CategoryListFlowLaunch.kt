/*
 * Feeds the category list into the view model, emitting an error state when offline and otherwise
 * running the source on IO, wrapped by loading, error and completion handlers.
 */
package com.media.hvfp.mall.travel.vm

import com.media.hvfp.mall.travel.entity.CategoryListEntity
import org.almenex.hvfp.base.net.ApiResult
import com.media.hvfp.mall.travel.viewmodel.TravelHomeVM
import app.error.ThrowableMapper
import kotlin.random.Random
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

/**
 * 作用：编排 Flow 的执行流程（源 -> 切换线程 -> 拦截异常 -> 开始回调 -> 结束回调）
 */

suspend fun launchCategoryListFlow(model: BaseViewModel, catListFlow: Flow<ApiResult<List<CategoryListEntity>>>, vm: TravelHomeVM) {
    // When offline, only an Error state is emitted, with no Loading or Completed state, and the
    // source flow is never collected.
    if (!NetworkStateMonitor.isConnected()) {
        val throwable = ThrowableMapper.toResponseThrowable(java.net.UnknownHostException())
        // Appends a number from 1 to 1000 to the message, e.g. errMsg "X" becomes "X:537".
        val fl = throwable.errMsg + ":" + "${Random.nextInt(1000) + 1}"
        model.resultState.emit(UiState.Error(throwable.code,fl))
        return
    }
    // flowOn moves only the source to IO, and catch covers only the source, not errors thrown in
    // onStart or in the store action.
    CategoryListCollectable(catListFlow)
        .flowOn(Dispatchers.IO)
        .catch(CategoryListErrorHandler(model))
        .onStart(CategoryListLoadingHandler(model))
        .onCompletion(CategoryListCompletionHandler(model))
        .collectLatest(CategoryListStoreAction(vm))
}
