package com.media.hvfp.mall.travel.vm

import com.media.hvfp.mall.travel.viewmodel.SecondaryAggregationVM
import app.error2.ThrowableMapper
import java.net.UnknownHostException
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState

suspend fun favoriteEditLaunch(model: BaseViewModel, forumFlow: Flow<Unit>,vm:SecondaryAggregationVM) {
    // When offline the flow is never collected, so no loading or completion state is emitted, only
    // this error.
    if(!NetworkStateMonitor.isConnected()){
        val responseThrowable= ThrowableMapper.toResponseThrowable(UnknownHostException())
        // Appends a random number from 1 to 1000, so repeated offline errors carry differing
        // messages.
        model.resultState.emit(UiState.Error(responseThrowable.code, responseThrowable.errMsg+":"+(Random.nextInt(1000) + 1)))
    }else{
        // unwrap the results, then report loading, errors and completion to the base view model
        FavoriteEditFlow(forumFlow)
            .flowOn(Dispatchers.IO)
            .catch(favoriteEditCatch(model))
            .onStart(favoriteEditStart(model))
            .onCompletion(favoriteEditCompletion(model))
            .collect(favoriteEditSink(vm))
    }
}
