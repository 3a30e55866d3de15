/*
 * Fetches another user's info from MallApiService inside a cold Flow that emits exactly one
 * ApiResult per collection. A zero response code gives Success, and null data is first replaced
 * through reflection. Any other code gives Error with the server's code and message.
 */
package com.media.hvfp.mall.me.repo

import com.google.gson.Gson
import com.media.hvfp.mall.app.MallApiService
import com.media.hvfp.mall.entity.UserOtherInfoEntity
import javax.inject.Inject
import kotlin.reflect.full.isSubclassOf
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import logging.Logger
import org.almenex.hvfp.base.entity.HttpResponse
import org.almenex.hvfp.base.frame.BaseRepository
import org.almenex.hvfp.base.net.ApiResult

class PersonRepo @Inject constructor(
    val api: MallApiService,
    val gson: Gson
) : BaseRepository() {

    fun getUserOtherInfo(userId: Int): Flow<ApiResult<UserOtherInfoEntity>> =
        flow {
            val response: HttpResponse<UserOtherInfoEntity> = api.getCmsUser(userId)
            Logger.d("handResForResponse", "handResForResponse:" + response.code)
            if (response.code == 0) {
                // The List check is made on the entity class itself, so its result is the same for
                // every response.
                val isList = UserOtherInfoEntity::class.isSubclassOf(List::class)
                if (response.data == null) {
                    if (!isList) {
                        // Fill missing data with an instance from a constructor that needs no arguments
                        response.data = UserOtherInfoEntity::class.constructors.firstOrNull { constructor ->
                            constructor.parameters.isEmpty() || constructor.parameters.all { it.isOptional }
                        }?.callBy(emptyMap())
                    } else {
                        response.data = emptyList<Any>() as UserOtherInfoEntity
                    }
                }
                // data is still null here if UserOtherInfoEntity has no constructor without
                // required parameters.
                emit(ApiResult.Success(response.data))
            } else {
                emit(ApiResult.Error(response.code, response.msg))
            }
        }

}
