/*
 * Queries the block state for the given block type and user id and emits one ApiResult through a
 * cold flow: Success for code 0, otherwise Error with the server's code and message. An exception
 * thrown by the api call is not caught here and reaches the collector.
 */
package com.media.hvfp.mall.me.repo

import logging.Logger
import com.media.hvfp.mall.entity.BlockUserStateEntity
import kotlinx.coroutines.flow.flow
import org.almenex.hvfp.base.net.ApiResult
import java.util.Collections
import kotlin.reflect.full.isSubclassOf

inline fun MeRepo.getUserBlockStateFlow(blockType: Int, blockUserId: Int) = flow {
    val result = api.getBlockState(blockType, blockUserId)
    Logger.debug("handResForResponse", "handResForResponse:${result.code}")
    if (result.code == 0) {
        val isList = BlockUserStateEntity::class.isSubclassOf(List::class)
        if (result.data == null) {
            if (!isList) {
                // Fall back to a constructor that needs no arguments
                val constructor = BlockUserStateEntity::class.constructors.firstOrNull {
                    // Takes the first constructor, in reflection order, that has no parameters or
                    // has defaults for all of them; a class whose every field has a default
                    // qualifies.
                    it.parameters.isEmpty() || it.parameters.all { parameter -> parameter.isOptional }
                }
                result.data = constructor?.callBy(emptyMap())
            } else {
                result.data = Collections.EMPTY_LIST as BlockUserStateEntity
            }
        }
        emit(ApiResult.Success(result.data))
    } else {
        emit(ApiResult.Error(result.code, result.msg))
    }
}
