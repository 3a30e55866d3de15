/*
 * Passes the given path to SendSubjectVM's message flow through a suspending emit.
 */
package com.media.hvfp.mall.home.vm

suspend fun SendSubjectVM.publishCover(path: String) {
    message.emit(path)
}
