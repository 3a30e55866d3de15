/*
 * Loads recommended banners by checking connectivity, then collecting the given result flow
 * through a chain of banner stages and handing each list to StoreVM's bannerFlow. Status and
 * errors go to the base model's resultState, while banner data goes to StoreVM.
 */
package com.media.hvfp.mall.store.vm

import app.error.ThrowableMapper as ErrorMapping
import com.media.hvfp.mall.entity.consumer.RecommendBannerEntity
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

internal class BannerLoader(
    private val model: BaseViewModel,
    private val flow: Flow<ApiResult<List<RecommendBannerEntity>>>,
    private val storeVM: StoreVM  // 传入 StoreVM，以便写入到 StoreVM 的 Flow
) {
    suspend fun load() {
        // When offline, the request flow is never collected; an error built from an
        // UnknownHostException is emitted and load returns at once.
        if (!NetworkStateMonitor.isConnected()) {
            val uiState =
                ErrorMapping.toResponseThrowable(UnknownHostException())
            model.resultState.emit(
                UiState.Error(
                    uiState.code,
                    "${uiState.errMsg}" + ":" + Random.nextInt(1000).plus(1)
                )
            )
            return
        }
        // flowOn moves only the upstream stages to IO, and catch after it handles their failures.
        // collectLatest cancels an unfinished emit when a newer list arrives.
        flow.let { f ->
            BannerFlow(f)
                .flowOn(Dispatchers.IO)
                .catch { e -> BannerErrorHandler(model).handle(this, e) }
                .onStart { BannerLoadingStart(model).handle(this) }
                .onCompletion { e -> BannerCompletion(model).handle(this, e) }
                .collectLatest { emitter -> BannerEmitter(storeVM).invoke(emitter) };
        }
    }
}
