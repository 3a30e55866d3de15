package com.media.hvfp.mall.store.repo

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.consumer.ProductDetailsReviewEntity
import java.util.Collections
import kotlin.reflect.full.isSubclassOf
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import org.almenex.hvfp.base.net.ApiResult

@Suppress("UNCHECKED_CAST")
suspend fun StoreRepo.goodsDetailsComment(
    type: Int,
    spuId: Int,
    pageNo: Int,
    pageSize: Int,
    call: FlowCollector<ApiResult<PageEntity<ProductDetailsReviewEntity>>>
) {

    val response = api.getCommentPage(type, spuId, pageNo, pageSize)

    Logger.d("handResForResponse", "handResForResponse:" + response.code)
    // Code 0 is the only success code. Any other code emits Error with the server's code and
    // message instead of data.
    if (response.code == 0) {
        val isList = PageEntity::class.isSubclassOf(List::class)
        if (response.data == null) {
            if (!isList) {
                // Missing data is replaced by an instance built from a constructor needing no arguments
                val constructor = PageEntity::class.constructors.firstOrNull { function ->
                    function.parameters.isEmpty() || function.parameters.all { it.isOptional }
                }
                // If no constructor qualifies, callBy is skipped and data stays null, so the
                // Success below can still carry null.
                response.data = constructor?.callBy(emptyMap()) as PageEntity<ProductDetailsReviewEntity>?
            } else {
                // This is a shared immutable empty list, and the cast is unchecked.
                response.data = Collections.EMPTY_LIST as PageEntity<ProductDetailsReviewEntity>
            }
        }
        call.emit(ApiResult.Success(response.data))
    } else {
        call.emit(ApiResult.Error(response.code, response.msg))
    }
}
