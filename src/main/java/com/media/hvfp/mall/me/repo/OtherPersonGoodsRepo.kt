/*
 * Gives two paged queries for a given merchant, one for goods and one for tourist routes, each
 * passing a MallApiService call to handResForResponse and returning a Flow of ApiResult.
 */
package com.media.hvfp.mall.me.repo

import logging.Logger
import com.google.gson.Gson
import com.media.hvfp.mall.app.MallApiService
import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.consumer.GoodsEntity
import com.media.hvfp.mall.entity.consumer.HomeTouristRoteEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import javax.inject.Inject
import kotlin.reflect.full.isSubclassOf
import org.almenex.hvfp.base.entity.HttpResponse
import org.almenex.hvfp.base.frame.BaseRepository
import org.almenex.hvfp.base.net.ApiResult

class OtherPersonGoodsRepo @Inject constructor(
    val api: MallApiService,
    val gson: Gson,
) : BaseRepository() {
    fun getOtherGoodsList(
        merchantId: Int, pageNo: Int, pageSize: Int
    ): Flow<ApiResult<PageEntity<GoodsEntity>>> = handResForResponse {
        // merchantId, pageNo and pageSize go to the API call unchanged, with no range checks here.
        api.getMerchantGoodsList(merchantId, pageNo, pageSize)
    }

    fun getOtherTouristRouteList(
        merchantId: Int,
        pageNo: Int,
        pageSize: Int
    ): Flow<ApiResult<PageEntity<HomeTouristRoteEntity>>> = handResForResponse {
        // Same pattern as the goods query; only the endpoint and the page item type differ.
        api.getMerchantTravelPage(merchantId, pageNo, pageSize)
    }
}
