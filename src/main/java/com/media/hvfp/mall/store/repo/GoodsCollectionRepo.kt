/*
 * Wraps paged favorite-store requests from MallApiService in cold flows that each emit one
 * ApiResult. Both methods make the same service call with the caller's business type and paging
 * values, log the response code, and map code 0 to Success and any other code to Error. When a
 * successful response has null data, reflection fills it in before emitting. Nothing runs until
 * the flow is collected, and each collection sends a fresh request.
 */
package com.media.hvfp.mall.store.repo

import com.google.gson.Gson
import com.media.hvfp.mall.app.MallApiService
import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.consumer.MyFavoriteStoreEntity
import java.util.Collections
import javax.inject.Inject
import kotlin.reflect.full.isSubclassOf
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import logging.Logger
import org.almenex.hvfp.base.frame.BaseRepository
import org.almenex.hvfp.base.net.ApiResult

class GoodsCollectionRepo @Inject constructor(private val apiService: MallApiService, private val gson: Gson) : BaseRepository() {

    /**
     * 获取我关注的门店
     * @param businessType Int
     * @param pageNo Int
     * @param pageSize Int
     * @return Flow<ApiResult<PageEntity<MyFavoriteStoreEntity>>>
     */
    fun getAttentionStore(businessType: Int, pageNo: Int, pageSize: Int): Flow<ApiResult<PageEntity<MyFavoriteStoreEntity>>> = flow {
        apiService.getFavoriteStorePage(businessType, pageNo, pageSize).let {
            Logger.e("handResForResponse", "handResForResponse:${it.code}")
            // Only code 0 counts as success; a response with code 5, for example, emits Error(5,
            // msg).
            when (it.code) {
                0 -> {
                    if (it.data == null)
                        // The check depends only on the PageEntity class, so every call takes the
                        // same branch.
                        when (PageEntity::class.isSubclassOf(List::class)) {
                            true -> it.data = Collections.emptyList<Any>() as PageEntity<MyFavoriteStoreEntity>
                            // fall back to a constructor that can be called without arguments
                            else -> it.data = PageEntity::class.constructors.find { it.parameters.isEmpty() || it.parameters.all { it.isOptional } }?.callBy(emptyMap()) as PageEntity<MyFavoriteStoreEntity>?
                        }
                    // If no constructor matches, the safe call yields null and Success still
                    // carries null data.
                    emit(ApiResult.Success(it.data))
                }
                else -> emit(ApiResult.Error(it.code, it.msg))
            }
        }
    }

    /**
     * 获取我收藏的商品
     * @param businessType Int
     * @param pageNo Int
     * @param pageSize Int
     * @return Flow<ApiResult<PageEntity<MyFavoriteStoreEntity>>>
     */
    fun getMyCollectionGoods(businessType: Int, pageNo: Int, pageSize: Int): Flow<ApiResult<PageEntity<MyFavoriteStoreEntity>>> = flow {
        // Makes the same service call and uses the same null-data handling as getAttentionStore.
        apiService.getFavoriteStorePage(businessType, pageNo, pageSize).let {
            Logger.e("handResForResponse", "handResForResponse:${it.code}")
            when (it.code) {
                0 -> {
                    if (it.data == null)
                        when (PageEntity::class.isSubclassOf(List::class)) {
                            true -> it.data = Collections.emptyList<Any>() as PageEntity<MyFavoriteStoreEntity>
                            // fall back to a constructor that can be called without arguments
                            else -> it.data = PageEntity::class.constructors.find { it.parameters.isEmpty() || it.parameters.all { it.isOptional } }?.callBy(emptyMap()) as PageEntity<MyFavoriteStoreEntity>?
                        }
                    emit(ApiResult.Success(it.data))
                }
                else -> emit(ApiResult.Error(it.code, it.msg))
            }
        }
    }

}
