/*
 * Requests the social-account record for the given type and emits one ApiResult. Code 0 gives
 * Success, after any null payload is filled with a default; any other code gives Error with the
 * response's code and message.
 */
package com.media.hvfp.mall.me.repo

import logging.Logger
import com.media.hvfp.mall.entity.SocialUserEntity
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import java.util.Collections
import kotlin.reflect.full.isSubclassOf

/** 按类型请求社交账号信息，成功时补全空数据后发出 Success，失败时发出 Error */
internal suspend fun FlowCollector<ApiResult<SocialUserEntity>>.emitSocialUserInfo(
    repo: SettingRepo,
    type: Int
) {
    val response = repo.api.getSocialUser(type)
    // The code is logged before branching, so both outcomes leave a log line.
    Logger.i("handResForResponse", "handResForResponse:${response.code}")
    if (response.code == 0) {
        val genericType = SocialUserEntity::class
        val isList = genericType.isSubclassOf(List::class)
        if (response.data == null) {
            if (isList) {
                @Suppress("UNCHECKED_CAST")
                response.data = Collections.EMPTY_LIST as SocialUserEntity?
            } else {
                // 使用所有参数均可省略的构造函数创建默认实例
                val constructor =
                    genericType.constructors.firstOrNull { it -> it.parameters.all { it.isOptional } }
                // The first constructor whose parameters all have defaults is called with no
                // arguments. Without one, Success is emitted with null data.
                response.data = constructor?.callBy(emptyMap())
            }
        }
        emit(ApiResult.Success(response.data))
    } else {
        emit(ApiResult.Error(response.code, response.msg))
    }
}
