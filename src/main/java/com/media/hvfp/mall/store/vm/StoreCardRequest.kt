/*
 * Runs one store-card request: with no network it emits a host-lookup Error state and returns;
 * otherwise it collects the source on the IO dispatcher, attaches error, start and completion
 * actions built from the base view model, and pushes each list into storeCardFlow.
 */
package com.media.hvfp.mall.store.vm

import com.media.hvfp.mall.entity.consumer.StoreCardEntity
import app.error.ThrowableMapper
import java.net.UnknownHostException
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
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

internal class StoreCardRequest(
    private val vm: StoreVM,
    private val viewModel: BaseViewModel,
    private val flow: Flow<ApiResult<MutableList<StoreCardEntity>>>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Without a connection, report a host error (with a random suffix) instead of requesting
        if (NetworkStateMonitor.isConnected().not()) {
            val error = ThrowableMapper.toResponseThrowable(e = UnknownHostException())
            viewModel.resultState.emit(
                value = UiState.Error(
                    code = error.code,
                    msg = "${error.errMsg}:${ Random.nextInt(1000) + 1}"
                )
            )
            return
        }
        // flowOn moves only the upstream source to IO; the later operators run in the caller's
        // context.
        storeCardSource(flow)
            .flowOn(Dispatchers.IO)
            .catch(
                action = onStoreCardError(viewModel)
            )
            .onStart(
                action = onStoreCardStart(viewModel)
            )
            .onCompletion(
                action = onStoreCardCompletion(viewModel)
            ).collectLatest(
                action = { vm.storeCardFlow.emit(it) }
            )
    }
}
