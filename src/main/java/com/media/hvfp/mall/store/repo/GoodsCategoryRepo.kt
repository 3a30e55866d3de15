/*
 * Wraps two mall API calls in cold flows that each emit one ApiResult once collected. One turns a
 * parameter map into a JSON body to edit a favorite. The other fetches one page of goods by
 * keyword and category. Both treat code 0 as success and try to replace null data with a default
 * instance. Any other code is emitted as an error with the server message.
 */
package com.media.hvfp.mall.store.repo

import com.google.gson.Gson
import com.media.hvfp.mall.app.MallApiService
import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.consumer.GoodsEntity
import java.util.Collections
import javax.inject.Inject
import kotlin.reflect.full.isSubclassOf
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import logging.Logger
import org.almenex.hvfp.base.frame.BaseRepository
import org.almenex.hvfp.base.net.ApiResult

class GoodsCategoryRepo @Inject constructor(
    val api: MallApiService,
    val gson: Gson
) : BaseRepository() {
    fun collectionGoods(
        params: Map<String, Any?>,
    ): Flow<ApiResult<Int>> = flow {
        // The map is serialized with the injected Gson, so its keys become the JSON field names of
        // the request body.
        val jsonStr = gson.toJson(params)
        val body = jsonStr.toJsonBody()
        val response = api.editFavorite(body)
        Logger.d("handResForResponse", "handResForResponse:${response.code}")
        if (response.code == 0) {
            // A successful response without data gets a default instance (or an empty list)
            val isList = Int::class.isSubclassOf(List::class)
            if (response.data == null) {
                if (!isList) {
                    // Only a constructor whose parameters all have defaults can be called with an
                    // empty argument map; if none matches, data stays null and Success(null) is
                    // emitted.
                    val constructor = Int::class.constructors.firstOrNull { ctor ->
                        ctor.parameters.isEmpty() || ctor.parameters.all { it.isOptional }
                    }
                    response.data = constructor?.callBy(emptyMap())
                } else {
                    response.data = Collections.EMPTY_LIST as Int
                }
            }
            emit(ApiResult.Success(response.data))
        } else {
            // Any nonzero code, for example 401, emits Error(401, msg) and ignores the data.
            emit(ApiResult.Error(response.code, response.msg))
        }
    }

    /**
     * Reflection yields a PageEntity without type arguments, so the result is cast to
     * PageEntity<GoodsEntity>, and this annotation silences that unchecked cast.
     */
    @Suppress("UNCHECKED_CAST")
    fun getProductCategoryPage(
        keyword: String?,
        categoryId: Int,
        pageNo: Int,
        pageSize: Int
    ): Flow<ApiResult<PageEntity<GoodsEntity>>> = flow {
        // pageNo and pageSize are passed through unchanged; no paging arithmetic happens here.
        val response = api.searchGoodsByCategory(keyword, categoryId, pageNo, pageSize)
        Logger.d("handResForResponse", "handResForResponse:${response.code}")
        if (response.code == 0) {
            // A successful response without data gets a default instance (or an empty list)
            val isList = PageEntity::class.isSubclassOf(List::class)
            if (response.data == null) {
                if (!isList) {
                    val constructor = PageEntity::class.constructors.firstOrNull { ctor ->
                        ctor.parameters.isEmpty() || ctor.parameters.all { it.isOptional }
                    }
                    response.data = constructor?.callBy(emptyMap()) as PageEntity<GoodsEntity>?
                } else {
                    response.data = Collections.EMPTY_LIST as PageEntity<GoodsEntity>
                }
            }
            emit(ApiResult.Success(response.data))
        } else {
            emit(ApiResult.Error(response.code, response.msg))
        }
    }

}
