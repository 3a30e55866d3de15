/*
 * Wraps the paged "my subject" requests from MallApiService in cold Flows of ApiResult. Each
 * public method passes a suspend call to handResForResponse, which runs it only when the flow is
 * collected. A response code of 0 counts as success, and any other code becomes an Error carrying
 * the server code and message. On success a null body is filled in by reflection before it is
 * emitted.
 */
package com.media.hvfp.mall.me.repo

import com.google.gson.Gson
import com.media.hvfp.mall.app.MallApiService
import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.SubjectEntity
import java.util.Collections
import javax.inject.Inject
import kotlin.reflect.full.isSubclassOf
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import logging.Logger as LogUtils
import org.almenex.hvfp.base.entity.HttpResponse
import org.almenex.hvfp.base.frame.BaseRepository
import org.almenex.hvfp.base.net.ApiResult

class MySendPieceRepo @Inject constructor(
    val api: MallApiService,
    val gson: Gson,
) : BaseRepository() {
    /**
     * Fetches one page across all subject types, with no type filter sent.
     */
    fun getMySubjectData(
        pageNo: Int,
        pageSize: Int
    ): Flow<ApiResult<PageEntity<SubjectEntity>>> {
        return handResForResponse {
            api.getMySubjectPageAllTypes(pageNo, pageSize)
        }
    }

    fun getMyVideoSubjectData(
        subjectType: Int,
        pageNo: Int,
        pageSize: Int
    ): Flow<ApiResult<PageEntity<SubjectEntity>>> {
        return handResForResponse {
            api.getMySubjectPage(subjectType, pageNo, pageSize)
        }
    }

    /**
     * Calls the same endpoint as getMyVideoSubjectData, so only the subjectType the caller passes
     * decides what comes back.
     */
    fun getMyArticleSubjectData(
        subjectType: Int,
        pageNo: Int,
        pageSize: Int
    ): Flow<ApiResult<PageEntity<SubjectEntity>>> {
        return handResForResponse {
            api.getMySubjectPage(subjectType, pageNo, pageSize)
        }
    }

    /**
     * Runs the request and emits its result. On success a missing body is
     * replaced by an empty list, or by an instance built through a
     * constructor whose parameters are all optional (null if there is none).
     */
    private inline fun <reified T> handResForResponse(
        crossinline block: suspend () -> HttpResponse<T>
    ): Flow<ApiResult<T>> = flow {
        val response = block()
        LogUtils.d("handResForResponse", "handResForResponse:" + response.code)
        if (response.code == 0) {
            // Every caller here has T as PageEntity<SubjectEntity>, so this is false and a null
            // body takes the constructor branch.
            val isList = T::class.isSubclassOf(List::class)
            if (response.data == null) {
                if (!isList) {
                    val constructor = T::class.constructors.firstOrNull { ctor ->
                        ctor.parameters.isEmpty() || ctor.parameters.all { it.isOptional }
                    }
                    // callBy with an empty map fills every parameter from its default. If no such
                    // constructor exists, data stays null.
                    response.data = constructor?.callBy(emptyMap())
                } else {
                    response.data = Collections.EMPTY_LIST as T
                }
            }
            // Each flow emits exactly one value and then completes.
            emit(ApiResult.Success(response.data))
        } else {
            emit(ApiResult.Error(response.code, response.msg))
        }
    }

}
