/*
 * Turns each Int value into a refresh event on the review model, with the fixed position and
 * status and the current time in milliseconds.
 */
package com.media.hvfp.mall.store.vm

import com.media.hvfp.mall.entity.RefreshGoodsCommentEvent

class FavoriteCommentRefresh(
    private val vm: GoodsReviewVM,
    private val position: Int,
    private val status: Boolean
) : suspend (Int) -> Unit {
    /**
     * The value itself is unused, so only its arrival triggers the event.
     */
    override suspend operator fun invoke(value: Int) {
        vm.commentRefreshEvent.emit(
            RefreshGoodsCommentEvent(
                position = position,
                time = System.currentTimeMillis(),
                status = status
            )
        )
    }

}
