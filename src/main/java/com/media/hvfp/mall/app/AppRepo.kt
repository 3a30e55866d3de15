/*
 * Wraps two server calls as cold Flows that emit one ApiResult per collection. A response code of
 * 0 yields Success; any other code yields Error carrying the response's code and message. When a
 * successful response has no data, the data is replaced before emitting: with an instance built
 * from a no-argument or all-default constructor, or with an empty list if the entity type is
 * itself a List. Both methods repeat the same logic, differing only in the endpoint and entity
 * type.
 */
package com.media.hvfp.mall.app

import logging.Logger
import com.media.hvfp.mall.entity.OSSConfigEntity
import com.media.hvfp.mall.entity.UserInfoEntity
import java.util.Collections
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlin.reflect.full.isSubclassOf
import org.almenex.hvfp.base.frame.BaseRepository
import org.almenex.hvfp.base.net.ApiResult

@Singleton
class AppRepo @Inject constructor(
    private val api: MallApiService
) : BaseRepository() {

    /**
     * Nothing is requested until the flow is collected, and every collection calls the API again.
     */
    fun userInfo(): Flow<ApiResult<UserInfoEntity>> = flow {
        val response = api.getUserInfo()
        Logger.i("handResForResponse", "handResForResponse:${response.code}")
        if (response.code == 0) {
            // Decides which default replaces missing data; this is false unless UserInfoEntity
            // implements List.
            val isList = UserInfoEntity::class.isSubclassOf(List::class)
            if (response.data == null) {
                if (!isList) {
                    // Fill missing data with an instance built from a constructor that needs no arguments
                    val constructor = UserInfoEntity::class.constructors.firstOrNull { ctor ->
                        ctor.parameters.isEmpty() || ctor.parameters.all { it.isOptional }
                    }
                    // callBy with an empty map fills every optional parameter from its default, so
                    // a class whose parameters all have defaults yields an instance holding those
                    // defaults; with no such constructor data stays null and Success carries null.
                    response.data = constructor?.callBy(emptyMap())
                } else {
                    response.data = Collections.EMPTY_LIST as UserInfoEntity
                }
            }
            emit(ApiResult.Success(response.data))
        } else {
            // Any non-zero code, such as 401, becomes Error(401, msg), and any data in the
            // response is ignored.
            emit(ApiResult.Error(response.code, response.msg))
        }
    }

    /**
     * 获取OSS相关配置
     */
    fun getOssConfig(): Flow<ApiResult<OSSConfigEntity>> = flow {
        // Same handling as userInfo, against the OSS configuration endpoint.
        val response = api.getOssConfig()
        Logger.i("handResForResponse", "handResForResponse:${response.code}")
        if (response.code == 0) {
            val isList = OSSConfigEntity::class.isSubclassOf(List::class)
            if (response.data == null) {
                if (!isList) {
                    // Fill missing data with an instance built from a constructor that needs no arguments
                    val constructor = OSSConfigEntity::class.constructors.firstOrNull { ctor ->
                        ctor.parameters.isEmpty() || ctor.parameters.all { it.isOptional }
                    }
                    response.data = constructor?.callBy(emptyMap())
                } else {
                    response.data = Collections.EMPTY_LIST as OSSConfigEntity
                }
            }
            emit(ApiResult.Success(response.data))
        } else {
            emit(ApiResult.Error(response.code, response.msg))
        }
    }
}
