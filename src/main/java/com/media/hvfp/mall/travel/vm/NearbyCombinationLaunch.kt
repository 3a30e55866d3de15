/*
 * Loads nearby combination pages as a suspending block that takes a scope. With no network it
 * emits an error state and stops. Otherwise it collects the source on the IO dispatcher, reports
 * loading and completion to the base view model, and hands each page to the travel list view
 * model.
 */
package com.media.hvfp.mall.travel.vm

import com.media.hvfp.mall.travel.viewmodel.TravelListVM
import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.travel.entity.CombinationPageEntity
import app.error.ThrowableMapper as ErrorMapping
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

internal class NearbyCombinationLaunch(
    private val viewModel: BaseViewModel,
    private val flow: Flow<ApiResult<PageEntity<CombinationPageEntity>>>,
    private val vm: TravelListVM
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (!NetworkStateMonitor.isConnected()) {
            val error = ErrorMapping.toResponseThrowable(UnknownHostException())
            // Random.nextInt(1000) returns 0 to 999, so the suffix runs from 1 to 1000; a draw of
            // 41 appends ":42".
            viewModel.resultState.emit(UiState.Error(error.code, error.errMsg + ":" + (Random.nextInt(1000) + 1)))
            return
        }
        // The operator order matters: flowOn moves only the upstream source to IO, catch does not
        // cover onStart or the collector, and collectLatest cancels work on a page once a newer
        // page arrives.
        NearbyCombinationFlow(flow)
            .flowOn(Dispatchers.IO)
            .catch { handleNearbyCombinationFlowError(viewModel, this, it) }
            .onStart(NearbyCombinationOnStart(viewModel))
            .onCompletion(NearbyCombinationOnCompletion(viewModel))
            .collectLatest(NearbyCombinationOnCollect(vm))
    }

}
