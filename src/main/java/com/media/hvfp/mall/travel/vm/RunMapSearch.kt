/*
 * Runs a nearby-travel map search from a flow of pages. When the device is offline, it emits an
 * error instead of searching. Otherwise it collects the flow on the IO dispatcher, maps any
 * failure to an error emitted on the view model's resultState, and forwards each page to
 * vm.spuPage.
 */
package com.media.hvfp.mall.travel.vm

import com.media.hvfp.mall.travel.viewmodel.NearbyTravelMapVM
import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.travel.entity.SpuGetDetailEntity
import app.error.ThrowableMapper as ErrorMapping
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
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState

suspend fun BaseViewModel.runMapSearch(
    flowOf: Flow<PageEntity<SpuGetDetailEntity>>,
    vm: NearbyTravelMapVM
) {
    // Without a connection, report an UnknownHostException error instead of searching
    if (!NetworkStateMonitor.isConnected()) {
        val responseThrowable = ErrorMapping.toResponseThrowable(UnknownHostException())
        // The error code and message come from the mapped exception; the message gets a colon and
        // a random number from 1 to 1000 appended.
        resultState.emit(UiState.Error(responseThrowable.code, "${responseThrowable.errMsg}:${Random.nextInt(1000) + 1}"))
        return
    }
    // flowOn moves only the upstream collection to IO; catch placed after it sees upstream
    // failures but not exceptions thrown by the collector.
    flowOf.searchSource()
        .flowOn(Dispatchers.IO)
        .catchSearchError(this)
        .onSearchStart(this)
        .onSearchComplete(this)
        .collectLatest {
            // collectLatest cancels a pending emit when a newer page arrives.
            vm.spuPage.emit(it)
        }

}

/**
 * Returns the receiver unchanged.
 */
fun Flow<PageEntity<SpuGetDetailEntity>>.searchSource(): Flow<PageEntity<SpuGetDetailEntity>> {
    return this
}

fun Flow<PageEntity<SpuGetDetailEntity>>.catchSearchError(model: BaseViewModel): Flow<PageEntity<SpuGetDetailEntity>> {
    // A caught error ends the flow without emitting a page, so spuPage is not updated.
    return catch { error ->
        val responseThrowable = ErrorMapping.toResponseThrowable(error)
        model.resultState.emit(UiState.Error(responseThrowable.code, responseThrowable.errMsg))
    }
}

fun Flow<PageEntity<SpuGetDetailEntity>>.onSearchStart(model: BaseViewModel): Flow<PageEntity<SpuGetDetailEntity>> {
    return onStart {
    }
}

fun Flow<PageEntity<SpuGetDetailEntity>>.onSearchComplete(model: BaseViewModel): Flow<PageEntity<SpuGetDetailEntity>> {
    return onCompletion {
    }
}
