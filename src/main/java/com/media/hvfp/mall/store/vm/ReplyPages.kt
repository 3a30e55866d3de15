/*
 * Fetches a reply page for a comment id through ReplyFlow, publishing failures to resultState and
 * returning null instead of throwing.
 */
package com.media.hvfp.mall.store.vm

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.consumer.GoodsCommentReplyEntity
import app.error.ThrowableMapper
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import org.almenex.network.base.widget.UiState

internal suspend fun fetchReplyPage(vm: GoodsReviewVM, id: Int): PageEntity<GoodsCommentReplyEntity>? =
    try {
        ReplyFlow(vm.api.getCommentReplyPage(id, 1, 10))
            .catch {
                val ex = ThrowableMapper.toResponseThrowable(it)
                vm.resultState.emit(UiState.Error(ex.code, ex.errMsg))
            }
            .first()
    } catch (e: Exception) {
        null
    }
