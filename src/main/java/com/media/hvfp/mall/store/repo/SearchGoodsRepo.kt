/*
 * Runs a paged keyword search through MallApiService and wraps it in a cold Flow that emits one
 * ApiResult per collection. A code of 0 yields Success, and a missing body is first replaced by a
 * default PageEntity where possible; any other code yields Error with the server's code and
 * message.
 */
package com.media.hvfp.mall.store.repo

import logging.Logger
import com.google.gson.Gson
import com.media.hvfp.mall.app.MallApiService
import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.consumer.GoodsEntity
import java.util.Collections
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlin.reflect.full.isSubclassOf
import org.almenex.hvfp.base.frame.BaseRepository
import org.almenex.hvfp.base.net.ApiResult

class SearchGoodsRepo @Inject constructor(private val api: MallApiService, private val gson: Gson)
    : BaseRepository(){
    /**
     * Each collection sends a fresh search request for the given keyword and page.
     */
    fun searchGoods(keyword: String, pageNo: Int, pageSize: Int): Flow<ApiResult<PageEntity<GoodsEntity>>> =
        flow<ApiResult<PageEntity<GoodsEntity>>>{
        /**
         * 网络请求数据获取部分
         */
        val response= api.searchGoods(keyword,pageNo,pageSize)
        Logger.log("handResForResponse","handResForResponse:"+response.code)
        if (response.code == 0) {
            // The result is fixed by the PageEntity type, so the branch below never changes
            // between calls.
            val isList = PageEntity::class.isSubclassOf(List::class)
            if (response.data == null) {
                if (!isList) {
                    // Fall back to an instance built by a constructor that needs no arguments
                    val constructor = PageEntity::class.constructors.firstOrNull {
                        it.parameters.isEmpty() || it.parameters.all { parameter -> parameter.isOptional }
                    }
                    // When no constructor qualifies, data stays null and is emitted as Success
                    // with null.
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
