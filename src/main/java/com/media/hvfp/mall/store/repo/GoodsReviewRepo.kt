/*
 * Wraps the mall API's review, reply and favorite calls in cold flows that turn each response into
 * an ApiResult. Most methods repeat one pattern: call the API service, log the response code, then
 * emit Success with the payload on code 0, or Error with the code and message otherwise. When a
 * successful response has null data, reflection fills it in: an empty list for list types, or an
 * instance built from a constructor whose parameters are all optional. The count method emits the
 * raw string with no code check, and the two suspend methods at the end turn exceptions, non-zero
 * codes and missing data into null.
 */
package com.media.hvfp.mall.store.repo

import com.google.gson.Gson
import com.media.hvfp.mall.app.MallApiService
import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.consumer.GoodsCommentReplyEntity
import com.media.hvfp.mall.entity.consumer.ProductDetailsReviewEntity
import javax.inject.Inject
import kotlin.reflect.full.isSubclassOf
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import logging.Logger
import org.almenex.hvfp.base.frame.BaseRepository
import org.almenex.hvfp.base.net.ApiResult

/**
 * Gson serializes the request maps into JSON bodies, and api performs every network call; neither
 * is held in any other state.
 */
class GoodsReviewRepo @Inject constructor(
    val api: MallApiService, val gson: Gson
) : BaseRepository() {
    /****************喜欢 取消喜欢********************/

    fun favoriteGoods(params: Map<String, Any>): Flow<ApiResult<Int>> = flow {
        // The params map becomes a JSON object, for example {"spuId":3} becomes that single-key
        // body, and is passed through toJsonBody before sending.
        val response = api.editFavorite(toJsonBody(gson.toJson(params)))
        Logger.d("handResForResponse", "handResForResponse:${response.code}")
        // Code 0 is the only success code here; any other value, including a positive one, is
        // reported as an Error carrying the server's message.
        if (response.code == 0) {
            // A missing payload becomes an empty list or an instance built from default arguments
            val isList = Int::class.isSubclassOf(List::class)
            if (response.data == null) {
                if (!isList) {
                    // The first constructor with no parameters, or with only optional ones, is
                    // called with no arguments; if there is none, firstOrNull gives null and data
                    // stays null.
                    response.data = Int::class.constructors.firstOrNull { ctor ->
                        ctor.parameters.isEmpty() || ctor.parameters.all { param -> param.isOptional }
                    }?.callBy(emptyMap())
                } else {
                    response.data = emptyList<Any>() as Int
                }
            }
            // Success may still carry null when no suitable constructor was found.
            emit(ApiResult.Success(response.data))
        } else emit(ApiResult.Error(response.code, response.msg))
    }

    /***************获取评论******************/
    fun goodsDetailsComment(
        type: Int, spuId: Int, pageNo: Int, pageSize: Int
    ): Flow<ApiResult<PageEntity<ProductDetailsReviewEntity>>> = flow {
        // type, pageNo and pageSize go to the service unchanged, with no range checks or defaults.
        val response = api.getCommentPage(type, spuId, pageNo, pageSize)
        Logger.d("handResForResponse", "handResForResponse:${response.code}")
        if (response.code == 0) {
            // A missing payload becomes an empty list or an instance built from default arguments
            val isList = PageEntity::class.isSubclassOf(List::class)
            if (response.data == null) {
                if (!isList) {
                    // The cast keeps the element type for the compiler only; the instance itself
                    // is built from PageEntity's optional-argument constructor.
                    response.data = PageEntity::class.constructors.firstOrNull { ctor ->
                        ctor.parameters.isEmpty() || ctor.parameters.all { param -> param.isOptional }
                    }?.callBy(emptyMap()) as PageEntity<ProductDetailsReviewEntity>?
                } else {
                    response.data = emptyList<Any>() as PageEntity<ProductDetailsReviewEntity>
                }
            }
            emit(ApiResult.Success(response.data))
        } else emit(ApiResult.Error(response.code, response.msg))
    }

    /***************获取单条评论******************/
    fun singleGoodsComment(
        id: Int
    ): Flow<ApiResult<ProductDetailsReviewEntity>> = flow {
        // The flow is cold, so this request runs again on every collection, and an exception from
        // it reaches the collector.
        val response = api.getComment(id)
        Logger.d("handResForResponse", "handResForResponse:${response.code}")
        if (response.code == 0) {
            // A missing payload becomes an empty list or an instance built from default arguments
            val isList = ProductDetailsReviewEntity::class.isSubclassOf(List::class)
            if (response.data == null) {
                if (!isList) {
                    // The same fallback as above: a no-argument or all-default
                    // ProductDetailsReviewEntity is built when the server returns no data.
                    response.data = ProductDetailsReviewEntity::class.constructors.firstOrNull { ctor ->
                        ctor.parameters.isEmpty() || ctor.parameters.all { param -> param.isOptional }
                    }?.callBy(emptyMap())
                } else {
                    response.data = emptyList<Any>() as ProductDetailsReviewEntity
                }
            }
            emit(ApiResult.Success(response.data))
        } else emit(ApiResult.Error(response.code, response.msg))
    }

    /***************获取评论条数******************/
    fun getCommentTabScore(
        spuId: Int
    ): Flow<String> = flow {
        // Emits whatever string the service returns, so success and failure are not told apart
        // here.
        emit(api.getCommentCount(spuId))
    }

    /****************商品评论回复********************/
    fun commentReplay(
        id: Int,
        anonymous: Boolean,
        content: String,
        toUserId: Int = 0,
        toUserNickname: String,
        toUserAvatar: String
    ): Flow<ApiResult<Int>> {
        // The map is built once, when the method is called, and is not rebuilt on each collection
        // of the returned flow.
        val params = mutableMapOf(
            "id" to id, "anonymous" to anonymous, "content" to content
        )
        // A toUserId of 0, the default, sends a top-level reply with three keys; for example
        // toUserId = 5 adds the target's id, nickname and avatar, giving six keys.
        if (toUserId != 0) {
            params.putAll(
                mapOf(
                    "toUserId" to toUserId,
                    "toUserNickname" to toUserNickname,
                    "toUserAvatar" to toUserAvatar
                )
            )
        }
        // The request is deferred until collection, so no network call happens just by calling
        // commentReplay.
        return flow {
            val response = api.replyComment(toJsonBody(gson.toJson(params)))
            Logger.d("handResForResponse", "handResForResponse:${response.code}")
            if (response.code == 0) {
                // A missing payload becomes an empty list or an instance built from default arguments
                val isList = Int::class.isSubclassOf(List::class)
                if (response.data == null) {
                    if (!isList) {
                        response.data = Int::class.constructors.firstOrNull { ctor ->
                            ctor.parameters.isEmpty() || ctor.parameters.all { param -> param.isOptional }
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
    }

    /****************商品评论回复列表********************/
    fun goodsCommentReply(
        id: Int,
        pageNo: Int,
        pageSize: Int
    ): Flow<ApiResult<PageEntity<GoodsCommentReplyEntity>>> = flow {
        // id selects the comment whose replies are paged; pageNo and pageSize are passed through
        // as given.
        val response = api.getCommentReplyPage(id, pageNo, pageSize)
        Logger.d("handResForResponse", "handResForResponse:${response.code}")
        if (response.code == 0) {
            // A missing payload becomes an empty list or an instance built from default arguments
            val isList = PageEntity::class.isSubclassOf(List::class)
            if (response.data == null) {
                if (!isList) {
                    // A null page is replaced by a PageEntity built from its default arguments, so
                    // callers can get an empty page instead of null.
                    response.data = PageEntity::class.constructors.firstOrNull { ctor ->
                        ctor.parameters.isEmpty() || ctor.parameters.all { param -> param.isOptional }
                    }?.callBy(emptyMap()) as PageEntity<GoodsCommentReplyEntity>?
                } else {
                    response.data = emptyList<Any>() as PageEntity<GoodsCommentReplyEntity>
                }
            }
            emit(ApiResult.Success(response.data))
        } else emit(ApiResult.Error(response.code, response.msg))
    }

    /***************评论详情 (null when it can't be had)******************/
    suspend fun commentDetails(id: Int): ProductDetailsReviewEntity? =
        runCatching { api.getComment(id) }.getOrNull()?.takeIf { it.code == 0 }?.data

    /***************评论回复第一页 (null when it can't be had)******************/
    suspend fun commentReplies(id: Int): PageEntity<GoodsCommentReplyEntity>? =
        runCatching { api.getCommentReplyPage(id, 1, 10) }.getOrNull()?.takeIf { it.code == 0 }?.data
}
