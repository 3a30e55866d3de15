/*
 * Loads pages of subjects for the anthology list. It first checks connectivity, then collects the
 * given flow through AnthologyListSource. Start, failure and completion are routed to helpers that
 * share the BaseViewModel, and each page goes to VideoSubjectVM through AnthologyListCollector.
 */
package com.media.hvfp.mall.player.vm

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.SubjectEntity
import errors.ASEMapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState
import java.net.UnknownHostException
import kotlin.random.Random

internal class AnthologyListLauncher(
    private val viewModel: BaseViewModel,
    private val flow: Flow<PageEntity<SubjectEntity>>,
    private val vm: VideoSubjectVM
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // Without a connection, report a network error instead of collecting the flow
        if (!NetworkStateMonitor.isConnected()) {
            // An UnknownHostException is built here and mapped through ASEMapper, like any other
            // failure, to get an error code and message.
            val exception = ASEMapper.toResponseThrowable(UnknownHostException())
            // The message gets ':' plus a number from 1 to 1000, so an errMsg of 'x' may become
            // 'x:417'.
            viewModel.resultState.emit(
                UiState.Error(
                    exception.code,
                    exception.errMsg + ":" + (Random.nextInt(1000) + 1)
                )
            )
            // Returning here skips onStart, so no loading state is emitted while offline.
            return
        }

        // flowOn moves only AnthologyListSource onto IO. catch sees only upstream failures, so an
        // error thrown inside collect reaches onCompletion as its cause.
        AnthologyListSource(flow)
            .flowOn(Dispatchers.IO)
            .catch { e ->
                AnthologyListCompletion(viewModel).invoke(this, e)
            }
            .onStart {
                AnthologyListStart(viewModel).invoke(this)
            }
            .onCompletion { cause ->
                AnthologyListErrorHandler(viewModel).invoke(this, cause)
            }
            .collect { entity ->
                AnthologyListCollector(vm = vm).invoke(entity)
            }

    }
}
