/*
 * Wraps the mall API's hot-tag, user, follow and subject calls as cold flows, each sending one
 * request when collected and emitting a single ApiResult. Every method passes its HttpResponse
 * through handResForResponse, which turns code 0 into Success and any other code into Error. The
 * repository keeps no state beyond the injected API service and Gson.
 */
package com.media.hvfp.mall.search.repo

import com.google.gson.Gson
import com.media.hvfp.mall.app.MallApiService
import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.SearchHotEntity
import com.media.hvfp.mall.entity.SearchUserEntity
import com.media.hvfp.mall.entity.SubjectEntity
import java.util.Collections
import javax.inject.Inject
import kotlin.reflect.full.isSubclassOf
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import logging.Logger as LogUtil
import org.almenex.hvfp.base.entity.HttpResponse
import org.almenex.hvfp.base.frame.BaseRepository
import org.almenex.hvfp.base.net.ApiResult

class SearchRepo @Inject constructor(
    private val api: MallApiService,
    private val gson: Gson
) : BaseRepository() {

    fun hotSearchTag(pageNo: Int, pageSize: Int): Flow<ApiResult<PageEntity<SearchHotEntity>>> {
        // No request is sent until the flow is collected, and each new collection sends it again;
        // an exception thrown by the call reaches the collector instead of becoming an Error.
        return flow {
            val res = api.getSearchRecordPage(pageNo, pageSize)
            emit(res.handResForResponse())
        }
    }

    fun searchUser(nickname: String, pageNo: Int, pageSize: Int): Flow<ApiResult<PageEntity<SearchUserEntity>>> {
        return flow {
            val res = api.searchUsersPage(nickname, pageNo, pageSize)
            emit(res.handResForResponse())
        }
    }

    fun followRecord(followUserId: Int, status: Boolean): Flow<ApiResult<Boolean>> {
        // The map is built as soon as followRecord is called, but Gson turns it into JSON only on
        // collection, for example {"followUserId":7,"status":true}.
        val params = mapOf(
            "followUserId" to followUserId,
            "status" to status
        )
        return flow {
            val res = api.createFollowRecord(gson.toJson(params).toJsonBody())
            emit(res.handResForResponse())
        }
    }

    fun searchSubject(keyword: String, pageNo: Int, pageSize: Int): Flow<ApiResult<PageEntity<SubjectEntity>>> {
        return flow {
            val res = api.searchSubjects(keyword, pageNo, pageSize)
            emit(res.handResForResponse())
        }
    }

    fun searchOtherSubject(keyword: String, subjectType: String, pageNo: Int, pageSize: Int): Flow<ApiResult<PageEntity<SubjectEntity>>> {
        return flow {
            val res = api.searchSubjectsByType(keyword, subjectType, pageNo, pageSize)
            emit(res.handResForResponse())
        }
    }

    // Code 0 is success; missing data is replaced by an empty list or an instance built with a no-argument constructor
    private inline fun <reified T : Any> HttpResponse<T>.handResForResponse(): ApiResult<T> {
        LogUtil.log("handResForResponse", "handResForResponse:$code")
        if (code == 0) {
            // Reified T lets this check see the declared result type, so PageEntity goes to the
            // constructor branch and only List types get the empty list.
            val isList = T::class.isSubclassOf(List::class)
            if (data == null) {
                if (!isList) {
                    val constructor = T::class.constructors.firstOrNull { ctor ->
                        ctor.parameters.isEmpty() || ctor.parameters.all { it.isOptional }
                    }
                    // callBy with an empty map fills each optional parameter from its default and
                    // writes the result back into the response; with no such constructor, data
                    // stays null and Success carries null.
                    data = constructor?.callBy(emptyMap())
                } else {
                    data = Collections.EMPTY_LIST as T
                }
            }
            return ApiResult.Success(data)
        }
        // Any nonzero code yields Error with the server's code and msg, and any data in the
        // response is dropped.
        return ApiResult.Error(code, msg)
    }

}
