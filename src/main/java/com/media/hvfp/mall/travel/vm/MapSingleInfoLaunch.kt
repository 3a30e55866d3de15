/*
 * Runs a product-detail request in a given coroutine scope and pushes each result into the map
 * view model's spuDetail. The connectivity check runs first, and when it fails the flow is never
 * collected. Otherwise the flow's upstream runs on the IO dispatcher, and the start, error and
 * completion hooks all receive the same base model.
 */
package com.media.hvfp.mall.travel.vm

import com.media.hvfp.mall.travel.viewmodel.NearbyTravelMapVM
import com.media.hvfp.mall.travel.entity.SpuGetDetailEntity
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
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState

class MapSingleInfoLaunch(
    private val model: BaseViewModel,
    private val flow: Flow<SpuGetDetailEntity>,
    private val vm: NearbyTravelMapVM
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Without a connection, report an error state instead of running the request
        if (!NetworkStateMonitor.isConnected()) {
            val throwable = ThrowableMapper.toResponseThrowable(UnknownHostException())
            // The message gets a suffix from 1 to 1000: if nextInt returns 41, ":42" is appended.
            model.resultState.emit(UiState.Error(throwable.code, throwable.errMsg + ":" + (Random.nextInt(1000) + 1)))
            return
        }

        // collectLatest cancels the emit for an earlier item if a newer item arrives first.
        flow.flowOn(Dispatchers.IO).catch { handleMapSingleInfoError(model, it) }.onStart { startMapSingleInfoLoading(model) }
            .onCompletion { finishMapSingleInfo(model, it) }.collectLatest { it ->
                vm.spuDetail.emit(it)
            }
    }
}
