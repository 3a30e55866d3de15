/*
 * Fetches user info through repo.api, logs the response code and emits one ApiResult into the
 * collecting flow. A code of 0 becomes Success and any other code becomes Error carrying the code
 * and message. On success, a null payload is replaced before it is emitted.
 */
package com.media.hvfp.mall.me.repo

import com.media.hvfp.mall.entity.UserInfoEntity
import java.util.Collections
import kotlin.reflect.full.isSubclassOf
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import org.almenex.hvfp.base.net.ApiResult

internal suspend fun FlowCollector<ApiResult<UserInfoEntity>>.emitUserInfo(repo: MeRepo) {
    val res = repo.api.getUserInfo()
    Logger.d("handResForResponse", "handResForResponse:" + res.code)
    if (res.code == 0) {
        val isList = UserInfoEntity::class.isSubclassOf(List::class)
        if (res.data == null) {
            if (!isList) {
                // Fill the missing data with an instance built from a constructor whose parameters all have defaults
                val constructor = UserInfoEntity::class.constructors.firstOrNull { ctor ->
                    ctor.parameters.isEmpty() || ctor.parameters.all { it.isOptional }
                }
                // callBy with an empty map lets each optional parameter take its default value;
                // when no such constructor exists, constructor is null and data stays null.
                res.data = constructor?.callBy(emptyMap())
            } else {
                res.data = Collections.EMPTY_LIST as UserInfoEntity
            }
        }
        emit(ApiResult.Success(res.data))
    } else {
        emit(ApiResult.Error(res.code, res.msg))
    }
}
