/*
 * Fetches one page of recommended goods from MallApiService as a cold Flow that emits a single
 * ApiResult each time it is collected. A response code of 0 becomes Success, with a null body
 * replaced by a default PageEntity where one can be built; any other code becomes Error with the
 * server's code and message.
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

class LabelGoodsRepo @Inject constructor(private val api: MallApiService, private val gson: Gson)
    : BaseRepository() {
    fun getProductRecommendPage(pageNo:Int,pageSize:Int): Flow<ApiResult<PageEntity<GoodsEntity>>> =
        flow<ApiResult<PageEntity<GoodsEntity>>>{
        // The request runs inside the flow builder, so nothing is fetched until collection, and
        // each new collection fetches again.
        val response= api.getRecommendedGoodsList(pageNo,pageSize)
        Logger.log("handResForResponse","handResForResponse:"+response.code)
        if (response.code == 0) {
            // This depends only on the PageEntity type and not on the response, so every call
            // takes the same branch.
            val isList = PageEntity::class.isSubclassOf(List::class)
            if (response.data == null) {
                if (!isList) {
                    // Fall back to an instance built by a constructor that needs no arguments
                    val constructor = PageEntity::class.constructors.firstOrNull {
                        it.parameters.isEmpty() || it.parameters.all { parameter -> parameter.isOptional }
                    }
                    // If no constructor qualifies, the result is null and Success still carries
                    // null data.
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

    fun release(){
        /**
         * 需要释放其他资源可以写在这里
         */
    }
}
