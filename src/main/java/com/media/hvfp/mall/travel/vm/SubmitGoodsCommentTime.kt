package com.media.hvfp.mall.travel.vm

import com.media.hvfp.mall.travel.viewmodel.CommentVM

class SubmitGoodsCommentTime(private val vm: CommentVM) {
    suspend operator fun invoke(value: Any?) {
        // The value must be a Number or the cast throws.
        val progress = (value as Number).toInt()
        val time = System.currentTimeMillis()
        vm.progressFlow.emit(time)
    }
}
