/*
 * Loads the nearby list. When the device reports no connection, it sets an error result state and
 * returns. Otherwise it collects the list flow on the IO dispatcher with error, start and
 * completion handlers and hands each list to NearbyListCollector.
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
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState

// 检查网络后加载附近列表并收集结果
internal class NearbyListLaunch(
    private val model: BaseViewModel,
    private val flow: Flow<List<SpuGetDetailEntity>>,
    private val vm: NearbyTravelMapVM
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!NetworkStateMonitor.isConnected()) {
            // Offline is reported the same way an UnknownHostException would be, using the code
            // and message the mapper gives that exception.
            val error = ThrowableMapper.toResponseThrowable(UnknownHostException())
            model.resultState.emit(
                UiState.Error(
                    error.code,
                    "${error.errMsg}:${Random.nextInt(1000) + 1}"
                )
            )
            return
        }

        val flowWrapper = object : Flow<List<SpuGetDetailEntity>> {
            override suspend fun collect(collector: FlowCollector<List<SpuGetDetailEntity>>) {
                flow.collect(object : FlowCollector<List<SpuGetDetailEntity>> {
                    override suspend fun emit(value: List<SpuGetDetailEntity>) {
                        collector.emit(value)
                    }
                })
            }
        }

        // flowOn moves only the upstream to IO, and catch handles only failures from above it.
        // collectLatest cancels handling of a list when a newer one arrives.
        flowWrapper
            .flowOn(Dispatchers.IO)
            .catch(NearbyListError(model))
            .onStart(NearbyListStart(model))
            .onCompletion(NearbyListComplete(model))
            .collectLatest(NearbyListCollector(vm))
    }
}
