/*
 * Runs one goods-page load. It checks connectivity first, then collects the given result flow
 * through ProductPageSource and the start, error and completion handlers, which report to the view
 * model's resultState. Every page that arrives is forwarded to vm.recommendPageFlow.
 */
package com.media.hvfp.mall.store.vm

import app.error.ThrowableMapper as ErrorMapping
import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.consumer.GoodsEntity
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState
import kotlin.random.Random

/**
 * 自定义启动器
 */
class ProductPageLaunch(
    private val model: BaseViewModel,
    private val flow: Flow<ApiResult<PageEntity<GoodsEntity>>>,
    private val vm: StoreVM,
) {

    suspend operator fun invoke() {
        // When offline, nothing is collected. An UnknownHostException is mapped to a code and
        // message, and a suffix from 1 to 1000 (nextInt(1000) gives 0 to 999, plus 1) makes
        // repeated messages differ, e.g. "msg:417".
        if (!NetworkStateMonitor.isConnected()) {
            val throwable = ErrorMapping.toResponseThrowable(UnknownHostException())
            model.resultState.emit(UiState.Error(throwable.code, "${throwable.errMsg}:${Random.nextInt(1000) + 1}"))
            return
        }
        val wrapper = ProductPageSource(flow)
        // flowOn moves only the upstream source to IO. Because catch sits before onStart and
        // onCompletion, it handles only upstream failures, so onCompletion receives whatever
        // escapes catch or is thrown downstream while emitting.
        val collect = wrapper
            .flowOn(Dispatchers.IO)
            .catch { ProductPageErrorHandler(model)(this, it) }
            .onStart { ProductPageStartHandler(model)(this) }
            .onCompletion { ProductPageCompletionHandler(model)(this, it) }
        // Suspends until the flow ends, emitting each page to recommendPageFlow in the caller's
        // context.
        collect.collect {
            vm.recommendPageFlow.emit(it)
        }
    }

}
