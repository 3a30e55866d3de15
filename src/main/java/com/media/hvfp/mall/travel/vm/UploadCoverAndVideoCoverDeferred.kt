/*
 * Uploads the first item's video cover by passing videoCover and its mediaCoverUrl to
 * CommentVM.uploadCover, which may return null.
 */
package com.media.hvfp.mall.travel.vm

import com.media.hvfp.mall.travel.viewmodel.CommentVM
import com.media.hvfp.mall.entity.MediaInfoEntity

/** 上传视频封面 */
class UploadCoverAndVideoCoverDeferred(
    private val vm: CommentVM,
    private val videoCover: String,
    private val firstItem: MediaInfoEntity
) {
    suspend operator fun invoke(): String? {
        return vm.uploadCover(videoCover, firstItem.mediaCoverUrl)
    }
}
