/*
 * Turns a stream of category API results into a plain category list stream, where an error result
 * ends collection by throwing ServerException with its code and message. A separate helper
 * converts a throwable into a coded error for a view model.
 */
package com.media.hvfp.mall.travel.vm

import app.error.ThrowableMapper as ErrorMapping
import logging.Logger
import com.media.hvfp.mall.entity.consumer.GoodsCategoryEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException
import org.almenex.network.base.widget.UiState

// Unwraps successful results and turns error results into ServerException
class CategoryListFlow(
    private val origin: Flow<ApiResult<List<GoodsCategoryEntity>>>
) : Flow<List<GoodsCategoryEntity>> by origin.map({ apiResult ->
    when (apiResult) {
        is ApiResult.Success -> apiResult.response
        is ApiResult.Error -> throw ServerException(apiResult.code, apiResult.msg)
    }
})

private suspend fun categoryListError(
    model: BaseViewModel,
    e: Throwable
) {
    e.printStackTrace()
    val responseThrowable = ErrorMapping.toResponseThrowable(e)
    Logger.d(
        "exception",
        "${responseThrowable.code}---${responseThrowable.errMsg}"
    )
    // Code 401 is only logged; any other code becomes a UiState.Error on the model's resultState.
    if (responseThrowable.code != 401) {
        model.resultState.emit(UiState.Error(responseThrowable.code, responseThrowable.errMsg))
    }
}
