/*
 * Loads a paged anthology-category result for a SubjectContainerVM and reports failures through a
 * BaseViewModel's shared result state. When there is no network connection, it emits an error
 * mapped from UnknownHostException and returns without collecting the flow. Otherwise it collects
 * the flow on the IO dispatcher and forwards each page to anthologyCategoryPages.
 */
package com.media.hvfp.mall.me.vm

import com.media.hvfp.mall.me.viewmodel.SubjectContainerVM

import app.error.ThrowableMapper as ErrorMapping
import com.media.hvfp.mall.entity.AnthologyCategoryEntity
import com.media.hvfp.mall.entity.PageEntity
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

suspend fun SubjectContainerVM.loadMyAnthologyCategory(
    baseViewModel: BaseViewModel,
    flow: Flow<PageEntity<AnthologyCategoryEntity>>
) {
    /*检查网络连接状态*/
    if (!NetworkStateMonitor.isConnected()) {
        val response = ErrorMapping.toResponseThrowable(UnknownHostException())
        // A random suffix from 1 to 1000 is appended after a colon, so a nextInt result of 41
        // yields errMsg followed by ":42".
        baseViewModel.resultState.emit(UiState.Error(response.code, response.errMsg + ":" + (Random.nextInt(1000) + 1)))
        return
    }

    // flowOn moves only the upstream work to IO, and collection stays in the caller's context.
    // catch handles only upstream errors, so exceptions thrown inside collect are not caught here.
    flow
        .flowOn(Dispatchers.IO)
        .onStart {
        }
        .catch {
            // Report the failure through the shared result state
            val response = ErrorMapping.toResponseThrowable(it)
            baseViewModel.resultState.emit(UiState.Error(response.code, response.errMsg))
        }
        .onCompletion {
        }
        .collect { anthologyCategoryPages.emit(it) }
}
