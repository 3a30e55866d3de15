/*
 * Writes uploaded paths into the pending entities by index, appends those entities to the image
 * list and republishes that list.
 */
package com.media.hvfp.mall.home.vm

import com.media.hvfp.mall.entity.LocalMultiMediaEntity

suspend fun applyUploadedPaths(
    attachments: List<String>,
    image: MutableList<LocalMultiMediaEntity>,
    uploadImage: List<LocalMultiMediaEntity>,
    vm: SendSubjectVM
) {
    // Attachments must not outnumber uploadImage.
    attachments.forEachIndexed { index, s ->
        uploadImage[index].mediaPath = s
    }
    image.addAll(uploadImage)
    vm.uploadedImages.emit(image)
}
