/*
 * Loads order details and refund reasons, submits after-sale info and uploads images through the
 * repository, then republishes each result on its own shared flow. Every request except image
 * upload unwraps its API results and reports loading, errors and completion on resultState through
 * the shared helpers before emitting the payload. The calls are independent, and each launches its
 * own coroutine in viewModelScope.
 */
package com.media.hvfp.mall.store.vm

import org.almenex.hvfp.base.net.ApiResult
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.media.hvfp.mall.entity.consumer.GoodsAfterSalesReasonsEntity
import com.media.hvfp.mall.entity.consumer.GoodsOrderDetailsEntity
import com.media.hvfp.mall.store.repo.GoodsAfterSaleRepo
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import org.almenex.hvfp.base.frame.BaseViewModel
import javax.inject.Inject

@HiltViewModel
class GoodsAfterSaleVM @Inject constructor(val repo: GoodsAfterSaleRepo, val gson: Gson) :
    BaseViewModel() {
    /**
     * These shared flows have no replay, so a value emitted while nothing collects is dropped; the
     * screen must subscribe before calling a request.
     */
    val orderDetailsFlow = MutableSharedFlow<GoodsOrderDetailsEntity>()
    val afterSaleReasonsFlow = MutableSharedFlow<GoodsAfterSalesReasonsEntity>()
    val uploadedImageFlow = MutableSharedFlow<String>()
    val submitResultFlow = MutableSharedFlow<Int>()

    fun getOrderDetails(id: Int) {
        val source = repo.getOrderDetails(id)
        viewModelScope.launch {
            // catch only sees upstream failures and ends collection quietly, so onCompletion below
            // receives null for them and Completed(false) is emitted.
            ApiResultFlow(source)
                .catch { resultErrorHandler(this@GoodsAfterSaleVM, it) }
                .onStart { resultLoading(this@GoodsAfterSaleVM) }
                .onCompletion { resultCompletion(this@GoodsAfterSaleVM, it) }
                .collect { orderDetailsFlow.emit(it) }
        }
    }

    fun submitAfterSaleInfo(info: String) {
        val source = repo.submitGoodsAfterSaleInfo(info)
        viewModelScope.launch {
            ApiResultFlow(source)
                .catch { resultErrorHandler(this@GoodsAfterSaleVM, it) }
                .onStart { resultLoading(this@GoodsAfterSaleVM) }
                .onCompletion { resultCompletion(this@GoodsAfterSaleVM, it) }
                .collect { submitResultFlow.emit(it) }
        }
    }

    fun getAfterSaleRefundReasons(merchantId: Int) {
        val source = repo.getAfterSaleRefundReasons(merchantId)
        viewModelScope.launch {
            ApiResultFlow(source)
                .catch { resultErrorHandler(this@GoodsAfterSaleVM, it) }
                .onStart { resultLoading(this@GoodsAfterSaleVM) }
                .onCompletion { resultCompletion(this@GoodsAfterSaleVM, it) }
                .collect { afterSaleReasonsFlow.emit(it) }
        }
    }

    fun uploadImage(paths: String) {
        // Runs on the IO dispatcher and bypasses the shared handlers, so error results are ignored
        // and no loading or completion state is emitted.
        viewModelScope.launch(Dispatchers.IO) {
            repo.uploadImage(paths).collect { if (it is ApiResult.Success) uploadedImageFlow.emit(it.data) }
        }
    }
}
