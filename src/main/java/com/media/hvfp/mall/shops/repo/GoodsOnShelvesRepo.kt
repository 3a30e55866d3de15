/*
 * Wraps three mall API calls (the category list, the specs property list and the values of one
 * property by id) as cold flows that each emit one ApiResult. Each flow makes its request when
 * collected and logs the response code. Code 0 becomes Success and any other code becomes Error
 * with the server's code and message. A null payload on success is replaced by an empty list
 * before it is emitted.
 */
package com.media.hvfp.mall.shops.repo

import com.google.gson.Gson
import com.media.hvfp.mall.app.MallApiService
import com.media.hvfp.mall.entity.merchants.CategoryEntity
import com.media.hvfp.mall.entity.merchants.SpecsPropertyEntity
import kotlin.reflect.full.isSubclassOf
import kotlinx.coroutines.flow.flow
import logging.Logger
import org.almenex.hvfp.base.frame.BaseRepository
import org.almenex.hvfp.base.net.ApiResult
import javax.inject.Inject

/**
 * Each function builds a new flow, so nothing is requested until a collector starts it, and each
 * collection sends a fresh request.
 */
class GoodsOnShelvesRepo @Inject constructor(
    val api: MallApiService,
    val gson: Gson
) : BaseRepository() {
    //获取商品分类
    fun getProductCategory() = flow<ApiResult<List<CategoryEntity>>> {
        // The request runs inside the flow builder, so an exception thrown by the call reaches the
        // collector instead of becoming an Error result.
        val response = api.getMgtCategoryList()
        Logger.log("handResForResponse", "handResForResponse:${response.code}")
        // Only code 0 counts as success; for example, code 401 emits Error(401, msg) and the
        // payload is ignored.
        if (response.code == 0) {
            //数据为空时：List 类型给空列表，其他类型用无参构造创建
            if (response.data == null) {
                // This check compares List with itself and holds, so on success a null data
                // becomes an empty list and Success never carries null here.
                if (List::class.isSubclassOf(List::class)) {
                    response.data = emptyList<CategoryEntity>()
                } else {
                    response.data = List::class.constructors.firstOrNull { constructor ->
                        constructor.parameters.isEmpty() || constructor.parameters.all { it.isOptional }
                    }?.callBy(emptyMap()) as List<CategoryEntity>?
                }
            }
            emit(ApiResult.Success(response.data))
        } else {
            emit(ApiResult.Error(response.code, response.msg))
        }
    }

    //商品规格属性列表
    fun getProductSpecsProperty() = flow<ApiResult<List<SpecsPropertyEntity>>> {
        // Follows the same request, log, map and empty-list path as the category flow.
        val response = api.getPropertyList()
        Logger.log("handResForResponse", "handResForResponse:${response.code}")
        if (response.code == 0) {
            //数据为空时：List 类型给空列表，其他类型用无参构造创建
            if (response.data == null) {
                if (List::class.isSubclassOf(List::class)) {
                    response.data = emptyList<SpecsPropertyEntity>()
                } else {
                    response.data = List::class.constructors.firstOrNull { constructor ->
                        constructor.parameters.isEmpty() || constructor.parameters.all { it.isOptional }
                    }?.callBy(emptyMap()) as List<SpecsPropertyEntity>?
                }
            }
            emit(ApiResult.Success(response.data))
        } else {
            emit(ApiResult.Error(response.code, response.msg))
        }
    }

    //商品规格属性列表详细
    fun getProductSpecsPropertyValue(id: Int) =
        flow<ApiResult<List<SpecsPropertyEntity>>> {
            // The id is passed to the API unchanged and selects which property's values are
            // returned.
            val response = api.getPropertyValueList(id)
            Logger.log("handResForResponse", "handResForResponse:${response.code}")
            if (response.code == 0) {
                //数据为空时：List 类型给空列表，其他类型用无参构造创建
                if (response.data == null) {
                    if (List::class.isSubclassOf(List::class)) {
                        response.data = emptyList<SpecsPropertyEntity>()
                    } else {
                        response.data = List::class.constructors.firstOrNull { constructor ->
                            constructor.parameters.isEmpty() || constructor.parameters.all { it.isOptional }
                        }?.callBy(emptyMap()) as List<SpecsPropertyEntity>?
                    }
                }
                emit(ApiResult.Success(response.data))
            } else {
                emit(ApiResult.Error(response.code, response.msg))
            }
        }
}
