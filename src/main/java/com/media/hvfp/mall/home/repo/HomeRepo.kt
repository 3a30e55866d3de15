/*
 * Exposes the home screen's remote queries and favorite or bookmark writes, each as a Flow of
 * ApiResult built by BaseRepository's handResForResponse around one MallApiService call. Paged
 * reads pass page number and size straight to the API. Writes turn their parameters into JSON with
 * the injected Gson and wrap that string with toJsonBody before sending it.
 */
package com.media.hvfp.mall.home.repo

import com.google.gson.Gson
import com.media.hvfp.mall.app.MallApiService
import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.RecommendPersonEntity
import com.media.hvfp.mall.entity.SubjectEntity
import com.media.hvfp.mall.entity.consumer.GoodsEntity
import com.media.hvfp.mall.entity.consumer.HomeTouristRoteEntity
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import org.almenex.hvfp.base.frame.BaseRepository
import org.almenex.hvfp.base.net.ApiResult

class HomeRepo @Inject constructor(private val api: MallApiService,private val gson: Gson) :
    BaseRepository() {
    fun getHomeGoodsRecommend(pageNo: Int, pageSize: Int) :
            Flow<ApiResult<PageEntity<GoodsEntity>>> = handResForResponse {
        api.getRecommendedGoodsPage(pageNo, pageSize)
    }
    fun getHomeTouristRouteRecommend( pageNo: Int, pageSize: Int,sortAsc: Boolean) :
            Flow<ApiResult<PageEntity<HomeTouristRoteEntity>>> = handResForResponse {
        api.getRecommendedTravelSpuSorted(pageNo, pageSize,sortAsc)
    }

    fun getHomeRecommendPerson(merchantType: Int, pageNo: Int, pageSize: Int) :
            Flow<ApiResult<PageEntity<RecommendPersonEntity>>> = handResForResponse {
        api.getMerchantPage(merchantType,pageNo, pageSize)
    }

    fun getHomeVideoRecommendSubject(
        subjectType: String,
        orderBy: String,
        pageNo: Int,
        pageSize: Int
    ) :
            Flow<ApiResult<PageEntity<SubjectEntity>>> = handResForResponse {
            api
                .getSubjectPageByTypeOrdered(
                    subjectType,
                    orderBy,
                    pageNo,
                    pageSize
                )
    }
    /**
     * Calls the same endpoint as getHomeVideoRecommendSubject, so video and article results differ
     * only by the subjectType and orderBy values callers pass.
     */
    fun getHomeArticleRecommendSubject(
        subjectType: String,
        orderBy: String,
        pageNo: Int,
        pageSize: Int
    ) :
            Flow<ApiResult<PageEntity<SubjectEntity>>> = handResForResponse {
        api
            .getSubjectPageByTypeOrdered(
                subjectType,
                orderBy,
                pageNo,
                pageSize
            )
    }
    /**
     * The caller's map is serialized as given: no keys are added, checked or renamed here, so it
     * must already match what editTravelFavorite expects.
     */
    fun collectionTouristRoute( params: Map<String, Any>) :
            Flow<ApiResult<Int>> = handResForResponse {
        val stringBody = toJsonBody(gson.toJson(params))
        api.editTravelFavorite(stringBody)
    }
    /**
     * Same body-building path as collectionTouristRoute, but sent to editFavorite.
     */
    fun collectionGoods( params: Map<String, Any>) :
            Flow<ApiResult<Int>> = handResForResponse {
        val stringBody = toJsonBody(gson.toJson(params))
        api.editFavorite(stringBody)
    }
    fun bookmarkRecord(type: Int,subjectId: Int,status: Boolean) :
            Flow<ApiResult<Boolean>> {
        // Only subjectId and status go into the body. For example, subjectId 7 and status true
        // serialize as {"subjectId":7,"status":true}.
        val params: Map<String, Any> = mapOf(
            "subjectId" to subjectId,
            "status" to status
        )
        // Serialization runs inside the block given to handResForResponse, alongside the call it
        // wraps.
        return handResForResponse {
            val stringBody = toJsonBody(gson.toJson(params))
            api.createBookmarkRecord(stringBody)
        }
    }

}
