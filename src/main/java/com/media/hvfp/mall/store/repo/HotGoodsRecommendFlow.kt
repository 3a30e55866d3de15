/*
 * Wraps the paged hot-goods request in a cold Flow that emits one ApiResult per collection,
 * turning a zero response code into Success and any other code into Error with the server's code
 * and message.
 */
package com.media.hvfp.mall.store.repo

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.consumer.GoodsEntity
import java.util.Collections
import kotlin.reflect.full.isSubclassOf
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import logging.Logger
import org.almenex.hvfp.base.net.ApiResult

//热销商品分页接口
@Suppress("UNCHECKED_CAST")
internal fun StoreRepo.getHotGoodsRecommend(
    pageNo: Int,
    pageSize: Int
): Flow<ApiResult<PageEntity<GoodsEntity>>> = flow {

	val response = this@getHotGoodsRecommend.api.getHotGoodsPage(pageNo,pageSize)
	Logger.log("handResForResponse", "handResForResponse:" + response.code)

	if (response.code == 0) {
		val isList = PageEntity::class.isSubclassOf(List::class)
		// 成功但无数据时：列表类型给空列表，否则用全可选参数的构造函数创建实例
		if (response.data == null) {
			if (!isList) {
				// Picks the first constructor that needs no arguments, so callBy(emptyMap()) can
				// fill every parameter from its defaults; if none qualifies, data stays null.
				val constructor = PageEntity::class.constructors.firstOrNull { ctor ->
					ctor.parameters.isEmpty() || ctor.parameters.all { it.isOptional }
				}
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
