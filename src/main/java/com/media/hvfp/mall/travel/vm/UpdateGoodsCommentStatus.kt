/*
 * Forwards an update result to the comment view model's status flow.
 */
package com.media.hvfp.mall.travel.vm

import com.media.hvfp.mall.travel.viewmodel.CommentVM

suspend fun updateGoodsCommentStatus(value: Boolean, vm: CommentVM) {
    vm.updateStatusFlow.emit(value)
}
