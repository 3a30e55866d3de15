package com.media.hvfp.mall.me.repo

import java.util.Collections
import kotlin.reflect.full.isSubclassOf
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import logging.Logger
import org.almenex.hvfp.base.net.ApiResult

/** 删除地址 */
fun SettingRepo.deleteShippingAddress(id: Int): Flow<ApiResult<Boolean>>
= flow {
    val response = api.deleteAddress(id)
    Logger.d("handResForResponse", "handResForResponse:" + response.code)
    // Code 0 is success; any other code emits Error.
    if (response.code == 0) {
        // Boolean is never a List, so null data always becomes true.
        val isList = Boolean::class.isSubclassOf(List::class)
        if (response.data == null) {
            if (!isList) {
                // kotlin.Boolean has no constructor reflection can call, so a success without data
                // counts as true
                response.data = true
            } else {
                response.data = Collections.EMPTY_LIST as Boolean
            }
        }
        emit(ApiResult.Success(response.data))
    } else {
        emit(ApiResult.Error(response.code, response.msg))
    }
}
