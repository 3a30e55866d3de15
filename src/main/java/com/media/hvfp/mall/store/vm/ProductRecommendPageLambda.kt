/*
 * Loads recommended-product pages into the view model. When the device is offline, it emits an
 * error state and returns without touching the flow. Otherwise it collects the given flow on the
 * IO dispatcher. Start, failure and completion go to the RecommendPage handlers, each built around
 * the BaseViewModel, and each page goes to ProductRecommendPageCollector.
 */
package com.media.hvfp.mall.store.vm

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.consumer.GoodsEntity
import java.net.UnknownHostException
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import app.error.ThrowableMapper as ErrorMapping
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState

class ProductRecommendPageLambda(
    private val model: BaseViewModel,
    private val flow: Flow<PageEntity<GoodsEntity>>,
    private val vm: StoreVM,
) {
    suspend operator fun invoke() {
        // Without a connection, report an error instead of collecting the flow
        if (!NetworkStateMonitor.isConnected()) {
            val responseThrowable =
                ErrorMapping.toResponseThrowable(UnknownHostException())
            // The error text gets a colon and a random number from 1 to 1000, because
            // nextInt(1000) yields 0 to 999 before the +1, for example "msg:417".
            model.resultState.emit(
                UiState
                    .Error(
                        responseThrowable.code,
                        "${responseThrowable.errMsg}:${Random.nextInt(1000) + 1}"
                    )
            )
            return
        }
        // flowOn moves only the upstream wrapped flow onto IO. catch sits above onStart,
        // onCompletion and the collector, so it sees only upstream errors. collectLatest cancels
        // handling of a page when a newer page arrives.
        RecommendPageFlowWrapper(flow)
            .flowOn(Dispatchers.IO)
            .catch { RecommendPageCatch(model)(this, it) }
            .onStart { RecommendPageOnStart(model)(this) }
            .onCompletion { RecommendPageOnCompletion(model)(this, it) }
            .collectLatest(ProductRecommendPageCollector(vm)::emit)
    }
}
