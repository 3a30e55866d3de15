/*
 * Loads favorite-store pages and reports progress through resultState. With no network connection
 * it emits an error at once and returns; otherwise the source is unwrapped, run on IO, and each
 * page is forwarded to the given GoodsCollectionVM, with loading, error and completion states
 * emitted around it.
 */
package com.media.hvfp.mall.store.vm

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.consumer.MyFavoriteStoreEntity
import app.error.ThrowableMapper
import java.net.UnknownHostException
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState

suspend fun BaseViewModel.getAttentionStoreLaunch(
     flow: Flow<ApiResult<PageEntity<MyFavoriteStoreEntity>>>,
     vm: GoodsCollectionVM
) {
    // Make sure the network is available
    if (NetworkStateMonitor.isConnected() == false) {
    	val responseThrowable = ThrowableMapper.toResponseThrowable(UnknownHostException())
        // The message gets a suffix from 1 to 1000, because Random.nextInt(1000) yields 0 to 999;
        // a draw of 41 appends ":42".
        resultState.emit(UiState.Error(responseThrowable.code,responseThrowable.errMsg+":"+(1+Random.nextInt(1000))))
        return
    }

    // Operator order matters: flowOn moves only the source and unwrapping to IO; catch sits above
    // onCompletion, so a handled upstream error reaches completeCollectionGoods as null and gives
    // Completed(false); collectLatest cancels an unfinished emit when a newer page arrives.
    CollectionGoodsFlow(flow)
    	.flowOn(Dispatchers.IO)
    	.catch { e -> handleCollectionGoodsError(e) }
    	.onStart { showCollectionGoodsLoading() }
    	.onCompletion { e -> completeCollectionGoods(e) }
    	.collectLatest { vm.emitCollectionGoodsPage(it) }
}
