/*
 * Wraps two browse-history API calls in cold flows that each emit one ApiResult. A response code
 * of 0 becomes Success, and any other code becomes Error carrying the server's code and message.
 * When a success arrives without data, the data is filled with a default before it is emitted.
 * Nothing runs until the returned flow is collected.
 */
package com.media.hvfp.mall.store.repo

import com.google.gson.Gson
import com.media.hvfp.mall.app.MallApiService
import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.consumer.GoodsBrowseHistoryListEntity
import java.util.Collections
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import logging.Logger
import org.almenex.hvfp.base.frame.BaseRepository
import org.almenex.hvfp.base.net.ApiResult
import kotlin.reflect.full.isSubclassOf

class GoodsBrowseHistoryRepo @Inject constructor(
    private val api: MallApiService,
    private val gson: Gson
) : BaseRepository() {


    /**
     * Returns one page of history. The request is sent only when the flow is collected, and each
     * new collection sends it again.
     */
    fun getGoodsBrowseHistory(
        pageNo: Int,
        pageSize: Int
    ): Flow<ApiResult<PageEntity<GoodsBrowseHistoryListEntity>?>>{
        return flow<ApiResult<PageEntity<GoodsBrowseHistoryListEntity>?>>{
            val res = api.getBrowseHistoryPage(pageNo, pageSize)
            // 处理返回结果
            Logger.d("handResForResponse", "handResForResponse:" + res.code)
            if (res.code == 0) {
                val isList = PageEntity::class.isSubclassOf(List::class)
                // 数据为空时用默认值填充
                if (res.data == null) {
                    if (!isList) {
                        // Picks the first constructor whose parameters are all optional, or that
                        // has none, and calls it with no arguments so the page's own defaults
                        // stand in for the missing data. If no constructor qualifies, data stays
                        // null.
                        res.data = PageEntity::class.constructors.firstOrNull {
                            it.parameters.isEmpty() || it.parameters.all { param -> param.isOptional }
                        }?.callBy(emptyMap()) as PageEntity<GoodsBrowseHistoryListEntity>?
                    } else {
                        res.data = Collections.EMPTY_LIST as PageEntity<GoodsBrowseHistoryListEntity>
                    }
                }
                emit(ApiResult.Success(res.data))
            } else {
                emit(ApiResult.Error(res.code, res.msg))
            }
        }
    }

    fun deleteGoodsBrowseHistory(id:  List<Int>): Flow<ApiResult<Boolean>> {
        mapOf("ids" to id)
        return flow {
            // The id list itself is serialized as the JSON request body, for example ids 3 and 7
            // become [3,7].
            val res  = api.deleteBrowseHistory(toJsonBody(gson.toJson(id)))
            Logger.d("handResForResponse", "handResForResponse:" + res.code)
            if (res.code == 0) {
                val isList = Boolean::class.isSubclassOf(List::class)
                // 数据为空时用默认值填充
                if (res.data == null) {
                    if (!isList) {
                        // kotlin.Boolean has no constructor reflection can call, so a success without data
                        // counts as true
                        res.data = true
                    } else {
                        res.data = Collections.EMPTY_LIST as Boolean
                    }
                }
                emit(ApiResult.Success(res.data))
            } else {
                emit(ApiResult.Error(res.code, res.msg))
            }
        }
    }
}
