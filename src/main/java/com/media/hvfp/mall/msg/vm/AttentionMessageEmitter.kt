/*
 * Pushes each attention-message page into the view model's attentionMsgFlow, suspending until that
 * emit returns.
 */
package com.media.hvfp.mall.msg.vm

import com.media.hvfp.mall.entity.AttentionMsgEntity
import com.media.hvfp.mall.entity.PageEntity

class AttentionMessageEmitter(
    private val vm: SubjectMsgVM
) {
    suspend fun emit(entity: PageEntity<AttentionMsgEntity>) {
        vm.attentionMsgFlow.emit(entity)
    }
}
