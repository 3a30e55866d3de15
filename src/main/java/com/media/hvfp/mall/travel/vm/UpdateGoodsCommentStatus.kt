package com.media.hvfp.mall.travel.vm

suspend fun updateGoodsCommentStatus(value: Boolean, vm: CommentVM) {
    // The flag goes to updateStatusFlow unchanged.
    vm.updateStatusFlow.emit(value)
}
