/*
 * Wraps MallApiService calls for the store home page, each turned into a Flow of ApiResult through
 * BaseRepository's handResForResponse. The favorite edit and report calls take a JSON body, built
 * by serialising a map with Gson and wrapping the text with toJsonBody.
 */
package com.media.hvfp.mall.store.repo

import com.google.gson.Gson
import com.media.hvfp.mall.app.MallApiService
import com.media.hvfp.mall.entity.DictEntity
import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.consumer.GoodsEntity
import com.media.hvfp.mall.entity.consumer.OtherMerchantInfoEntity
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import org.almenex.hvfp.base.frame.BaseRepository
import org.almenex.hvfp.base.net.ApiResult

/**
 * 商家店铺主页: store header, its goods (optionally filtered by keyword), follow, report and the
 * report reasons.
 */
class StoreHomeRepo @Inject constructor(
    private val api: MallApiService,
    private val gson: Gson
) : BaseRepository() {

    fun storeDetails(merchantId: Int): Flow<ApiResult<OtherMerchantInfoEntity>> =
        handResForResponse { api.getMerchantById(merchantId) }

    fun storeGoodsList(
        keyword: String?, merchantId: Int, pageNo: Int, pageSize: Int
    ): Flow<ApiResult<PageEntity<GoodsEntity>>> =
        handResForResponse { api.searchMerchantGoods(keyword, merchantId, pageNo, pageSize) }

    /**
     * 关注/取消关注店铺 (businessType 1 = store on product/favorite/edit)
     */
    fun attentionStore(params: Map<String, Any>): Flow<ApiResult<Int>> =
        handResForResponse { api.editFavorite(toJsonBody(gson.toJson(params))) }

    /**
     * The three values are sent as one JSON object with the keys businessType, businessId and
     * typeCode.
     */
    fun submitReport(businessType: Int, businessId: Int, typeCode: String): Flow<ApiResult<Int>> {
        val params = mapOf("businessType" to businessType, "businessId" to businessId, "typeCode" to typeCode)
        return handResForResponse { api.createProductReport(toJsonBody(gson.toJson(params))) }
    }

    /**
     * Report reasons are read from the dictionary type cms_report_type.
     */
    fun report(): Flow<ApiResult<List<DictEntity>>> =
        handResForResponse { api.getDictDataByType("cms_report_type") }
}
