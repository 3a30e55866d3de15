/*
 * Builds a request body from the params string through the repo, posts it to the pay-order
 * endpoint and logs the response code. It then emits one ApiResult: Success with the order result
 * on code 0, otherwise Error with the code and message.
 */
package com.media.hvfp.mall.travel.repo

import com.media.hvfp.mall.entity.consumer.SubmitOrderResultEntity
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import org.almenex.hvfp.base.net.ApiResult
import kotlin.reflect.full.isSubclassOf

internal suspend inline fun FlowCollector<ApiResult<SubmitOrderResultEntity>>.submitOrder(
    repo: TravelHomeRepo,
    params: String
) {
    val postBody = repo.toJsonBody(params)
    val response = repo.api.submitPayOrder(postBody)
    Logger.log("handResForResponse", "handResForResponse:${response.code}")
    if (response.code == 0) {
        val t = SubmitOrderResultEntity::class

      //  类是否继承自 java.util.List
        val isTypeList = t.isSubclassOf(List::class)
        // Missing data is replaced by an instance built from a constructor whose parameters are all optional
        val realData = response.data ?: if (!isTypeList) {
            val instance = t.constructors
                .firstOrNull { it.parameters.all { parameter -> parameter.isOptional } }
                ?.callBy(emptyMap())
            // This is null when no constructor of SubmitOrderResultEntity takes only optional
            // parameters, and the non-null assertion below then throws.
            instance
        } else emptyList<Any>() as SubmitOrderResultEntity
        response.data = realData

        emit(ApiResult.Success(realData!!))
    } else {
        emit(ApiResult.Error(response.code, response.msg))
    }
}
