/*
 * Loads pages of group-purchase activity cards through the injected API service and emits each
 * page as an ApiResult from a flow. The request runs only when the flow is collected, and its code
 * is logged first. Code 0 becomes Success, with null data replaced by a reflectively built
 * PageEntity where a no-argument constructor exists. Any other code becomes Error.
 */
package com.media.hvfp.mall.store.repo

import logging.Logger
import com.google.gson.Gson
import com.media.hvfp.mall.app.MallApiService
import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.consumer.StoreCardEntity
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlin.reflect.full.isSubclassOf
import org.almenex.hvfp.base.frame.BaseRepository
import org.almenex.hvfp.base.net.ApiResult

class GroupPurchaseListRepo @Inject constructor(
    private val api: MallApiService,
    private val gson: Gson,
   )  : BaseRepository(){
    fun getGroupPurchasePage(pageNo: Int, pageSize: Int): Flow<ApiResult<PageEntity<StoreCardEntity>>> = flow {
            // apply scopes code, data and msg to this response, so the fallback below writes back
            // into it before emitting.
            api.getCombinationActivityPage(pageNo, pageSize).also {
                Logger.log("handResForResponse", "handResForResponse:${it.code}")
            }.apply {
            if (code == 0) {
                // Missing data falls back to an empty list or a default-constructed instance
                if (data == null) {
                    val isList = PageEntity::class.isSubclassOf(List::class)
                    if (isList) {
                        data = listOf<StoreCardEntity>() as PageEntity<StoreCardEntity>
                    } else {
                        val clCtor = PageEntity::class.constructors.find { ctor ->
                            ctor.parameters.isEmpty() || ctor.parameters.all { it.isOptional }
                        }
                        // The nullable cast lets a missing constructor leave data null instead of
                        // throwing.
                        data = clCtor?.callBy(emptyMap()) as PageEntity<StoreCardEntity>?
                    }
                }
                emit(ApiResult.Success(data))
            } else {
                emit(ApiResult.Error(code, msg))
            }
        }
    }

}
