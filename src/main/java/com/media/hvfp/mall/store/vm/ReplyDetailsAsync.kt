/*
 * Loads reply details for one review id and returns the review, or null when loading fails.
 */
package com.media.hvfp.mall.store.vm

import com.media.hvfp.mall.entity.consumer.ProductDetailsReviewEntity
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first

internal class ReplyDetailsAsync(
    private val vm: GoodsReviewVM,
    private val id: Int,
) {
    suspend operator fun invoke(): ProductDetailsReviewEntity? {
        val errorHandler = ReplyDetailsErrorHandler(vm)
        return try {
            // The catch handler emits nothing, so first() on the now empty flow throws
            // NoSuchElementException, and the outer try turns that into null.
            ReplyDetailsFlow(vm.repositoryOf().getReplyDetails(id))
                .catch { e -> errorHandler(this, e) }
                .first()
        } catch (e: Exception) {
            null
        }
    }
}
