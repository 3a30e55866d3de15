/*
 * Writes the video's duration, converted with toMediaDuration, onto the shared firstItem entity.
 * It then returns the path produced by compressing its mediaUrl under videoName.
 */
package com.media.hvfp.mall.travel.vm

import com.media.hvfp.mall.travel.viewmodel.CommentVM
import com.media.hvfp.mall.entity.MediaInfoEntity
import utils.toMediaDuration

/** 记录视频时长，再交给 CommentVM 处理视频 */
class UploadCoverAndVideoStep2(
    private val firstItem: MediaInfoEntity,
    private val vm: CommentVM,
    private val videoName: String
) {
    suspend operator fun invoke(): String {
        firstItem.mediaDuration = toMediaDuration(vm.getDuration(firstItem.mediaUrl))
        return vm.compressVideo(videoName, firstItem.mediaUrl)
    }
}
