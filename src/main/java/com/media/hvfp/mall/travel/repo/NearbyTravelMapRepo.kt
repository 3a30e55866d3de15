/*
 * Wraps the travel endpoints of MallApiService in cold flows. Each flow makes one API call when
 * collected, logs the response code and emits a single ApiResult. A code of 0 yields Success, and
 * any other code yields Error carrying the server's code and message. On success, a null payload
 * is filled in by reflection first: list types get an empty list, and other types get an instance
 * from a constructor whose parameters are all optional. Only favoriteEdit encodes its input,
 * turning the parameter map into a JSON body through the injected Gson and toJsonBody.
 */
package com.media.hvfp.mall.travel.repo

import com.google.gson.Gson
import com.media.hvfp.mall.app.MallApiService
import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.consumer.GoodsCategoryEntity
import com.media.hvfp.mall.travel.entity.SpuGetDetailEntity
import javax.inject.Inject
import kotlinx.coroutines.flow.flow
import kotlin.reflect.full.isSubclassOf
import logging.Logger as LogUtils
import org.almenex.hvfp.base.frame.BaseRepository
import org.almenex.hvfp.base.net.ApiResult

/**
 * Both dependencies come from constructor injection; gson is public and is used here only to
 * encode the favorite-edit parameters.
 */
class NearbyTravelMapRepo @Inject constructor(
        private val api: MallApiService
    ,   val gson: Gson
    ):BaseRepository(){
    /**
     * Fetches one item's detail for the given id, passing the coordinates through as strings;
     * collecting the flow runs the call again.
     */
    fun getMapSingleInfoDetailList(id: Int,lat: String, lng: String) = flow<ApiResult<SpuGetDetailEntity>> {
        val response = api.getTravelSpuDetail(id,lat,lng)
        LogUtils.d("handResForResponse", "handResForResponse:" + response.code)
        if (response.code == 0) {
            // isList picks the fallback below: true sends a null payload to the empty-list branch,
            // false to the constructor search.
            val isList = SpuGetDetailEntity::class.isSubclassOf(List::class)
            // Missing data is replaced by an empty list or by an instance built with default arguments
            if (response.data == null) {
                if (!isList) {
                    // firstOrNull takes the first constructor callable with no arguments, and
                    // callBy(emptyMap()) lets every optional parameter use its default. If no
                    // constructor qualifies, the result is null and data stays null.
                    response.data = SpuGetDetailEntity::class.constructors.firstOrNull { constructor ->
                        constructor.parameters.isEmpty() || constructor.parameters.all { it.isOptional }
                    }?.callBy(emptyMap())
                } else {
                    response.data = emptyList<Any>() as SpuGetDetailEntity
                }
            }
            emit(ApiResult.Success(response.data))
        } else {
            // A nonzero code emits Error at once and skips the payload fallback, so data is left
            // as the server sent it.
            emit(ApiResult.Error(response.code, response.msg))
        }
    }

    /**
     * 收藏-编辑
     */
    fun favoriteEdit(params: Map<String, Any>) = flow<ApiResult<Int>> {
        // The map is encoded as JSON before wrapping it as a body; e.g. mapOf("id" to 5) becomes
        // {"id":5}.
        val json=gson.toJson(params)
        val body=toJsonBody(json)
        val response = api.editTravelFavorite(body)
        LogUtils.d("handResForResponse", "handResForResponse:" + response.code)
        if (response.code == 0) {
            val isList = Int::class.isSubclassOf(List::class)
            // Missing data is replaced by an empty list or by an instance built with default arguments
            if (response.data == null) {
                if (!isList) {
                    response.data = Int::class.constructors.firstOrNull { constructor ->
                        constructor.parameters.isEmpty() || constructor.parameters.all { it.isOptional }
                    }?.callBy(emptyMap())
                } else {
                    response.data = emptyList<Any>() as Int
                }
            }
            emit(ApiResult.Success(response.data))
        } else {
            emit(ApiResult.Error(response.code, response.msg))
        }
    }

    /**
     * 查询附近旅游地图
     */
    fun getNearbyList(lat: String, lng: String,distance: String,categoryId:String?) = flow<ApiResult<List<SpuGetDetailEntity>>> {
        // categoryId may be null and is handed to the API unchanged; distance stays a string like
        // the coordinates.
        val response = api.getNearbyTravelSpuList(lat,lng,distance,categoryId)
        LogUtils.d("handResForResponse", "handResForResponse:" + response.code)
        if (response.code == 0) {
            // List is its own subclass, so isList is true here and a null payload always becomes
            // an empty list; the constructor branch is not reached.
            val isList = List::class.isSubclassOf(List::class)
            // Missing data is replaced by an empty list or by an instance built with default arguments
            if (response.data == null) {
                if (!isList) {
                    response.data = List::class.constructors.firstOrNull { constructor ->
                        constructor.parameters.isEmpty() || constructor.parameters.all { it.isOptional }
                    }?.callBy(emptyMap()) as List<SpuGetDetailEntity>?
                } else {
                    response.data = emptyList<Any>() as List<SpuGetDetailEntity>
                }
            }
            emit(ApiResult.Success(response.data))
        } else {
            emit(ApiResult.Error(response.code, response.msg))
        }
    }

    /**
     * 获取旅游分类列表
     */
    fun getCategoryList() = flow<ApiResult<List<GoodsCategoryEntity>>> {
        // The category list is always requested with the argument 0; this method takes no
        // parameters.
        val response = api.getTravelCategoryList(0)
        LogUtils.d("handResForResponse", "handResForResponse:" + response.code)
        if (response.code == 0) {
            val isList = List::class.isSubclassOf(List::class)
            // Missing data is replaced by an empty list or by an instance built with default arguments
            if (response.data == null) {
                if (!isList) {
                    response.data = List::class.constructors.firstOrNull { constructor ->
                        constructor.parameters.isEmpty() || constructor.parameters.all { it.isOptional }
                    }?.callBy(emptyMap()) as List<GoodsCategoryEntity>?
                } else {
                    response.data = emptyList<Any>() as List<GoodsCategoryEntity>
                }
            }
            emit(ApiResult.Success(response.data))
        } else {
            emit(ApiResult.Error(response.code, response.msg))
        }
    }

    /**
     * 旅游地图搜索
     */
    fun mapSearch(keyword: String,lat: String,lng: String,pageNo:Int,pageSize:Int) = flow<ApiResult<PageEntity<SpuGetDetailEntity>>> {
        // No paging state is kept here; callers pass pageNo and pageSize on each call, e.g. pageNo
        // 2 with pageSize 20, and both go to the API unchanged.
        val response = api.searchTravelSpuByKeywordLocation(keyword,lat, lng,pageNo,pageSize)
        LogUtils.d("handResForResponse", "handResForResponse:" + response.code)
        if (response.code == 0) {
            // Whether PageEntity extends List decides the fallback; if it does not, a null page is
            // replaced by a PageEntity built from default arguments, when such a constructor
            // exists.
            val isList = PageEntity::class.isSubclassOf(List::class)
            // Missing data is replaced by an empty list or by an instance built with default arguments
            if (response.data == null) {
                if (!isList) {
                    response.data = PageEntity::class.constructors.firstOrNull { constructor ->
                        constructor.parameters.isEmpty() || constructor.parameters.all { it.isOptional }
                    }?.callBy(emptyMap()) as PageEntity<SpuGetDetailEntity>?
                } else {
                    response.data = emptyList<Any>() as PageEntity<SpuGetDetailEntity>
                }
            }
            emit(ApiResult.Success(response.data))
        } else {
            emit(ApiResult.Error(response.code, response.msg))
        }
    }

}
