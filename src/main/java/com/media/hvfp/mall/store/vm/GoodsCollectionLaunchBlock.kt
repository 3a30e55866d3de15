/*
 * Reports an offline error at once; otherwise collects the paged favourites flow and passes each
 * page to the view model, with BaseViewModel hooks on start, error and completion.
 */
package com.media.hvfp.mall.store.vm

import kotlinx.coroutines.CoroutineScope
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
import app.error.ThrowableMapper
import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.consumer.MyFavoriteStoreEntity
import java.net.UnknownHostException
import kotlin.random.Random

/**
 * 无网络时直接发出错误状态；否则收集商品分页流，并把其中的 spu 列表发给 [GoodsCollectionVM]。
 */
internal suspend fun CoroutineScope.launchCollectionGoods(
    model: BaseViewModel, flowBlock: Flow<PageEntity<MyFavoriteStoreEntity>>, vm: GoodsCollectionVM
) {
    if (!NetworkStateMonitor.isConnected()) {
        val e = ThrowableMapper.toResponseThrowable(UnknownHostException())
        // Random.nextInt(1_000) + 1 falls in 1..1000, so the message looks like "errMsg:417".
        val error = "${e.errMsg}:${Random.nextInt(1_000) + 1}"
        model.resultState.emit(UiState.Error(e.code, error))
        return
    }
    // flowOn moves only the upstream to IO. Because catch comes before onCompletion, an upstream
    // error that catch handles reaches onCompletion as a null cause.
    flowBlock
        .flowOn(Dispatchers.IO)
        .onStart { model.collectionGoodsStart(this) }
        .catch { model.collectionGoodsCatch(this, it) }
        .onCompletion { model.collectionGoodsCompletion(this, it) }
        .collectLatest {
            vm.emitSpuList(it)
        }
}
