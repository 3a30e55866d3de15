/*
 * Wraps one paged subject request to MallApiService in a cold Flow that emits a single ApiResult
 * per collection, so the request runs again each time the Flow is collected. A response code of
 * zero yields Success, with null data replaced through reflection. Any other code yields Error
 * carrying the server's code and message.
 */
package com.media.hvfp.mall.me.repo

import com.google.gson.Gson
import com.media.hvfp.mall.app.MallApiService
import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.SubjectEntity
import javax.inject.Inject
import kotlin.reflect.full.isSubclassOf
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import logging.Logger
import org.almenex.hvfp.base.entity.HttpResponse
import org.almenex.hvfp.base.frame.BaseRepository
import org.almenex.hvfp.base.net.ApiResult

class OtherPersonRepo @Inject constructor(
    val api: MallApiService,
    val gson: Gson
) : BaseRepository() {

    fun getOtherSubjectData(
        subjectType: Int,
        userId: Int,
        pageNo: Int,
        pageSize: Int
    ): Flow<ApiResult<PageEntity<SubjectEntity>>> =
        flow {
            val response: HttpResponse<PageEntity<SubjectEntity>> =
                api.getUserSubjectPage(subjectType, userId, pageNo, pageSize)
            // Exceptions thrown by the request are not caught here, so they reach whoever collects
            // the Flow.
            Logger.d("handResForResponse", "handResForResponse:" + response.code)
            if (response.code == 0) {
                // isList chooses how null data is filled: an empty list when PageEntity implements
                // List, otherwise a default-built PageEntity.
                val isList = PageEntity::class.isSubclassOf(List::class)
                if (response.data == null) {
                    if (!isList) {
                        // Fill missing data with an instance from a constructor that needs no arguments
                        response.data = PageEntity::class.constructors.firstOrNull { constructor ->
                            constructor.parameters.isEmpty() || constructor.parameters.all { it.isOptional }
                        }?.callBy(emptyMap()) as PageEntity<SubjectEntity>?
                    } else {
                        response.data = emptyList<Any>() as PageEntity<SubjectEntity>
                    }
                }
                // When no constructor can be called without arguments, firstOrNull returns null,
                // so data stays null and Success carries null.
                emit(ApiResult.Success(response.data))
            } else {
                // For example, a code of 5 with a message skips all data handling and forwards
                // both values unchanged.
                emit(ApiResult.Error(response.code, response.msg))
            }
        }

}
