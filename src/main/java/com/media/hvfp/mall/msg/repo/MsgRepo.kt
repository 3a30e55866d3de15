package com.media.hvfp.mall.msg.repo

import com.google.gson.Gson
import com.media.hvfp.mall.app.MallApiService
import com.media.hvfp.mall.entity.NotifyMsNumberEntity
import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.SubjectCommentMsgEntity
import com.media.hvfp.mall.entity.SubjectMsgEntity
import com.media.hvfp.mall.entity.SystemMsgEntity
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.almenex.hvfp.base.frame.BaseRepository
import org.almenex.hvfp.base.net.ApiResult

/**
 * Messages: system / order / after-sale notices, comment, follow and like-and-collect notices,
 * their unread counts and read marking. The page loaders that live beside this file
 * (followMessage, followMessageNum, getNotifyMessageList, stampCollectionMsg, readSystemMessage,
 * readStampCollectionMsg) are extensions on this repo.
 */
class MsgRepo @Inject constructor(val api: MallApiService, val gson: Gson) : BaseRepository() {

    /** Unread counts of the notices, one entry per template type. */
    fun notifyMsgNum(): Flow<ApiResult<List<NotifyMsNumberEntity>>> =
        handResForResponse { api.getUnreadNotifyCountByType() }

    /** Unread comment notices. */
    fun commentMessageNum(): Flow<ApiResult<Int>> =
        handResForResponse { api.getUnreadSubCommentCount() }

    /** Unread like-and-collect notices. */
    fun stampMsgNum(): Flow<ApiResult<Int>> =
        handResForResponse { api.getUnreadStampCount() }

    /** One page of comments on my subjects. */
    fun commentMessage(pageNo: Int, pageSize: Int): Flow<ApiResult<PageEntity<SubjectCommentMsgEntity>>> =
        handResForResponse { api.getMySubjectCommentPage(pageNo, pageSize) }

    /** One page of notices of every template type. */
    fun getSystemMsg(pageNo: Int, pageSize: Int): Flow<ApiResult<PageEntity<SystemMsgEntity>>> =
        handResForResponse { api.getMyNotifyPage(pageNo, pageSize) }

    /** One page of likes and collections of my subjects. */
    fun stampCollectionMsg(pageNo: Int, pageSize: Int): Flow<ApiResult<PageEntity<SubjectMsgEntity>>> =
        flow { this.stampCollectionMsg(this@MsgRepo, pageNo, pageSize) }

    /** Marks the given notices as read. */
    fun readSystemMessage(ids: List<Int>): Flow<ApiResult<Boolean>> =
        flow { this.readSystemMessage(this@MsgRepo, mapOf("ids" to ids)) }

    /** Marks every follow notice as read. */
    fun readAttentionMsg(): Flow<ApiResult<Boolean>> =
        handResForResponse { api.markAllFollowRead() }

    /** Marks every like-and-collect notice as read. */
    fun readStampCollectionMsg(): Flow<ApiResult<Boolean>> =
        flow { this.readStampCollectionMsg(this@MsgRepo) }

    /** Marks every comment notice as read. */
    fun readCommentMsg(): Flow<ApiResult<Boolean>> =
        handResForResponse { api.markAllSubCommentRead() }
}
