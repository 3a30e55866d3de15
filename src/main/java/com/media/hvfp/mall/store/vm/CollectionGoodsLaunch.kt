/*
 * Loads one page of favourite goods, or reports an offline error at once. Otherwise it unwraps the
 * ApiResult stream and passes the pages to the view model's collector, while the state hooks
 * update model.resultState.
 */
package com.media.hvfp.mall.store.vm

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.consumer.MyFavoriteStoreEntity
import app.error.ThrowableMapper
import java.net.UnknownHostException
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState
import org.wpc.ans.base.net.exception.ResponseThrowable

/**
 * 收藏商品隔离
 *
 */
internal suspend fun CoroutineScope.collectionGoodsLaunch(
    model: BaseViewModel,
    flow: Flow<ApiResult<PageEntity<MyFavoriteStoreEntity>>>,
    vm: GoodsCollectionVM
) {
    // When the device is offline, only an Error state is emitted. The flow is never collected, so
    // no Loading or Completed state follows.
    if (!NetworkStateMonitor.isConnected()) {
        val responseThrowable: ResponseThrowable =
            ThrowableMapper.toResponseThrowable(UnknownHostException())
        // The suffix runs from 1 to 1000 (for example, errMsg plus ":537"), so repeated offline
        // errors usually differ in text.
        model.resultState.emit(
            UiState.Error(
                responseThrowable.code,
                responseThrowable.errMsg + ":" + (Random.nextInt(1000) + 1)
            )
        )
        return
    }
    // The order matters. flowOn moves only the upstream to IO, and catch sits before onCompletion.
    // So a ServerException swallowed by catch reaches onCompletion with a null cause.
    flow
        .collectionGoodsFlow()
        .flowOn(Dispatchers.IO)
        .catch(model::collectionGoodsCatch)
        .onStart(model::collectionGoodsStart)
        .onCompletion(model::collectionGoodsCompletion)
        .collect(vm.collectionGoodsCollector())
}
