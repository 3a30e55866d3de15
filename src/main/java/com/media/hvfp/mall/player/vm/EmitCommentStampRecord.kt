package com.media.hvfp.mall.player.vm

import com.media.hvfp.mall.entity.VideoCommentStampRecordEntity

suspend inline fun VideoSubjectVM.emitCommentStampRecord(
    success:Boolean,
    localType: Int,
    businessType: Int,
    parentPosition: Int,
    position: Int,
){
    // The success flag goes third in the record, after the two type codes, not first as in the
    // parameters.
    videoCommentStamp.emit(VideoCommentStampRecordEntity(localType, businessType, success,parentPosition, position))
}
