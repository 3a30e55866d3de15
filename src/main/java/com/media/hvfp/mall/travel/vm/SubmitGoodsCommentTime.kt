package com.media.hvfp.mall.travel.vm

import com.media.hvfp.mall.travel.viewmodel.CommentVM

class SubmitGoodsCommentTime(private val vm: CommentVM) {
    suspend operator fun invoke(value: Any?) {
        // The value is read as a Number only when it is one.
        val progress = (value as? Number)?.toInt()
        val time = System.currentTimeMillis()
        vm.progressFlow.emit(time)
    }
}
