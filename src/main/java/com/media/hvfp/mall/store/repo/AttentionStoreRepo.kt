/*
 * Wraps one paged favorite-store request in a cold Flow that emits a single ApiResult: Success
 * carrying the page data when the response code is 0, otherwise Error with the code and message.
 * On success with null data, an empty value is substituted, built by reflection.
 */
package com.media.hvfp.mall.store.repo

import com.google.gson.Gson
import com.media.hvfp.mall.app.MallApiService
import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.consumer.MyFavoriteStoreEntity
import javax.inject.Inject
import java.util.Collections
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlin.reflect.full.isSubclassOf
import logging.Logger as LogUtil
import org.almenex.hvfp.base.frame.BaseRepository
import org.almenex.hvfp.base.net.ApiResult

class AttentionStoreRepo @Inject constructor(
    private val api: MallApiService,
    private val gson: Gson
) : BaseRepository() {

    fun getAttentionStore(businessType: Int, pageNo: Int, pageSize: Int): Flow<ApiResult<PageEntity<MyFavoriteStoreEntity>>>{
        return flow {
            // The request runs only when the flow is collected, once per collection.
            val response = api.getFavoriteStorePage(businessType, pageNo, pageSize)
            LogUtil.d("handResForResponse", "handResForResponse:" + response.code)
            if (response.code == 0) {
                // Decides whether the empty substitute is an empty list or a newly constructed
                // PageEntity.
                val isList = PageEntity::class.isSubclassOf(List::class)
                // A successful response without data gets an empty value instead of null
                if (response.data == null) {
                    if (!isList) {
                        // A constructor qualifies when it needs no arguments; if none qualifies,
                        // data stays null.
                        val constructor = PageEntity::class.constructors.firstOrNull {
                            it.parameters.isEmpty() || it.parameters.all { parameter -> parameter.isOptional }
                        }
                        response.data = constructor?.callBy(emptyMap()) as PageEntity<MyFavoriteStoreEntity>?
                    } else {
                        response.data = Collections.EMPTY_LIST as PageEntity<MyFavoriteStoreEntity>
                    }
                }
                emit(ApiResult.Success(response.data))
            } else {
                // Any nonzero code, such as 401, becomes Error(401, msg) and is not thrown.
                emit(ApiResult.Error(response.code, response.msg))
            }
        }
    }
}
