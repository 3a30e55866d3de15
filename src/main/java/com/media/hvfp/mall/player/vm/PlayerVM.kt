/*
 * Turns VideoRepo's ApiResult flows into one-way events for the player screen. Each public method
 * gets a repo flow and launches a coroutine in viewModelScope. That coroutine unwraps Success
 * payloads and throws ServerException for Error, and a catch swallows any failure so nothing is
 * emitted. The result then goes out on one of the MutableSharedFlow fields, sometimes with a list
 * position, the requested status or a timestamp added. Every call starts its own coroutine, so
 * repeated calls run side by side and may finish in any order. All of them are cancelled when the
 * ViewModel's scope is cleared.
 */
package com.media.hvfp.mall.player.vm

import androidx.lifecycle.viewModelScope

import com.media.hvfp.mall.entity.CollectionRecordEntity
import com.media.hvfp.mall.entity.DictEntity
import com.media.hvfp.mall.entity.FlowEventEntity
import com.media.hvfp.mall.entity.OneLevelCommentEntity
import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.StampRecordEntity
import com.media.hvfp.mall.entity.SubCommentPageEntity
import com.media.hvfp.mall.entity.SubCommentPositionEntity
import com.media.hvfp.mall.entity.SubjectEntity
import com.media.hvfp.mall.entity.VideoCommentStampRecordEntity
import com.media.hvfp.mall.entity.consumer.GoodsDetailsEntity
import com.media.hvfp.mall.travel.entity.SpuGetDetailEntity

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import com.google.gson.Gson

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

@HiltViewModel
class PlayerVM @Inject constructor(
    private val videoRepo: VideoRepo,
    private val gson: Gson
) : BaseViewModel() {

    /**
     * These shared flows are built with no replay and no buffer. A value emitted while nothing
     * collects is dropped, and emit suspends until all current collectors are ready for it, so
     * observers must subscribe before calling the loaders. subjectPage is fed by
     * loadSubjectDetails, loadNearbyVideos, loadFollowVideos and loadRecommendVideos, so a page on
     * it does not say which loader produced it.
     */
    val subjectPage = MutableSharedFlow<PageEntity<SubjectEntity>>()
    /**
     * Receives only video-level likes, that is, recordStamp calls with localType 1.
     */
    val stampRecord = MutableSharedFlow<StampRecordEntity>()
    /**
     * Fed by recordStamp for any localType other than 1, with positions 0 and 0, and by
     * recordCommentStamp with the caller's parentPosition and position.
     */
    val videoCommentStampRecord = MutableSharedFlow<VideoCommentStampRecordEntity>()
    /**
     * Set by collectSubject with the requested status and the time the answer arrived; it is built
     * without a position argument.
     */
    val subjectCollectionRecord = MutableSharedFlow<CollectionRecordEntity>()
    /**
     * Set by favoriteGoods; unlike subjectCollectionRecord, each record also carries the caller's
     * list position.
     */
    val goodsCollectionRecord = MutableSharedFlow<CollectionRecordEntity>()
    /**
     * Pages of first-level comments from loadVideoComments, passed through unchanged.
     */
    val oneLevelCommentPage = MutableSharedFlow<PageEntity<OneLevelCommentEntity>>()
    /**
     * Reply pages from loadSubComments, each tagged with its parent comment's position before
     * emission.
     */
    val subCommentPage = MutableSharedFlow<SubCommentPageEntity>()
    /**
     * Result of replyComment, paired with the position the caller passed in.
     */
    val subCommentPosition = MutableSharedFlow<SubCommentPositionEntity>()
    /**
     * Dictionary list from loadDictionaries.
     */
    val dicts = MutableSharedFlow<List<DictEntity>>()
    /**
     * Result of submitReport, widened to Long.
     */
    val longState = MutableSharedFlow<Long>()

    /**
     * Goods lists from loadGoods, wrapped with the arrival time and the caller's position so each
     * list can be matched to its slot.
     */
    val goodsFlowEvent = MutableSharedFlow<FlowEventEntity<List<GoodsDetailsEntity>>>()

    //旅游收藏状态
    val travelCollectionRecord = MutableSharedFlow<CollectionRecordEntity>()


    /**
     * 收藏状态
     */
    val collectionStatusRecord = MutableSharedFlow<CollectionRecordEntity>()

    /**
     * Travel product details from loadTravelDetails, passed through unchanged.
     */
    val spuDetail = MutableSharedFlow<SpuGetDetailEntity>()

    /**
     * 加载商品详情
     */
    fun loadGoods(position: Int, ids: String) {
        // The ids string goes to getAllGoods as it is; nothing here splits or checks it.
        val flow = videoRepo.getAllGoods(ids)
        // Calls for different positions may finish in either order, so the position inside the
        // event identifies the slot, not the order of arrival.
        viewModelScope.launch {
            // Success yields its payload, and Error is thrown as ServerException with errorCode
            // and errorMsg for the catch below to absorb, so a failed request emits nothing. Every
            // loader below uses this same chain.
            flow.map {
                when (it) {
                    is ApiResult.Success -> it.payload
                    is ApiResult.Error -> throw ServerException(it.errorCode, it.errorMsg)
                }
            }
                .catch { /* 请求失败时保持当前状态 */ }
                .collect { goodsFlowEvent.emit(FlowEventEntity(it, System.currentTimeMillis(), position)) }
        }
    }

    /**
     * 旅游收藏
     *
     * @param businessType
     * @param businessId
     * @param merchantId
     * @param status
     */
    fun favoriteTravel(businessType: Int, businessId: Int, merchantId: Int, status: Boolean) {
        // The map mixes Int and Boolean values, so it is inferred as Map<String, Any>. For
        // example, (1, 25, 7, true) sends businessType=1, businessId=25, merchantId=7,
        // status=true.
        val params = mapOf(
            "businessType" to businessType,
            "businessId" to businessId,
            "merchantId" to merchantId,
            "status" to status
        )
        val flow = videoRepo.favoriteTravel(params)
        viewModelScope.launch {
            // The server's payload is discarded: on success, travelCollectionRecord gets the
            // status that was requested, stamped with the current time.
            flow.map {
                when (it) {
                    is ApiResult.Success -> it.payload
                    is ApiResult.Error -> throw ServerException(it.errorCode, it.errorMsg)
                }
            }
                .catch { /* 请求失败时保持当前状态 */ }
                .collect { travelCollectionRecord.emit(CollectionRecordEntity(status, System.currentTimeMillis())) }
        }
    }

    /**
     * The payload is converted with toLong and pushed to longState; a failed report emits nothing.
     */
    fun submitReport(businessType: Int, businessId: Int, typeCode: String) {
        val flow = videoRepo.submitReport(businessType, businessId, typeCode)
        viewModelScope.launch {
            flow.map {
                when (it) {
                    is ApiResult.Success -> it.payload
                    is ApiResult.Error -> throw ServerException(it.errorCode, it.errorMsg)
                }
            }
                .catch { /* 请求失败时保持当前状态 */ }
                .collect { longState.emit(it.toLong()) }
        }
    }

    /**
     * 加载回复评论
     *
     * @param subjectId
     * @param parentId
     * @param pageNo
     * @param pageSize
     */
    fun loadSubComments(
        parentPosition: Int,
        subjectId: Int,
        parentId: Int,
        pageNo: Int,
        pageSize: Int
    ) {
        // The loaded page carries parentPosition, so the replies can be placed under that parent.
        val flow = videoRepo.videoSecondLevelComment(subjectId, parentId, pageNo, pageSize)
        viewModelScope.launch {
            // parentPosition is written onto the unwrapped page object itself, just before
            // emission, so observers receive it already set.
            flow.map {
                when (it) {
                    is ApiResult.Success -> it.payload
                    is ApiResult.Error -> throw ServerException(it.errorCode, it.errorMsg)
                }
            }
                .catch { /* 请求失败时保持当前状态 */ }
                .collect { page -> page.parentPosition = parentPosition; subCommentPage.emit(page) }
        }
    }


    /**
     * 回复评论
     *
     * @param id
     * @param subjectId
     * @param commentId
     * @param parentId
     * @param commentType
     * @param userId
     * @param details
     * @param toUserId
     * @param position
     */
    fun replyComment(
        id: Int,
        subjectId: Int,
        commentId: Int,
        parentId: Int,
        commentType: Int,
        userId: Int,
        details: String,
        toUserId: Int,
        position: Int
    ) {
        // The arguments are forwarded in declaration order. position is not sent and is only
        // attached to the reply when it is emitted.
        val flow = videoRepo.videoCommentReplay(
            id,
            subjectId,
            commentId,
            parentId,
            commentType,
            userId,
            details,
            toUserId
        )
        viewModelScope.launch {
            flow.map {
                when (it) {
                    is ApiResult.Success -> it.payload
                    is ApiResult.Error -> throw ServerException(it.errorCode, it.errorMsg)
                }
            }
                .catch { /* 请求失败时保持当前状态 */ }
                .collect { subCommentPosition.emit(SubCommentPositionEntity(it, parentPosition = position)) }
        }
    }

    /**
     * 加载视频详情
     *
     * @param subjectId
     */
    fun loadSubjectDetails(subjectId: Int) {
        // A single subject is wrapped as a one-item PageEntity so it travels on subjectPage like
        // the paged loaders; the other PageEntity fields keep their defaults.
        val flow = videoRepo.getSubjectDetails(subjectId)
        viewModelScope.launch {
            flow.map {
                when (it) {
                    is ApiResult.Success -> it.payload
                    is ApiResult.Error -> throw ServerException(it.errorCode, it.errorMsg)
                }
            }
                .catch { /* 请求失败时保持当前状态 */ }
                .collect { subjectPage.emit(PageEntity(list = listOf(it))) }
        }

    }


    /**
     * 加载附近的视频
     *
     * @param subjectType
     * @param location
     * @param pageNo
     * @param pageSize
     */
    fun loadNearbyVideos(
        subjectType: Int,
        location: String,
        pageNo: Int,
        pageSize: Int
    ) {
        // location is forwarded as a string, and the page is emitted on subjectPage without
        // change.
        val flow = videoRepo.getNearbyVideoPageData(subjectType, location, pageNo, pageSize)
        viewModelScope.launch {
            flow.map {
                when (it) {
                    is ApiResult.Success -> it.payload
                    is ApiResult.Error -> throw ServerException(it.errorCode, it.errorMsg)
                }
            }
                .catch { /* 请求失败时保持当前状态 */ }
                .collect { subjectPage.emit(it) }
        }
    }

    fun loadDictionaries(pageNo: Int, pageSize: Int) {
        // The List<DictEntity> returned by report() is emitted on dicts as received.
        val flow = videoRepo.report()
        viewModelScope.launch {
            flow.map {
                when (it) {
                    is ApiResult.Success -> it.payload
                    is ApiResult.Error -> throw ServerException(it.errorCode, it.errorMsg)
                }
            }
                .catch { /* 请求失败时保持当前状态 */ }
                .collect { dicts.emit(it) }
        }
    }

    /**
     * 记录点赞状态
     *
     * @param businessId 视频 or 评论 ID
     */
    fun recordStamp(localType: Int, businessType: Int, businessId: Int, status: Boolean) {
        // businessId goes only to the server. The emitted record holds localType, businessType and
        // status, and localType alone decides which flow receives it.
        val flow = videoRepo.stampRecord(businessType, businessId, status)
        viewModelScope.launch {
            flow.map {
                when (it) {
                    is ApiResult.Success -> it.payload
                    is ApiResult.Error -> throw ServerException(it.errorCode, it.errorMsg)
                }
            }
                .catch { /* 请求失败时保持当前状态 */ }
                .collect {
                    // localType 1 (the video itself) goes to stampRecord. Every other value goes to
                    // videoCommentStampRecord, without any positions.
                    if (localType == 1) {
                        // Only this branch carries a timestamp, taken when the server's answer
                        // arrives.
                        stampRecord.emit(StampRecordEntity(localType, businessType, status, System.currentTimeMillis()))
                    } else {
                        videoCommentStampRecord.emit(VideoCommentStampRecordEntity(localType, businessType, status, 0, 0))
                    }
                }
        }
    }


    /**
     * 收藏视频
     *
     * @param collectionId
     * @param subjectId
     * @param status
     */
    fun collectSubject(collectionId: Int, subjectId: Int, status: Boolean) {
        // collectionId and subjectId are sent to the server only; the emitted record holds just
        // the requested status and the current time.
        val flow = videoRepo.bookmarkRecord(collectionId, subjectId, status)
        viewModelScope.launch {
            // Here CollectionSubjectFlow unwraps the ApiResult instead of a map. The server's
            // Boolean only confirms the request, so the emitted status is the requested status.
            CollectionSubjectFlow(flow)
                .catch { /* 请求失败时保持当前状态 */ }
                .collect { subjectCollectionRecord.emit(CollectionRecordEntity(status, System.currentTimeMillis())) }
        }
    }

    /**
     * 收藏商品
     *
     * @param businessType 业务类型
     * @param businessId 业务 ID
     * @param merchantId
     * @param status 收藏状态
     */
    fun favoriteGoods(
        position: Int,
        businessType: Int,
        businessId: Int,
        merchantId: Int,
        status: Boolean
    ) {
        // Builds the same parameter map as favoriteTravel. position is not sent and only rides
        // along in the emitted record.
        val params = mapOf(
            "businessType" to businessType,
            "businessId" to businessId,
            "merchantId" to merchantId,
            "status" to status
        )
        val flow = videoRepo.favoriteGoods(params)
        viewModelScope.launch {
            flow.map {
                when (it) {
                    is ApiResult.Success -> it.payload
                    is ApiResult.Error -> throw ServerException(it.errorCode, it.errorMsg)
                }
            }
                .catch { /* 请求失败时保持当前状态 */ }
                .collect { goodsCollectionRecord.emit(CollectionRecordEntity(status, System.currentTimeMillis(), position)) }
        }
    }


    /**
     * 加载 旅游 详情
     *
     * @param id
     */
    fun loadTravelDetails(id: Int, lat: String, lng: String) {
        // lat and lng are strings forwarded as given; nothing here parses or validates them.
        val flow = videoRepo.getSpuGetDetailList(id, lat, lng)
        viewModelScope.launch {
            flow.map {
                when (it) {
                    is ApiResult.Success -> it.payload
                    is ApiResult.Error -> throw ServerException(it.errorCode, it.errorMsg)
                }
            }
                .catch { /* 请求失败时保持当前状态 */ }
                .collect { spuDetail.emit(it) }
        }
    }


    /**
     * 加载关注视频
     *
     * @param subjectType
     * @param pageNo
     * @param pageSize
     */
    fun loadFollowVideos(subjectType: Int, pageNo: Int, pageSize: Int) {
        // Follow-feed page, emitted on subjectPage like the other feed loaders.
        val flow = videoRepo.getFollowVideoData(subjectType, pageNo, pageSize)
        viewModelScope.launch {
            flow.map {
                when (it) {
                    is ApiResult.Success -> it.payload
                    is ApiResult.Error -> throw ServerException(it.errorCode, it.errorMsg)
                }
            }
                .catch { /* 请求失败时保持当前状态 */ }
                .collect { subjectPage.emit(it) }
        }
    }


    /**
     * 记录点赞状态
     *
     * @param businessId 视频 or 评论 ID
     */
    fun recordCommentStamp(localType: Int, businessType: Int, businessId: Int, status: Boolean, parentPosition: Int, position: Int) {
        // Makes the same server call as recordStamp, but the result always goes to
        // videoCommentStampRecord whatever localType is, with the caller's parentPosition and
        // position instead of zeros.
        val flow = videoRepo.stampRecord(businessType, businessId, status)
        viewModelScope.launch {
            flow.map {
                when (it) {
                    is ApiResult.Success -> it.payload
                    is ApiResult.Error -> throw ServerException(it.errorCode, it.errorMsg)
                }
            }
                .catch { /* 请求失败时保持当前状态 */ }
                .collect {
                    videoCommentStampRecord.emit(
                        VideoCommentStampRecordEntity(localType, businessType, status, parentPosition, position)
                    )
                }
        }
    }



    /**
     * 关注
     *
     * @param type
     * @param followUserId
     * @param status
     */
    fun recordFollow(type: Int, followUserId: Int, status: Boolean) {
        // type is not sent to followRecord and only tags the record on collectionStatusRecord.
        // followUserId goes to the server and is not included in the emitted record.
        val flow = videoRepo.followRecord(followUserId, status)
        viewModelScope.launch {
            flow.map {
                when (it) {
                    is ApiResult.Success -> it.payload
                    is ApiResult.Error -> throw ServerException(it.errorCode, it.errorMsg)
                }
            }
                .catch { /* 请求失败时保持当前状态 */ }
                .collect { collectionStatusRecord.emit(CollectionRecordEntity(status, System.currentTimeMillis(), type = type)) }
        }
    }


    /**
     * 加载推荐视频
     *
     * @param subjectType
     * @param recommend
     * @param pageNo
     * @param pageSize
     */
    fun loadRecommendVideos(
        subjectType: Int,
        recommend: Int,
        pageNo: Int,
        pageSize: Int
    ) {
        // recommend is the last argument to getYouVideoData, after pageNo and pageSize, unlike the
        // order of this method's own parameters.
        val flow = videoRepo.getYouVideoData(subjectType, pageNo, pageSize, recommend)
        viewModelScope.launch {
            flow.map {
                when (it) {
                    is ApiResult.Success -> it.payload
                    is ApiResult.Error -> throw ServerException(it.errorCode, it.errorMsg)
                }
            }
                .catch { /* 请求失败时保持当前状态 */ }
                .collect { subjectPage.emit(it) }
        }
    }


    /**
     * 加载视频评论信息
     *
     * @param subjectId
     * @param pageNo
     * @param pageSize
     */
    fun loadVideoComments(subjectId: Int, pageNo: Int, pageSize: Int) {
        // First-level comment page for the subject, emitted on oneLevelCommentPage unchanged.
        val flow = videoRepo.videoComment(subjectId, pageNo, pageSize)
        viewModelScope.launch {
            flow.map {
                when (it) {
                    is ApiResult.Success -> it.payload
                    is ApiResult.Error -> throw ServerException(it.errorCode, it.errorMsg)
                }
            }
                .catch { /* 请求失败时保持当前状态 */ }
                .collect { oneLevelCommentPage.emit(it) }
        }
    }
}
