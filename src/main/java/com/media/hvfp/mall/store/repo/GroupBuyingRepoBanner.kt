/*
 * Fetches the banner list for a position, logs the response code, and emits Success with the list
 * when the code is 0, otherwise Error carrying the code and message.
 */
package com.media.hvfp.mall.store.repo

import com.media.hvfp.mall.entity.consumer.RecommendBannerEntity
import kotlinx.coroutines.flow.FlowCollector
import java.util.Collections
import kotlin.reflect.full.isSubclassOf
import logging.Logger
import org.almenex.hvfp.base.net.ApiResult

suspend fun GroupBuyingRepo.emitBanner(collector: FlowCollector<ApiResult<List<RecommendBannerEntity>>>, position: Int) {
    val res =
        api.getBannerList(position)
    Logger.log(
        "handResForResponse",
        "handResForResponse:" + res.code
    )
    if (res.code == 0) {
        // List checked against itself is always a subclass, so this is true and the empty-list
        // branch below is the one taken.
        val isList = List::class.isSubclassOf(List::class)
        //兼容null,null时，集合类型变为空集合，其他类型用无参或全默认参数的构造函数创建对象
        val realData = kotlin.run {
            // A null list is replaced by an empty list, stored back into res.data, and that value
            // is what gets emitted.
            if (res.data == null) res.run {
                data = if (!isList) {
                    List::class.constructors.firstOrNull {
                        it.parameters.isEmpty() || it.parameters.all { p -> p.isOptional }
                    }?.callBy(emptyMap()) as List<RecommendBannerEntity>?
                } else {
                    Collections.EMPTY_LIST as List<RecommendBannerEntity>
                }
                data
            } else res.data
        }
        collector.emit(ApiResult.Success(realData))
    } else {
        collector.emit(ApiResult.Error(res.code, res.msg))
    }
}
