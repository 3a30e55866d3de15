/*
 * Gathers a merchant's settlement data and exchanges it with the backend. Picked images go to
 * object storage, and their remote paths are handed on by slot. Merchant info is fetched, updated
 * or submitted through the repository as Gson-made JSON. Each network call follows one pipeline:
 * unwrap the ApiResult, turn an error into an exception, map it to a code and message, and emit
 * Loading and Error states to resultState. Outcomes reach the screen through the shared flows
 * declared at the top, so a screen should be collecting them before it starts a call.
 */
package com.media.hvfp.mall.me.viewmodel

import androidx.lifecycle.viewModelScope

import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.google.gson.Gson
import com.luck.picture.lib.entity.LocalMedia
import com.media.hvfp.mall.entity.FlowQualificationsEvent
import com.media.hvfp.mall.entity.MerchantInfoEntity
import com.media.hvfp.mall.entity.UserInfoEntity
import com.media.hvfp.mall.me.repo.MerchantsSettleRepo
import com.media.hvfp.mall.widget.oss.OSSHelper
import com.media.hvfp.mall.widget.oss.UploadListener

import app.error.ThrowableMapper as ErrorMapping
import logging.Logger

import com.media.hvfp.mall.me.vm.emitUploadedPath
import dagger.hilt.android.lifecycle.HiltViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException
import org.almenex.network.base.widget.UiState

import javax.inject.Inject

@HiltViewModel
class MerchantsSettleVM @Inject constructor(private val repo: MerchantsSettleRepo, private val gson: Gson) :
    BaseViewModel() {

    /**
     * These flows have no replay and no buffer. An emit waits until current collectors take the
     * value, and a value emitted while nobody collects is lost.
     */
    val statusFlow = MutableSharedFlow<String>()
    val messageFlow = MutableSharedFlow<String>()
    val tipFlow = MutableSharedFlow<String>()
    val resultFlow = MutableSharedFlow<String>()
    val progressFlow = MutableSharedFlow<Int>()
    val timeFlow = MutableSharedFlow<Long>()
    val merchantInfoFlow = MutableSharedFlow<MerchantInfoEntity>()
    val qualificationFlow = MutableSharedFlow<FlowQualificationsEvent>()

    fun uploadImage(selectType: Int,userInfo: UserInfoEntity,localMedia: LocalMedia) {
        Logger.log("select path","${localMedia.cutPath}")
        // Takes the text after the last dot and lowercases it, so "/a/b.JPG" gives "jpg". With no
        // dot, lastIndexOf yields -1 and the whole path is used.
        val suffix = localMedia.cutPath.substring(localMedia.cutPath.lastIndexOf(".") + 1).lowercase()
        Logger.log("select lastIndexOf","$suffix")
        Logger.log("OSSHelper","${OSSHelper.ossManager}")
        // Without an OSS manager the method returns, and nothing is uploaded or emitted.
        if (OSSHelper.ossManager != null) {
            // Object key on OSS; empty when the user has no id
            val fileKey = if (userInfo.id == 0) {
                ""
            } else {
                "user/${userInfo.id}/mall/image/${System.currentTimeMillis()}.$suffix"
            }
            // For user id 42 the key becomes "user/42/mall/image/<current millis>.jpg", so
            // repeated picks by the same user get distinct keys.
            OSSHelper.asyncUploadFile(fileKey, localMedia.cutPath, object : UploadListener {
                override fun onSuccess(path: String) {
                    // The listener method cannot suspend, so the emit is launched in
                    // viewModelScope and is cancelled if the view model is cleared first.
                    // selectType is passed one lower, so selectType 1 arrives as 0.
                    viewModelScope.launch {
                        // selectType picks the flow of the image slot the upload fills.
                        emitUploadedPath(this@MerchantsSettleVM, selectType - 1, path)
                    }
                }

                override fun onProgress(progress: Int) {
                }

                override fun onFailure(
                    request: PutObjectRequest,
                    clientException: ClientException,
                    serviceException: ServiceException
                ) {
                }
            })
        }
    }

    fun updateMerchantsInfo(info: MerchantInfoEntity) {
        // The repository call is made before launch, so only the collection runs inside the
        // coroutine.
        val resultSource = repo.updateMerchantsInfo(gson.toJson(info))
        viewModelScope.launch {
            // An ApiResult.Error is turned into a ServerException so that server errors and thrown
            // errors share the catch below, which ends the flow without a value. On success, only
            // a data value of true emits the current time on timeFlow; any other value emits
            // nothing.
            resultSource
                .map { result ->
                    when (result) {
                        is ApiResult.Success -> result.data
                        is ApiResult.Error -> throw ServerException(result.code, result.msg)
                    }
                }
                .catch { e ->
                    e.printStackTrace()
                    val throwable = ErrorMapping.toResponseThrowable(e)
                    Logger.log("exception", "${throwable.code}---${throwable.errMsg}")
                    // 401 is not reported as an error state
                    if (throwable.code != 401) {
                        // Loading(true) is emitted before the repository flow starts, so on
                        // failure this Error state follows it.
                        resultState.emit(UiState.Error(throwable.code, throwable.errMsg))
                    }
                }
                .onStart { resultState.emit(UiState.Loading(true)) }
                .collect { if (it == true) timeFlow.emit(System.currentTimeMillis()) }
        }
    }

    fun getMerchantsInfo() {
        val resultSource = repo.getMerchantsInfo()
        viewModelScope.launch {
            // Uses the same pipeline as updateMerchantsInfo; each successful MerchantInfoEntity is
            // passed on to merchantInfoFlow.
            resultSource
                .map { result ->
                    when (result) {
                        is ApiResult.Success -> result.data
                        is ApiResult.Error -> throw ServerException(result.code, result.msg)
                    }
                }
                .catch { e ->
                    e.printStackTrace()
                    val throwable = ErrorMapping.toResponseThrowable(e)
                    Logger.log("exception", "${throwable.code}---${throwable.errMsg}")
                    // 401 is not reported as an error state
                    if (throwable.code != 401) {
                        resultState.emit(UiState.Error(throwable.code, throwable.errMsg))
                    }
                }
                .onStart { resultState.emit(UiState.Loading(true)) }
                .collect { merchantInfoFlow.emit(it) }
        }
    }

    fun submitMerchantsInfo(info: MerchantInfoEntity) {
        val resultSource = repo.submitMerchantsInfo(gson.toJson(info))
        viewModelScope.launch {
            // Uses the same pipeline; the success data is forwarded to progressFlow, which accepts
            // only Int values.
            resultSource
                .map { result ->
                    when (result) {
                        is ApiResult.Success -> result.data
                        is ApiResult.Error -> throw ServerException(result.code, result.msg)
                    }
                }
                .catch { e ->
                    e.printStackTrace()
                    val throwable = ErrorMapping.toResponseThrowable(e)
                    Logger.log("exception", "${throwable.code}---${throwable.errMsg}")
                    // 401 is not reported as an error state
                    if (throwable.code != 401) {
                        resultState.emit(UiState.Error(throwable.code, throwable.errMsg))
                    }
                }
                .onStart { resultState.emit(UiState.Loading(true)) }
                .collect { progressFlow.emit(it) }
        }
    }

    /**
     * Uploads the local qualification images, then publishes the info with their URLs.
     */
    fun uploadImageConcurrently(info: MerchantInfoEntity,list: List<String>) {
        // Starts on Dispatchers.IO. The inner call has its arguments in the order list, then info,
        // so it resolves to that other two-argument overload rather than back to this method.
        viewModelScope.launch(Dispatchers.IO) {
            // The uploads run in parallel; the info is published once all of them have finished.
            uploadImageConcurrently(list, info)
        }
    }
}
