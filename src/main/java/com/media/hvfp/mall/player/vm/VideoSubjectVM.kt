/*
 * Exposes video-detail actions (follow, like, bookmark, comment, reply, report and paging of
 * episodes and comments) as calls that run a repository request through the inherited
 * launchForResult and then publish the result on a matching MutableSharedFlow. Each public method
 * pairs with exactly one flow, and screens collect those flows to update. The flows are built with
 * default arguments, so they replay nothing and a collector only sees values emitted after it
 * subscribes.
 */
package com.media.hvfp.mall.player.vm

import com.media.hvfp.mall.entity.AnthologyCategoryEntity
import com.media.hvfp.mall.entity.CollectionRecordEntity
import com.media.hvfp.mall.entity.DictEntity
import com.media.hvfp.mall.entity.OneLevelCommentEntity
import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.StampRecordEntity
import com.media.hvfp.mall.entity.SubCommentPageEntity
import com.media.hvfp.mall.entity.SubCommentPositionEntity
import com.media.hvfp.mall.entity.SubjectEntity
import com.media.hvfp.mall.entity.VideoCommentStampRecordEntity
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import org.almenex.hvfp.base.frame.BaseViewModel

@HiltViewModel
class VideoSubjectVM @Inject constructor(private val repo: VideoRepo):BaseViewModel(){

    /**
     * Each flow below has no replay, so a result emitted before the screen starts collecting is
     * not delivered to it.
     */
    val anthologyCategory = MutableSharedFlow<AnthologyCategoryEntity>()

    val anthologyList = MutableSharedFlow<PageEntity<SubjectEntity>>()

    val stamp = MutableSharedFlow<StampRecordEntity>()

    /**
     * 视频评论点赞
     */
    val videoCommentStamp = MutableSharedFlow<VideoCommentStampRecordEntity>()

    val collectionAnthology = MutableSharedFlow<CollectionRecordEntity>()

    val collectionSubject = MutableSharedFlow<CollectionRecordEntity>()

    /**
     * 一级评论列表
     */
    val oneLevelComments = MutableSharedFlow<PageEntity<OneLevelCommentEntity>>()

    /**
     * 二级评论列表
     */
    val subComments = MutableSharedFlow<SubCommentPageEntity>()

    val subCommentPosition = MutableSharedFlow<SubCommentPositionEntity>()

    val reportDicts = MutableSharedFlow<List<DictEntity>>()

    val lastId = MutableSharedFlow<Long>()

    val statusFlag = MutableSharedFlow<Boolean>()


    /**
     * 作者关注
     */
    fun followRecord(followUserId:Int, status:Boolean){
        // Emits the requested status rather than a server value, so the follow state shown is the
        // one the caller asked for.
        launchForResult(repo.followRecord(followUserId,status)){ statusFlag.emit(status) }
    }

    /**
     * 评论回复
     */
    fun videoCommentReplay(id:Int,subjectId:Int, commentId:Int,parentId:Int,commentType:Int,userId:Int,details:String,toUserId:Int,position:Int){
        // Wraps the reply result with the caller's position so a collector can find the parent
        // comment row to insert under.
        launchForResult(repo.videoCommentReplay(id,subjectId,commentId,parentId,commentType,userId,details,toUserId)){ subCommentPosition.emit(SubCommentPositionEntity(it, parentPosition = position)) }
    }

    /**
     * 获取举报类型列表
     */
    fun report(pageNo:Int,pageSize:Int){
        launchForResult(repo.report()){ reportDicts.emit(it) }
    }

    /**
     * 视频评论点赞/取消点赞
     */
    fun videoCommentStampRecord(localType:Int,businessType:Int, businessId:Int, status:Boolean,parentPosition:Int,position:Int){
        // Only local values are echoed back (localType, status and both positions), so a collector
        // can update the right nested row without businessId.
        launchForResult(repo.stampRecord(businessType,businessId,status)){ videoCommentStamp.emit(VideoCommentStampRecordEntity(localType, businessType, status, parentPosition, position)) }
    }

    /**
     * 点赞/取消点赞
     */
    fun stampRecord(localType:Int,businessType:Int, businessId:Int, status:Boolean){
        // Pairs the status with the emit time in milliseconds, so two events with the same status
        // and type still carry different values.
        launchForResult(repo.stampRecord(businessType,businessId,status)){ stamp.emit(StampRecordEntity(localType, businessType, status, System.currentTimeMillis())) }
    }

    fun collectionAnthologyCategory(businessType:Int, businessId:Int,status:Boolean){
        // Anthology and single-subject bookmarks feed separate flows, so each button only reacts
        // to its own result.
        launchForResult(repo.collectionAnthologyCategory(businessType,businessId,status)){ collectionAnthology.emit(CollectionRecordEntity(status, System.currentTimeMillis())) }
    }

    fun collectionSubject(collectionId:Int,subjectId:Int,status:Boolean){
        launchForResult(repo.bookmarkRecord(collectionId,subjectId,status)){ collectionSubject.emit(CollectionRecordEntity(status, System.currentTimeMillis())) }
    }

    /**
     * 视频评论列表
     */
    fun getVideoComment(subjectId:Int,pageNo:Int,pageSize:Int){
        launchForResult(repo.videoComment(subjectId,pageNo,pageSize)){ oneLevelComments.emit(it) }
    }

    /**
     * 视频列表
     */
    fun getAnthologyList(id:Int,pageNo:Int,pageSize:Int){
        launchForResult(repo.getAnthologyList(id,pageNo,pageSize)){ anthologyList.emit(it) }
    }

    /**
     * 二级评论列表
     */
    fun getVideoSubComment(parentPosition:Int,subjectId:Int,parentId:Int,pageNo:Int,pageSize:Int){
        // Sets parentPosition on the result before emitting, so each page of replies can be
        // matched to the first-level comment it belongs to.
        launchForResult(repo.videoSecondLevelComment(subjectId,parentId,pageNo,pageSize)){ it.parentPosition = parentPosition; subComments.emit(it) }
    }
    /**
     * 视频详情
     */
    fun getAnthologyDetails(id:Int){
        launchForResult(repo.getAnthologyDetails(id)){ anthologyCategory.emit(it) }
    }

    /**
     * 举报
     */
    fun submitReport(businessType:Int,businessId:Int,typeCode:String){
        // The result is turned into a Long with toLong() before it is published on lastId.
        launchForResult(repo.submitReport(businessType,businessId,typeCode)){ lastId.emit(it.toLong()) }
    }

}
