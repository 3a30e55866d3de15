/*
 * Wraps MallApiService calls for the video player screens as flows of ApiResult. Every method but
 * bookmarkRecord builds its flow through BaseRepository's handResForResponse; bookmarkRecord
 * builds its own. Write calls gather their fields into a string-keyed map, serialize it with the
 * injected Gson and hand the JSON to toJsonBody as the request body. Read calls pass ids and
 * paging numbers straight to the API. The repository keeps no state between calls, so its methods
 * can be called in any order.
 */
package com.media.hvfp.mall.player.vm

import com.google.gson.Gson
import com.media.hvfp.mall.app.MallApiService
import com.media.hvfp.mall.entity.AnthologyCategoryEntity
import com.media.hvfp.mall.entity.DictEntity
import com.media.hvfp.mall.entity.OneLevelCommentEntity
import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.SubCommentEntity
import com.media.hvfp.mall.entity.SubCommentPageEntity
import com.media.hvfp.mall.entity.SubjectEntity
import com.media.hvfp.mall.entity.consumer.GoodsDetailsEntity
import com.media.hvfp.mall.travel.entity.SpuGetDetailEntity
import java.util.Collections
import javax.inject.Inject
import kotlin.reflect.full.isSubclassOf
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import logging.Logger
import org.almenex.hvfp.base.entity.HttpResponse
import org.almenex.hvfp.base.frame.BaseRepository
import org.almenex.hvfp.base.net.ApiResult

/**
 * Both dependencies are injected; gson serves only to turn request maps into JSON text.
 */
class VideoRepo @Inject constructor(
    val api: MallApiService,
    val gson: Gson
) : BaseRepository() {
    fun submitReport(
        businessType: Int,
        businessId: Int,
        typeCode: String
    ): Flow<ApiResult<Int>> {
        // The JSON keys match the parameter names, so renaming a key here changes what the server
        // receives.
        val arg =
            mutableMapOf<String, Any>(
                "businessType" to businessType,
                "businessId" to businessId,
                "typeCode" to typeCode
            )
        return handResForResponse { api.createReport(toJsonBody(gson.toJson(arg))) }
    }

    fun report(): Flow<ApiResult<List<DictEntity>>> {
        // The dictionary type key is fixed, so every call asks for the same list.
        return handResForResponse { api.getDictDataByType("cms_report_type") }
    }

    //收藏/取收藏商品
    fun favoriteGoods(params: Map<String, Any>): Flow<ApiResult<Int>> {
        // The map is serialized unchanged, so the caller alone decides which keys and values the
        // server gets.
        return handResForResponse { api.editFavorite(toJsonBody(gson.toJson(params))) }
    }

    /**
     * 专辑详情
     */
    fun favoriteTravel(params: Map<String, Any>): Flow<ApiResult<Int>> {
        // Same pattern as favoriteGoods, but sent to the travel favorite endpoint.
        return handResForResponse { api.editTravelFavorite(toJsonBody(gson.toJson(params))) }
    }

    fun getAnthologyDetails(id: Int): Flow<ApiResult<AnthologyCategoryEntity>> {
        return handResForResponse { api.getCollection(id) }
    }

    /**
     * 专辑视频列表
     */
    fun getAnthologyList(
        id: Int,
        pageNum: Int,
        pageSize: Int
    ): Flow<ApiResult<PageEntity<SubjectEntity>>> {
        return handResForResponse { api.getCollectionSubjectPage(id, pageNum, pageSize) }
    }
    /**
     * 关注
     */
    fun getFollowVideoData(
        id: Int,
        pageNum: Int,
        pageSize: Int
    ): Flow<ApiResult<PageEntity<SubjectEntity>>> {
        // The id goes first, followed by the paging numbers, in the same order as the parameters.
        return handResForResponse { api.getFollowSubjectPageByType(id, pageNum, pageSize) }
    }


    fun followRecord(
        followUserId: Int,
        status: Boolean,
    ): Flow<ApiResult<Boolean>> {
        val arg =
            mutableMapOf<String, Any>(
                "followUserId" to followUserId,
                "status" to status
            )
        return handResForResponse { api.createFollowRecord(toJsonBody(gson.toJson(arg))) }
    }

    /**
     * 收藏
     */
    fun bookmarkRecord(
        id: Int,
        subjectId: Int,
        status: Boolean,
    ): Flow<ApiResult<Boolean>> {
        // The body holds only subjectId and status.
        val arg =
            mutableMapOf<String, Any>(
                "subjectId" to subjectId,
                "status" to status
            )
        // The flow is built inline. When collected, it calls the API, logs the response code, and
        // emits Success for code 0. Any other code becomes an Error carrying the server's code and
        // msg.
        return flow {
            val response: HttpResponse<Boolean> =
                api.createBookmarkRecord(toJsonBody(gson.toJson(arg)))
            Logger.log("handResForResponse", "handResForResponse:" + response.code)
            if (response.code == 0) {
                // Boolean is not a List, so null data becomes true below.
                val isList = Boolean::class.isSubclassOf(List::class)
                // Only a successful response with null data is patched; data that is present is
                // emitted as received.
                if (response.data == null) {
                    if (!isList) {
                        // kotlin.Boolean has no constructor reflection can call, so a success without data
                        // counts as true
                        response.data = true
                    } else {
                        response.data = Collections.EMPTY_LIST as Boolean
                    }
                }
                emit(ApiResult.Success(response.data))
            } else {
                emit(ApiResult.Error(response.code, response.msg))
            }
        }

    }

    /**
     *帖子详情
     */
    fun getSubjectDetails(id: Int): Flow<ApiResult<SubjectEntity>> {
        return handResForResponse { api.getSubject(id) }
    }


    /**
     *视频
     */
    fun getYouVideoData(
        id: Int,
        pageNum: Int,
        pageSize: Int,
        list: Int
    ): Flow<ApiResult<PageEntity<SubjectEntity>>> {
        // The API takes list before the paging numbers, so the order differs from this method's
        // parameters.
        return handResForResponse { api.getRecommendedSubjectPage(id, list, pageNum, pageSize) }
    }

    //查询多个商品数据
    fun getAllGoods(ids: String): Flow<ApiResult<List<GoodsDetailsEntity>>> {

        // ids goes to the server as one string; the caller builds its format.
        return handResForResponse { api.getGoodsDetailsByIds(ids) }
    }

    fun getSpuGetDetailList(
        spuId: Int,
        lat: String,
        lng: String
    ): Flow<ApiResult<SpuGetDetailEntity>> {
        // Only an empty lat decides that no location is sent, and then lng is dropped too. For
        // example, lat "" and lng "120.1" leads to getTravelSpuDetail(spuId, null, null).
        if (lat == "") {
            return handResForResponse { api.getTravelSpuDetail(spuId, null, null) }
        }
        return handResForResponse { api.getTravelSpuDetail(spuId, lat, lng) }
    }

    /**
     * 帖子下已有的一级评论列表
     */
    fun videoComment(
        id: Int,
        pageNum: Int,
        pageSize: Int
    ): Flow<ApiResult<PageEntity<OneLevelCommentEntity>>> {

        return handResForResponse { api.getSubjectCommentPage(id, pageNum, pageSize) }

    }

    /**
     * 视频id，位置，页码，大小
     */
    fun getNearbyVideoPageData(
        id: Int,
        location: String,
        pageNum: Int,
        pageSize: Int
    ): Flow<ApiResult<PageEntity<SubjectEntity>>> {

        // location is passed through as a single string; any formatting is the caller's job.
        return handResForResponse { api.getNearbySubjectPage(id, location, pageNum, pageSize) }

    }

    fun collectionAnthologyCategory(
        type: Int,
        id: Int,
        status: Boolean
    ): Flow<ApiResult<Boolean>> {
        // Builds the same body as stampRecord and posts it to the same createStampRecord endpoint.
        // type is sent as businessType and id as businessId.
        val arg =
            mutableMapOf<String, Any>(
                "businessType" to type,
                "businessId" to id,
                "status" to status
            )
        return handResForResponse { api.createStampRecord(toJsonBody(gson.toJson(arg))) }
    }

    fun stampRecord(businessType: Int, businessId: Int, status: Boolean): Flow<ApiResult<Boolean>> {
        val arg =
            mutableMapOf<String, Any>(
                "businessType" to businessType,
                "businessId" to businessId,
                "status" to status
            )
        return handResForResponse { api.createStampRecord(toJsonBody(gson.toJson(arg))) }

    }

    /**
     * commentType   0 回复动态，1 一级回复，2二级回复
     */
    fun videoCommentReplay(
        type: Int,
        subjectId: Int,
        parentId: Int,
        commentId: Int,
        commentType: Int,
        userId: Int,
        details: String,
        status: Int
    ): Flow<ApiResult<SubCommentEntity>> {
        val arg =
            mutableMapOf<String, Any>()
        // A reply to the post itself (commentType 0) sends only commentType, subjectId and
        // details. Any other commentType sends the full reply body below.
        if (commentType == 0) {
            arg["commentType"] = 0
            arg["subjectId"] = subjectId
            arg["details"] = details
        } else {
            arg["subjectId"] = subjectId
            //是否是一级回复，-1是忽略参数。
            if (parentId != -1) {
                // The names swap here: parentId is sent under the commentId key, and commentId
                // under parentId. For parentId 15 and commentId 42, the body holds commentId 15
                // and parentId 42. A parentId of -1 leaves the commentId key out.
                arg["commentId"] = parentId
            }
            arg["parentId"] = commentId
            //commentType  0 回复动态，1 一级回复，2二级回复
            arg["commentType"] = commentType
            arg["userId"] = userId
            arg["details"] = details
            // The status argument is sent as toUserId.
            arg["toUserId"] = status
        }

        return handResForResponse { api.createSubComment(toJsonBody(gson.toJson(arg))) }
    }

    fun videoSecondLevelComment(
        type: Int,
        subjectId: Int,
        typeOf: Int,
        pageSize: Int
    ): Flow<ApiResult<SubCommentPageEntity>> {
        // The arguments pass through in the order type, subjectId, typeOf, pageSize, matching this
        // method's parameters.
        return handResForResponse { api.getSubCommentPage(type, subjectId, typeOf, pageSize) }
    }

}
