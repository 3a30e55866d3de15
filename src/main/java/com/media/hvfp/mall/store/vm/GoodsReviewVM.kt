/*
 * A Hilt view model for product reviews: each public method launches a coroutine in
 * viewModelScope, calls GoodsReviewRepo and sends the result to one of the MutableSharedFlow
 * fields that the UI collects. Most repo flows yield ApiResult, and the shared map step turns
 * Error into a thrown ServerException. Server errors and other exceptions therefore both reach
 * onRequestError, which logs them and emits UiState.Error on resultState from BaseViewModel. These
 * flows are created without replay, so a value emitted while no collector is subscribed is
 * dropped, and the UI must collect before it calls a method.
 */
package com.media.hvfp.mall.store.vm

import androidx.lifecycle.viewModelScope
import app.error.ThrowableMapper as ErrorMapping
import logging.Logger
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.media.hvfp.mall.entity.GoodsCommentReplyDetailsEntity
import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.RefreshGoodsCommentEvent
import com.media.hvfp.mall.entity.consumer.ProductDetailsReviewEntity
import com.media.hvfp.mall.store.repo.GoodsReviewRepo
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException
import org.almenex.network.base.widget.UiState
import javax.inject.Inject

@HiltViewModel
class GoodsReviewVM @Inject constructor(
    private val repo: GoodsReviewRepo,
    val gson: Gson
) : BaseViewModel() {
    /**
     * Review counts per tab for one product, keyed by the string keys of the JSON that
     * loadCommentTabScore parses.
     */
    val commentTabScore = MutableSharedFlow<java.util.HashMap<String, Int>>()
    val goodsCommentPage =
        MutableSharedFlow<PageEntity<ProductDetailsReviewEntity>>()
    /**
     * Emitted by submitComment once a reply succeeds, so the list can show the new reply at its
     * position without reloading.
     */
    val refreshCommentEvent = MutableSharedFlow<RefreshGoodsCommentEvent>()
    val reviewPageState =
        MutableSharedFlow<PageEntity<ProductDetailsReviewEntity>>()
    /**
     * Gets the combined list from loadReplyDetails: the comment first, then its replies or one
     * placeholder row.
     */
    val replyDetails = MutableSharedFlow<List<GoodsCommentReplyDetailsEntity>>()
    /**
     * Gets one page of replies from loadGoodsCommentReplies, with each reply wrapped in its own
     * entity.
     */
    val replyDetailsList = MutableSharedFlow<List<GoodsCommentReplyDetailsEntity>>()
    /**
     * Emitted by toggleFavoriteComment after a like or unlike succeeds, carrying the row position
     * and the new status.
     */
    val commentRefreshEvent = MutableSharedFlow<RefreshGoodsCommentEvent>()

    /**
     * Shared error path: ErrorMapping turns any throwable into a code and a message, which are
     * logged and then emitted as UiState.Error.
     */
    private suspend fun onRequestError(e: Throwable) {
        e.printStackTrace()
        val responseThrowable = ErrorMapping.toResponseThrowable(e)
        Logger.e("exception", responseThrowable.code.toString() + "---" + responseThrowable.errMsg)
        // 401 is not reported as an error state
        if (responseThrowable.code != 401) {
            resultState.emit(
                UiState.Error(
                    responseThrowable.code,
                    responseThrowable.errMsg
                )
            )
        }
    }

    /**
     * 请求指定的一条评价
     * */
    fun loadSingleComment(id: Int) {
        // The collector is empty, so a successful result is discarded, and only a failure has a
        // visible effect through onRequestError.
        val flow = repo.singleGoodsComment(id)
        viewModelScope.launch {
            // Throwing inside map lets the catch below handle server errors and transport
            // exceptions in the same way.
            flow.map {
                when (it) {
                    is ApiResult.Success -> it.data
                    is ApiResult.Error -> throw ServerException(it.code, it.message)
                }
            }.catch {
                onRequestError(it)
            }.collect {
            }
        }
    }

    /**
     * 发布评论
     */
    fun submitComment(
        id: Int,
        anonymous: Boolean,
        content: String,
        position: Int,
        toUserId: Int = 0,
        toUserNickname: String,
        toUserAvatar: String,
    ) {
        // toUserId defaults to 0 when the caller does not name a user to reply to.
        val flow =
            repo.commentReplay(id, anonymous, content, toUserId, toUserNickname, toUserAvatar)
        viewModelScope.launch {
            flow.map {
                when (it) {
                    is ApiResult.Success -> it.data
                    is ApiResult.Error -> throw ServerException(it.code, it.message)
                }
            }.catch {
                onRequestError(it)
            }.collect {
                // The event repeats the sent content and target user and adds a client-side
                // timestamp, so the UI can insert the reply locally.
                refreshCommentEvent.emit(
                    RefreshGoodsCommentEvent(
                        position = position,
                        time = System.currentTimeMillis(),
                        content = content,
                        toUserId = toUserId,
                        toUserName = toUserNickname,
                        toUserHeader = toUserAvatar
                    )
                )
            }
        }
    }

    /**
     * 获取商品评论的回复
     * */
    fun loadGoodsCommentReplies(id: Int, pageNo: Int, pageSize: Int) {
        val flow = repo.goodsCommentReply(id, pageNo, pageSize)
        viewModelScope.launch {
            flow.map {
                when (it) {
                    is ApiResult.Success -> it.data
                    is ApiResult.Error -> throw ServerException(it.code, it.message)
                }
            }.catch {
                onRequestError(it)
            }.collect { page ->
                replyDetailsList.emit(
                    page.list.map { reply ->
                        GoodsCommentReplyDetailsEntity(reply = reply)
                    }
                )
            }
        }
    }

    /**
     * 获取评论以及回复
     */
    fun loadReplyDetails(id: Int) {
        // Both async blocks start before either await, so the two repo calls for the comment and
        // its replies can overlap.
        viewModelScope.launch(Dispatchers.Main) {
            val commentInfo = ArrayList<GoodsCommentReplyDetailsEntity>()
            val commentDetails = async {
                repo.commentDetails(id)
            }
            val againReplyDetails = async {
                repo.commentReplies(id)
            }
            val commentResult = commentDetails.await()
            val replyResult = againReplyDetails.await()
            // A null comment result only leaves out the header row, and the list is still built
            // and emitted.
            if (commentResult != null) {
                commentInfo.add(
                    GoodsCommentReplyDetailsEntity(
                        commentInfo = commentResult
                    )
                )
            }
            // For example, a comment with three replies gives four rows, and a null comment with
            // no replies gives only the placeholder row.
            if (replyResult != null) {
                if (replyResult.list.size > 0) {
                    replyResult.list.forEach {
                        commentInfo.add(
                            GoodsCommentReplyDetailsEntity(
                                reply = it
                            )
                        )
                    }
                } else {
                    // The placeholder row carries only the empty text, which invites the user to
                    // reply; it is added both when the reply list is empty and when the reply
                    // result is null.
                    commentInfo.add(
                        GoodsCommentReplyDetailsEntity(
                            empty = "暂无评论，期待您的回复~"
                        )
                    )
                }
            } else {
                commentInfo.add(
                    GoodsCommentReplyDetailsEntity(
                        empty = "暂无评论，期待您的回复~"
                    )
                )
            }

            replyDetails.emit(commentInfo)
        }
    }

    /**
     * 获取店铺商品评论
     */
    fun loadGoodsComments(type: Int, spuId: Int, pageNo: Int, pageSize: Int) {
        // The arguments are passed to the repo unchanged, and each page is re-emitted as is on
        // goodsCommentPage.
        val flow = repo.goodsDetailsComment(type, spuId, pageNo, pageSize)
        viewModelScope.launch {
            flow.map {
                when (it) {
                    is ApiResult.Success -> it.data
                    is ApiResult.Error -> throw ServerException(it.code, it.message)
                }
            }.catch {
                onRequestError(it)
            }.collect {
                goodsCommentPage.emit(it)
            }
        }
    }

    /**
     * 查询商品各评论标签下的评论数
     */
    fun loadCommentTabScore(spuId: Int) {
        // This flow is not unwrapped from ApiResult; each emitted value goes straight to Gson.
        val flow = repo.getCommentTabScore(spuId)
        viewModelScope.launch(Dispatchers.Main) {
            flow.catch {
                onRequestError(it)
            }.collect {
                // The anonymous TypeToken subclass keeps the generic type HashMap<String, Int> at
                // runtime, so Gson builds a typed map rather than a raw one.
                val score: java.util.HashMap<String, Int> =
                    gson.fromJson(it, object : TypeToken<java.util.HashMap<String, Int>>() {}.type)
                commentTabScore.emit(score)
            }
        }
    }

    /**
     * 点赞，取消点赞评论
     * @param position 当前点赞的position
     * @param businessId 业务id
     * @param businessType 业务类型
     * @param merchantId 商家id
     * @param status true 点赞 false 取消点赞
     */
    fun toggleFavoriteComment(
        position: Int,
        businessType: Int,
        businessId: Int,
        merchantId: Int,
        status: Boolean
    ) {
        // These keys form the request parameters; status is true to like and false to remove the
        // like.
        val params = mapOf(
            "businessType" to businessType,
            "businessId" to businessId,
            "merchantId" to merchantId,
            "status" to status
        )
        val flow = repo.favoriteGoods(params)
        viewModelScope.launch {
            flow.map {
                when (it) {
                    is ApiResult.Success -> it.data
                    is ApiResult.Error -> throw ServerException(it.code, it.message)
                }
            }.catch { onRequestError(it) }.collect {
                commentRefreshEvent.emit(
                    RefreshGoodsCommentEvent(
                        position = position,
                        status = status
                    )
                )
            }
        }
    }
}
