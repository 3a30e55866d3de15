/*
 * Uploads one item's mediaUrl through CommentVM.uploadImage and passes on its nullable result
 * unchanged.
 */
package com.media.hvfp.mall.travel.vm

import com.media.hvfp.mall.travel.viewmodel.CommentVM
import com.media.hvfp.mall.entity.MediaInfoEntity

/** 上传 item 的媒体文件 */
class UploadCoverAndVideoStep3Item(private val vm: CommentVM, private val item: MediaInfoEntity) {
    suspend operator fun invoke(): String? {
        return vm.uploadImage(item.mediaUrl)
    }
}
