/*
 * Publishes an already-uploaded media list to the view model's uploadedImages flow.
 */
package com.media.hvfp.mall.home.vm

import com.media.hvfp.mall.entity.LocalMultiMediaEntity

suspend fun SendSubjectVM.emitRemoteMedia(remoteMedia: List<LocalMultiMediaEntity>) {
    uploadedImages.emit(remoteMedia)
}
