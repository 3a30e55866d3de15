/*
 * Handles creating, updating and filling an anthology, plus paging the user's own subjects. Each
 * request method takes a flow from MySubjectRepo, unwraps its ApiResult values and runs one
 * pipeline in viewModelScope. That pipeline shows Loading at the start and an Error state for
 * failures other than 401, then a Completed state at the end, and sends the payload to one of the
 * shared flows below. Progress and errors go through resultState from BaseViewModel, while results
 * go through the per-call flows, so the UI must collect both. Nothing cancels an earlier job, so
 * calls may overlap.
 */
package com.media.hvfp.mall.me.viewmodel

import androidx.lifecycle.viewModelScope
import com.media.hvfp.mall.entity.AnthologyCategoryEntity
import com.media.hvfp.mall.entity.LocalMultiMediaEntity
import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.SubjectEntity
import com.media.hvfp.mall.me.repo.MySubjectRepo
import com.media.hvfp.mall.me.vm.uploadImageTask
import dagger.hilt.android.lifecycle.HiltViewModel
import app.error.ThrowableMapper
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException
import org.almenex.network.base.widget.UiState

@HiltViewModel
class AddAnthologyVM @Inject constructor(
    private val repo: MySubjectRepo
) : BaseViewModel() {


    /**
     * Every flow here is a MutableSharedFlow with no replay, so a value emitted while no collector
     * is subscribed is dropped, and a later subscriber never sees earlier results.
     */
    val uploadedImage = MutableSharedFlow<LocalMultiMediaEntity>()
    val anthologyId = MutableSharedFlow<Long?>()
    val addSubjectResult = MutableSharedFlow<Boolean>()
    val mySubjects = MutableSharedFlow<PageEntity<SubjectEntity>>()
    val collectionId = MutableSharedFlow<Long>()
    val anthologyDetails  = MutableSharedFlow<AnthologyCategoryEntity>()

    fun uploadImage(entity: LocalMultiMediaEntity) {
        // The cover goes to OSS first; the entity is emitted with its uploaded URL.
        viewModelScope.launch(Dispatchers.IO) {
            // uploadImageTask runs on Dispatchers.IO inside viewModelScope, so clearing the
            // ViewModel cancels the coroutine running it.
            uploadImageTask(entity, this@AddAnthologyVM)
        }
    }

    fun updateAnthology(map: Map<String, Any?>) {
        // Collection of this flow, and so every state emission below, happens in the launched
        // coroutine and stops when the ViewModel is cleared.
        val result = repo.updateAnthologyCategory(map)
        viewModelScope.launch {
            // An Error is rethrown as ServerException with the server code and message, so server
            // errors and thrown network failures end in the same catch block.
            result.map {
                when (it) {
                    is ApiResult.Success -> it.payload
                    is ApiResult.Error -> throw ServerException(it.code, it.message)
                }
            }.catch { cause ->
                cause.printStackTrace() // log记录异常堆栈
                // A caught failure ends the flow, so the collect block is skipped and nothing
                // reaches addSubjectResult for that call.
                val error = ThrowableMapper.toResponseThrowable(cause)
                Logger.log("exception", "${error.code.toString()}---${error.errMsg}")
                // 401 is handled elsewhere, so no error state is shown for it
                if (error.code != 401) resultState.emit(UiState.Error(code = error.code , msg = error.errMsg))
            }.onStart {
                // onStart runs before the upstream flow is collected, so Loading(true) reaches the
                // UI before the request produces anything.
                resultState.emit(UiState.Loading(true))
            }.onCompletion { cause ->
                Logger.log("cause", cause?.stackTraceToString().toString())
                // catch sits upstream of onCompletion, so an error it already handled arrives here
                // as null and ends in Completed(false). A non-null cause means cancellation or a
                // failure in the collect block, which gives Completed(true).
                if (cause != null) {
                    resultState.emit(UiState.Completed(true))
                } else {
                    resultState.emit(UiState.Completed(false))
                }
            }.collect {
                // addSubjectResult is fed only by this update call, and addSubjectToAnthology
                // reports through collectionId instead.
                addSubjectResult.emit(it)
            }
        }
    }

    fun addSubjectToAnthology(collectionId: Int, ids: List<Int>) {
        // The payload of this call is ignored further down, and only the arrival of a success
        // matters.
        val result = repo.addSubjectToAnthology(collectionId, ids)
        viewModelScope.launch {
            result.map {
                when (it) {
                    is ApiResult.Success -> it.payload
                    is ApiResult.Error -> throw ServerException(it.code, it.message)
                }
            }.catch { cause ->
                cause.printStackTrace() // log记录异常堆栈
                val error = ThrowableMapper.toResponseThrowable(cause)
                Logger.log("exception", "${error.code.toString()}---${error.errMsg}")
                // 401 is handled elsewhere, so no error state is shown for it
                if (error.code != 401) resultState.emit(UiState.Error(code = error.code , msg = error.errMsg))
            }.onStart {
                resultState.emit(UiState.Loading(true))
            }.onCompletion { cause ->
                Logger.log("cause", cause?.stackTraceToString().toString())
                if (cause != null) {
                    resultState.emit(UiState.Completed(true))
                } else {
                    resultState.emit(UiState.Completed(false))
                }
            }.collect {
                // The add screen closes on collectionId; the time keeps each result distinct.
                this@AddAnthologyVM.collectionId.emit(System.currentTimeMillis())
            }
        }
    }

    fun createAnthology(map: Map<String, Any?>) {
        // Create, update and the other calls share one resultState, so while two run at once a
        // Loading or Error state cannot be told apart by call.
        val result = repo.createAnthologyCategory(map)
        viewModelScope.launch {
            result.map {
                when (it) {
                    is ApiResult.Success -> it.payload
                    is ApiResult.Error -> throw ServerException(it.code, it.message)
                }
            }.catch { cause ->
                cause.printStackTrace() // log记录异常堆栈
                val error = ThrowableMapper.toResponseThrowable(cause)
                Logger.log("exception", "${error.code.toString()}---${error.errMsg}")
                // 401 is handled elsewhere, so no error state is shown for it
                if (error.code != 401) resultState.emit(UiState.Error(code = error.code , msg = error.errMsg))
            }.onStart {
                resultState.emit(UiState.Loading(true))
            }.onCompletion { cause ->
                Logger.log("cause", cause?.stackTraceToString().toString())
                if (cause != null) {
                    resultState.emit(UiState.Completed(true))
                } else {
                    resultState.emit(UiState.Completed(false))
                }
            }.collect {
                // A null payload is forwarded as null rather than skipped, which is why
                // anthologyId carries Long?; any other payload is converted with toLong.
                anthologyId.emit(it?.toLong())
            }
        }
    }

    fun getAnthologyDetails(id: Int) {
        // Reading details shows the same Loading and Completed states as the write calls, since
        // all of them share resultState.
        val result = repo.getAnthologyDetails(id)
        viewModelScope.launch {
            result.map {
                when (it) {
                    is ApiResult.Success -> it.payload
                    is ApiResult.Error -> throw ServerException(it.code, it.message)
                }
            }.catch { cause ->
                cause.printStackTrace() // log记录异常堆栈
                val error = ThrowableMapper.toResponseThrowable(cause)
                Logger.log("exception", "${error.code.toString()}---${error.errMsg}")
                // 401 is handled elsewhere, so no error state is shown for it
                if (error.code != 401) resultState.emit(UiState.Error(code = error.code , msg = error.errMsg))
            }.onStart {
                resultState.emit(UiState.Loading(true))
            }.onCompletion { cause ->
                Logger.log("cause", cause?.stackTraceToString().toString())
                if (cause != null) {
                    resultState.emit(UiState.Completed(true))
                } else {
                    resultState.emit(UiState.Completed(false))
                }
            }.collect {
                // Each emission of the repo flow reaches anthologyDetails in order, one
                // AnthologyCategoryEntity at a time.
                anthologyDetails.emit(it)
            }
        }
    }

    /**
     * 获取我的课程
     */
    fun getMySubject(pageNo: Int, pageSize: Int) {
        // pageNo and pageSize pass straight to the repo, and no page counter is kept here, so the
        // caller tracks which page comes next.
        val result = repo.getSubject(pageNo, pageSize)
        viewModelScope.launch {
            result.map {
                when (it) {
                    is ApiResult.Success -> it.payload
                    is ApiResult.Error -> throw ServerException(it.code, it.message)
                }
            }.catch { cause ->
                cause.printStackTrace() // log记录异常堆栈
                val error = ThrowableMapper.toResponseThrowable(cause)
                Logger.log("exception", "${error.code.toString()}---${error.errMsg}")
                // 401 is handled elsewhere, so no error state is shown for it
                if (error.code != 401) resultState.emit(UiState.Error(code = error.code , msg = error.errMsg))
            }.onStart {
                resultState.emit(UiState.Loading(true))
            }.onCompletion { cause ->
                Logger.log("cause", cause?.stackTraceToString().toString())
                if (cause != null) {
                    resultState.emit(UiState.Completed(true))
                } else {
                    resultState.emit(UiState.Completed(false))
                }
            }.collect {
                // Each page is emitted on its own and not merged with earlier pages, so any
                // appending to a list is left to the collector.
                mySubjects.emit(it)
            }
        }
    }
}
