/*
 * Fetches the user record for userId through repo.api.getCmsUser and emits a single ApiResult:
 * Success when the code is 0, otherwise Error with the code and message. The response code is
 * logged first, and a null success payload is filled in before emitting.
 */
package com.media.hvfp.mall.me.repo

import com.media.hvfp.mall.entity.UserOtherInfoEntity
import java.util.Collections
import kotlin.reflect.full.isSubclassOf
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import org.almenex.hvfp.base.net.ApiResult

internal suspend fun FlowCollector<ApiResult<UserOtherInfoEntity>>.emitUserOtherInfo(
    repo: MeRepo,
    userId: Int
) {
    val res = repo.api.getCmsUser(userId)
    Logger.d("handResForResponse", "handResForResponse:" + res.code)
    if (res.code == 0) {
        // Reflection picks the fallback for a null payload: the empty list applies only when the
        // entity type is itself a List, otherwise a default-constructed instance is used.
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
        emit(ApiResult.Success(res.data))
    } else {
        emit(ApiResult.Error(res.code, res.msg))
    }
}
