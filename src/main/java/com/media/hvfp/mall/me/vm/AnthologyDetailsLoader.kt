/*
 * Loads anthology category details for AddAnthologyVM. When offline it emits a mapped
 * UnknownHostException error on the model's resultState and returns without requesting; otherwise
 * it collects the wrapped request flow with start, catch and completion handlers bound to the
 * model and emits each result to vm.anthologyDetails.
 */
package com.media.hvfp.mall.me.vm

import com.media.hvfp.mall.me.viewmodel.AddAnthologyVM

import app.error.ThrowableMapper as ErrorMapping
import com.media.hvfp.mall.entity.AnthologyCategoryEntity
import java.net.UnknownHostException
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import org.almenex.hvfp.base.net.ApiResult
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState

class AnthologyDetailsLoader(private val model : BaseViewModel, private val flow : Flow<ApiResult<AnthologyCategoryEntity>>, private val vm : AddAnthologyVM) {
    suspend operator fun invoke() {
        // No network: report the error without requesting
        if(!NetworkStateMonitor.isConnected())
        {
            val throwable = ErrorMapping.toResponseThrowable(UnknownHostException())
            // A random suffix from 1 to 1000 is appended, so errMsg E becomes, for example, E:57.
            model.resultState.emit(UiState.Error(throwable.code, throwable.errMsg + ":${Random.nextInt(1000)+1}"))
            return
        }

        // flowOn puts only the upstream request on Dispatchers.IO; the operators below it and
        // collect run in the caller's context.
        val details = AnthologyDetailsFlow(flow)
            .flowOn(Dispatchers.IO)
            .catch { e -> AnthologyDetailsCatch(model)(this, e) }
            .onStart { AnthologyDetailsStart(model)(this) }
            .onCompletion { e -> AnthologyDetailsCompletion(model)(this, e) }

         // A failure inside this emit is not passed to the catch handler.
         details.collect { vm.anthologyDetails.emit(it) };
    }
}
