/*
 * Follows the same steps as emitUserOtherInfo but calls repo.api.getOtherUserInfo: the response
 * code is logged, a code of 0 emits Success and anything else emits Error with the code and
 * message. Before Success is emitted, a null payload is replaced by a default-constructed entity.
 */
package com.media.hvfp.mall.me.repo

import com.media.hvfp.mall.entity.UserOtherInfoEntity
import java.util.Collections
import kotlin.reflect.full.isSubclassOf
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import org.almenex.hvfp.base.net.ApiResult

internal suspend fun FlowCollector<ApiResult<UserOtherInfoEntity>>.emitUserOtherInfoV2(
    repo: MeRepo,
    userId: Int
) {
    val res = repo.api.getOtherUserInfo(userId)
    Logger.d("handResForResponse", "handResForResponse:" + res.code)
    if (res.code == 0) {
        val isList = UserOtherInfoEntity::class.isSubclassOf(List::class)
        if (res.data == null) {
            if (!isList) {
                // Fill the missing data with an instance built from a constructor whose parameters all have defaults
                val constructor = UserOtherInfoEntity::class.constructors.firstOrNull { ctor ->
                    ctor.parameters.isEmpty() || ctor.parameters.all { it.isOptional }
                }
                res.data = constructor?.callBy(emptyMap())
            } else {
                res.data = Collections.EMPTY_LIST as UserOtherInfoEntity
            }
        }
        // Success can still carry null here when no constructor with all-optional parameters was
        // found, so a collector may receive Success with a null payload.
        emit(ApiResult.Success(res.data))
    } else {
        emit(ApiResult.Error(res.code, res.msg))
    }
}
