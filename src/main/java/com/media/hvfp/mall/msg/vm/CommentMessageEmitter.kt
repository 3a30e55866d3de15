/*
 * Forwards each comment-message page it receives, unchanged, into vm.commentMsgFlow, suspending as
 * that flow's emit does; CommentMessageLauncher uses its emit as the collectLatest action.
 */
package com.media.hvfp.mall.msg.vm

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.SubjectCommentMsgEntity
import kotlinx.coroutines.flow.FlowCollector

/**
 * 评论消息发射器
 * 负责将获取到的评论消息数据发射到对应的Flow中
 */
class CommentMessageEmitter(private val vm: SubjectMsgVM)
    : FlowCollector<PageEntity<SubjectCommentMsgEntity>> {
    /**
     * 发射评论消息数据
     *
     * @param value 评论消息分页实体
     */
    override suspend fun emit(value: PageEntity<SubjectCommentMsgEntity>) {
        vm.commentMsgFlow.emit(value)
    }
}
