/*
 * Fetches paged favorites from MallApiService and wraps each reply in a cold Flow of ApiResult.
 * Both methods follow the same path: call the API, log the response code, then on code 0 emit
 * Success and otherwise emit Error with the code and message. When a successful reply carries null
 * data, a default PageEntity is built by reflection before it is emitted, so collectors of a
 * success usually get a non-null page.
 */
package com.media.hvfp.mall.me.repo

import com.google.gson.Gson
import com.media.hvfp.mall.app.MallApiService
import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.RecPersonEntity
import com.media.hvfp.mall.entity.consumer.CollectionTouristEntity
import java.util.Collections
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import logging.Logger
import org.almenex.hvfp.base.frame.BaseRepository
import org.almenex.hvfp.base.net.ApiResult
import kotlin.reflect.full.isSubclassOf

class CollectionTouristRouteRepo @Inject constructor(
   val api: MallApiService,
   val gson: Gson
) : BaseRepository(){

    //获取我收藏的推荐人分页
    fun getMyCollectionRecPerson(pageNo: Int, pageSize: Int) : Flow<ApiResult<PageEntity<RecPersonEntity>>> = flow {
        // The request runs again on each collection of this flow, since flow{} is cold and nothing
        // is fetched until something collects it.
        val response = api.getFollowedMerchantPage(pageNo,pageSize)
        Logger.log("handResForResponse","handResForResponse:"+response.code)
        if (response.code == 0) {
            // This is false unless PageEntity extends List, and it picks which default replaces
            // null data.
            val isList = PageEntity::class.isSubclassOf(List::class)
            // 数据为空时用无参(或全可选参数)构造器或空列表补一个默认值
            if (response.data == null) {
                if (!isList) {
                    val constructor = PageEntity::class.constructors.firstOrNull { function ->
                        function.parameters.isEmpty() || function.parameters.all { it.isOptional }
                    }
                    // callBy(emptyMap()) lets every optional parameter take its default; if no
                    // constructor qualifies, data stays null and Success carries null.
                    response.data = constructor?.callBy(emptyMap()) as PageEntity<RecPersonEntity>?
                } else {
                    response.data = Collections.EMPTY_LIST as PageEntity<RecPersonEntity>
                }
            }
            emit(ApiResult.Success(response.data))
        } else {
            // Any nonzero code becomes Error, carrying the server's code and message.
            emit(ApiResult.Error(response.code, response.msg))
        }
    }

    //获取我收藏的旅游线路分页
    fun getMyCollectionTouristRoute(businessType: Int, pageNo: Int, pageSize: Int) : Flow<ApiResult<PageEntity<CollectionTouristEntity>>> = flow {
        val response = api.getTouristFavoritePage(businessType, pageNo,pageSize)
        Logger.log("handResForResponse","handResForResponse:"+response.code)
        if (response.code == 0) {
            val isList = PageEntity::class.isSubclassOf(List::class)
            // 数据为空时用无参(或全可选参数)构造器或空列表补一个默认值
            if (response.data == null) {
                if (!isList) {
                    val constructor = PageEntity::class.constructors.firstOrNull { function ->
                        function.parameters.isEmpty() || function.parameters.all { it.isOptional }
                    }
                    response.data = constructor?.callBy(emptyMap()) as PageEntity<CollectionTouristEntity>?
                } else {
                    response.data = Collections.EMPTY_LIST as PageEntity<CollectionTouristEntity>
                }
            }
            emit(ApiResult.Success(response.data))
        } else {
            // Same rule as the recommender page: a nonzero code maps to Error with the server
            // message.
            emit(ApiResult.Error(response.code, response.msg))
        }
    }

}
