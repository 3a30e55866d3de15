/*
 * Searches travel goods by name through the repo's api, logs the response code and emits one
 * ApiResult into the collector. A code of 0 gives Success with the page data, and any other code
 * gives Error with the code and message.
 */
package com.media.hvfp.mall.travel.repo

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.merchants.SpuPageEntity
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import org.almenex.hvfp.base.net.ApiResult
import kotlin.reflect.full.isSubclassOf

internal suspend inline fun FlowCollector<ApiResult<PageEntity<SpuPageEntity>>>.spuGoodsListSearch(
    repo: TravelHomeRepo,
    name: String,
    pageNo: Int,
    pageSize: Int
) {
    val response = repo.api.searchTravelSpuByName(name, pageNo, pageSize)

    Logger.log("handResForResponse", "handResForResponse:${response.code}")
    if (response.code == 0) {
        val t = PageEntity::class

      //  类是否继承自 java.util.List
        val isTypeList = t.isSubclassOf(List::class)
        // Missing data is replaced by an instance built from a constructor whose parameters are all optional
        val realData = response.data ?: if (!isTypeList) {
            val instance = t.constructors
                .firstOrNull { it.parameters.all { parameter -> parameter.isOptional } }
                ?.callBy(emptyMap())
            instance as PageEntity<SpuPageEntity>?
        } else emptyList<Any>() as PageEntity<SpuPageEntity>
        // Writes the substituted value back so the response holds the same object that is emitted.
        response.data = realData
        // Throws when data was null and no constructor of PageEntity has only optional parameters,
        // because firstOrNull then yields null.
        emit(ApiResult.Success(realData!!))
    } else {
        emit(ApiResult.Error(response.code, response.msg))
    }
}
