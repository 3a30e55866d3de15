/*
 * Loads store goods into the view model: it checks connectivity first, then collects the given
 * flow, publishing loading, page and completion states around it.
 */
package com.media.hvfp.mall.store.vm

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.consumer.GoodsEntity
import app.error.ThrowableMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState
import java.net.UnknownHostException
import kotlin.random.Random

/**
 * 加载商家商品
 * @param flow 数据流
 */
internal suspend fun GroupBuyingGoodsDetailsVM.loadStoreGoods(
    flow: Flow<PageEntity<GoodsEntity>>
) {
    when {
        // With no connection the flow is never collected; an error state is emitted instead.
        !NetworkStateMonitor.isConnected() -> {
            with(ThrowableMapper.toResponseThrowable(UnknownHostException())) {
                // nextInt(1000) + 1 gives a suffix from 1 to 1000, such as errMsg:437, so repeated
                // offline errors usually differ.
                resultState.emit(
                    UiState.Error(
                        code = code,
                        msg = "$errMsg:${Random.nextInt(1000) + 1}",
                    )
                )
            }
            return
        }
    }
    // flowOn moves only the upstream flow to IO; catch, onStart, onCompletion and collection run
    // in the caller's context.
    flow.storeGoodsFlow().flowOn(Dispatchers.IO)
        .catch(storeGoodsStep2())
        .onStart {
            onStartStoreGoods()
        }
        .onCompletion {
            onCompletionStoreGoods(it)
        }
        .collectLatest {
            emitStoreGoodsPage(it)
        }
}
