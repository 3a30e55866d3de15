/*
 * Passes each loaded review entity into the CommentVM's reviewInfoFlow.
 */
package com.media.hvfp.mall.travel.viewmodel

import com.media.hvfp.mall.entity.consumer.ProductDetailsReviewEntity

class ReviewInfoEmitter(private val commentVM:CommentVM) {
    suspend operator fun invoke(entity: ProductDetailsReviewEntity) {
        commentVM.reviewInfoFlow.emit(entity)
    }
}
