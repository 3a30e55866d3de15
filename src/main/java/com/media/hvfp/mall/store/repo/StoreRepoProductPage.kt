/*
 * Builds a cold Flow that, on each collection, requests one page of goods through api, logs the
 * response code and emits exactly one ApiResult. Code 0 gives Success, any other code gives Error
 * with the response's code and msg. On success, a null body is first filled in through reflection.
 */
package com.media.hvfp.mall.store.repo

import logging.Logger
import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.consumer.GoodsEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlin.reflect.full.isSubclassOf
import org.almenex.hvfp.base.net.ApiResult

/** handResForResponse：请求商品分页接口并把响应转成 [ApiResult] 发出 */
internal fun StoreRepo.emitProductPage(
    pageNo: Int,
    pageSize: Int
): Flow<ApiResult<PageEntity<GoodsEntity>>> = flow {
    val response = api.getGoodsPage(pageNo, pageSize)
    Logger.d("handResForResponse", "handResForResponse:" + response.code)
    when (response.code) {
        0 -> {
            // Runtime reflection check of whether PageEntity extends List, which picks how a null
            // body is filled below.
            val isList = PageEntity::class.isSubclassOf(List::class)
            if (response.data == null) {
                if (!isList) {
                    // 无数据时用无参或参数全可选的构造器创建实例
                    response.data = PageEntity::class.constructors.firstOrNull { constructor ->
                        constructor.parameters.isEmpty() || constructor.parameters.all { it.isOptional }
                    }?.callBy(emptyMap()) as PageEntity<GoodsEntity>?
                } else {
                    response.data = emptyList<GoodsEntity>() as PageEntity<GoodsEntity>
                }
            }
            // This can still be null when no PageEntity constructor has only optional parameters,
            // because the safe call then yields null, so Success may carry null.
            var data: PageEntity<GoodsEntity>? = response.data
            emit(ApiResult.Success(data))
        }

        else -> {
            emit(ApiResult.Error(response.code, response.msg))
        }
    }
}
