/*
 * Emits the unread follow count as a single ApiResult from a cold flow, using the same success
 * check and null-payload fallback as the other message flows.
 */
package com.media.hvfp.mall.msg.repo

import logging.Logger
import java.util.Collections
import kotlinx.coroutines.flow.flow
import org.almenex.hvfp.base.net.ApiResult
import kotlin.reflect.full.isSubclassOf

fun MsgRepo.followMessageNum() = flow<ApiResult<Int>> {
    val res = api.getUnreadFollowCount()
    Logger.i("handResForResponse", "handResForResponse:${res.code}")
    if (res.code == 0) {
        // Chooses between the list fallback and the constructor fallback for a null count.
        val isList = Int::class.isSubclassOf(List::class)
        // A successful response without data gets an empty list or an instance built only from optional parameters
        if (res.data == null) {
            if (!isList) {
                val constructor = Int::class.constructors.firstOrNull { ctor ->
                    ctor.parameters.isEmpty() || ctor.parameters.all { it.isOptional }
                }
                // callBy with an empty map uses the defaults of all optional parameters; without a
                // matching constructor the count stays null.
                res.data = constructor?.callBy(emptyMap())
            } else {
                res.data = Collections.EMPTY_LIST as Int
            }
        }
        emit(ApiResult.Success(res.data))
    } else {
        // Nonzero codes skip the fallback and emit the code with its message.
        emit(ApiResult.Error(res.code, res.msg))
    }
}
