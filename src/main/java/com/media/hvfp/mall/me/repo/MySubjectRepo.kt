package com.media.hvfp.mall.me.repo

import logging.Logger2
import com.google.gson.Gson
import com.media.hvfp.mall.app.MallApiService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlin.reflect.full.isSubclassOf
import org.almenex.hvfp.base.entity.HttpResponse
import org.almenex.hvfp.base.frame.BaseRepository
import org.almenex.hvfp.base.net.ApiResult

class MySubjectRepo(
    private val apiService: MallApiService,
    private val gson: Gson,
) : BaseRepository() {


    fun updateAnthologyCategory(
        map: Map<String, Any?>
    ): Flow<ApiResult<Boolean>> = handResForResponse {
        apiService.updateCollection(
            toJsonBody(gson.toJson(map))
        )
    }

    private inline fun <reified T : Any> handResForResponse(
        crossinline request: suspend () -> HttpResponse<T>
    ): Flow<ApiResult<T>> = flow {
        val response = request()
        Logger2.d("handResForResponse", "handResForResponse:" + response.code)
        if (response.code == 0) {
            val isList = T::class.isSubclassOf(List::class)
            if (response.data == null) {
                if (!isList) {
                    // Missing data is replaced by an instance from a constructor that needs no arguments
                    val constructor = T::class.constructors.firstOrNull { constructor ->
                        constructor.parameters.isEmpty() || constructor.parameters.all { it.isOptional }
                    }
                    response.data = constructor?.callBy(emptyMap())
                } else {
                    @Suppress("UNCHECKED_CAST")
                    response.data = emptyList<Any>() as T
                }
            }
            emit(ApiResult.Success(response.data))
        } else {
            emit(ApiResult.Error(response.code, response.msg))
        }
    }

}
