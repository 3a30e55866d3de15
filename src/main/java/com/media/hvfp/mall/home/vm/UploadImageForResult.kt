/*
 * Runs an image upload when the device is online and merges the returned paths into the image
 * list; offline, it only emits a network error. Online, the chain shows loading on start, turns
 * upstream failures into error states, emits a completion state and hands each result list to
 * applyUploadedPaths.
 */
package com.media.hvfp.mall.home.vm

import com.media.hvfp.mall.entity.LocalMultiMediaEntity
import app.error.ThrowableMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import java.net.UnknownHostException
import kotlin.random.Random
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState

suspend fun uploadImageForResult(
    viewModel: BaseViewModel,
    flow: Flow<List<String>>,
    image: MutableList<LocalMultiMediaEntity>,
    uploadImage: List<LocalMultiMediaEntity>,
    vm: SendSubjectVM
) {
    if (!NetworkStateMonitor.isConnected()) {
        // Offline: report a network error without running the upload
        val responseThrowable = ThrowableMapper.toResponseThrowable(UnknownHostException())
        // The error text gets a suffix from 1 to 1000, so repeated offline errors usually carry
        // different messages.
        viewModel.resultState.emit(
            UiState.Error(
                responseThrowable.code,
                "${responseThrowable.errMsg}:" + (Random.nextInt(1000) + 1)
            )
        )
    } else {
        // Because catch comes before onCompletion, upstream failures reach onCompletion as null,
        // and collectLatest cancels an unfinished apply when a newer list arrives.
        uploadImageSource(flow)
            .flowOn(Dispatchers.IO)
            .catch { e -> handleUploadError(viewModel, e) }
            .onStart { showUploadLoading(viewModel) }
            .onCompletion { e -> completeUpload(viewModel, e) }
            .collectLatest { attachments ->
                applyUploadedPaths(attachments, image, uploadImage, vm)
            }
    }
}
