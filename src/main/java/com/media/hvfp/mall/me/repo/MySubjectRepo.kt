/*
 * Turns mall API calls into cold Flows of ApiResult, each running one MallApiService request when
 * collected and passing its HttpResponse through emitResponse, which emits Success or Error. Write
 * operations first turn a parameter map into JSON with the injected Gson, then into a request body
 * with toJsonBody. The class keeps no mutable state of its own, so each collection of a returned
 * flow repeats its request.
 */
package com.media.hvfp.mall.me.repo

import com.google.gson.Gson
import com.media.hvfp.mall.app.MallApiService
import com.media.hvfp.mall.entity.AnthologyCategoryEntity
import com.media.hvfp.mall.entity.CollectionAnthologyCategoryEntity
import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.SubjectEntity
import org.almenex.hvfp.base.entity.HttpResponse
import org.almenex.hvfp.base.frame.BaseRepository
import org.almenex.hvfp.base.net.ApiResult
import logging.Logger as LogUtil
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import java.util.Collections
import javax.inject.Inject
import kotlin.reflect.full.isSubclassOf
import logging.Logger

class MySubjectRepo @Inject constructor(
    val apiService: MallApiService,
    val gson: Gson
) : BaseRepository() {

    /**
     * Nothing is sent when this method is called; the request starts only once the returned flow
     * is collected.
     */
    fun getSubject(page: Int, pageSize: Int): Flow<ApiResult<PageEntity<SubjectEntity>>> = flow {
        emitResponse(apiService.getNotCollectedSubjectPage(page, pageSize))
    }

    fun collectionAnthologyCategory(
        businessType: Int,
        businessId: Int,
        status: Boolean
    ): Flow<ApiResult<Boolean>> {
        // The map is built when the method is called, so its values are fixed before collection,
        // and its keys become the JSON field names of the request body.
        val params = mapOf<String, Any>(
            "businessType" to businessType,
            "businessId" to businessId,
            "status" to status
        )
        return flow {
            emitResponse(apiService.createStampRecord(gson.toJson(params).toJsonBody()))
        }
    }

    fun getMyAnthologyCategory(page: Int, pageSize: Int): Flow<ApiResult<PageEntity<AnthologyCategoryEntity>>> {
        return flow {
            emitResponse(apiService.getMyCollectionPage(page, pageSize))
        }
    }

    fun getMyCollectionAnthologyCategory(
        page: Int,
        pageSize: Int
    ): Flow<ApiResult<PageEntity<CollectionAnthologyCategoryEntity>>> {
        return flow {
            emitResponse(apiService.getMyStampCollectionPage(page, pageSize))
        }
    }

    fun deleteMyAnthologyCategory(id: Int): Flow<ApiResult<Boolean>> {
        return flow {
            emitResponse(apiService.deleteCollection(id))
        }
    }

    fun getOtherSubjectData(
        id: Int,
        page: Int,
        pageSize: Int,
        type: Int
    ): Flow<ApiResult<PageEntity<SubjectEntity>>> {
        return flow {
            emitResponse(apiService.getUserSubjectPage(id, page, pageSize, type))
        }
    }

    fun getMySubjectData(page: Int, pageSize: Int): Flow<ApiResult<PageEntity<SubjectEntity>>> {
        return flow {
            emitResponse(apiService.getMySubjectPageAllTypes(page, pageSize))
        }
    }

    fun addSubjectToAnthology(id: Int, subjectIds: List<Int>): Flow<ApiResult<Boolean>> {
        // For id 5 and subjectIds [1, 2], the body is {"collectionId":5,"ids":[1,2]}, with the
        // list written as a JSON array.
        val params = mapOf<String, Any>(
            "collectionId" to id,
            "ids" to subjectIds
        )
        return flow {
            emitResponse(apiService.addSubject(gson.toJson(params).toJsonBody()))
        }
    }

    fun deleteAnthologySubject(id: Int, subjectIds: List<Int>): Flow<ApiResult<Boolean>> {
        // Builds the same body shape as addSubjectToAnthology, but sends it to the remove
        // endpoint.
        val params = mapOf<String, Any?>(
            "collectionId" to id,
            "ids" to subjectIds
        )
        return flow {
            emitResponse(apiService.removeSubject(gson.toJson(params).toJsonBody()))
        }
    }

    fun getCollectionSubjectData(page: Int, pageSize: Int): Flow<ApiResult<PageEntity<SubjectEntity>>> {
        return flow {
            emitResponse(apiService.getBookmarkSubjectPage(page, pageSize))
        }
    }

    fun getAnthologyDetailsList(id: Int, page: Int, pageSize: Int): Flow<ApiResult<PageEntity<SubjectEntity>>> {
        return flow {
            emitResponse(apiService.getCollectionSubjectPage(id, page, pageSize))
        }
    }

    fun getAnthologyDetails(id: Int): Flow<ApiResult<AnthologyCategoryEntity>> {
        return flow {
            emitResponse(apiService.getCollection(id))
        }
    }

    /**
     * 创建集子
     */
    fun createAnthologyCategory(map: Map<String, Any?>): Flow<ApiResult<Int>> {
        // The caller's map is serialized as given, so the caller decides which fields the created
        // collection receives.
        return flow {
            emitResponse(apiService.createCollection(gson.toJson(map).toJsonBody()))
        }
    }

    /**
     * 获取邮票内容数据
     * @param page 页数
     * @param pageSize 每页条数
     */
    fun getStampSubjectData(page: Int, pageSize: Int): Flow<ApiResult<PageEntity<SubjectEntity>>> {
        return flow {
            emitResponse(apiService.getStampSubjectPage(page, pageSize))
        }
    }

    /**
     * Unlike the other methods, this goes through handResForResponse rather than emitResponse, so
     * the default filling in emitResponse does not apply here.
     */
    fun updateAnthologyCategory(
        map: Map<String, Any?>
    ): Flow<ApiResult<Boolean>> = handResForResponse {
        apiService.updateCollection(
            toJsonBody(gson.toJson(map))
        )
    }


    /**
     * Logs the response code and emits the data when the code is 0, otherwise the error.
     * Missing data is replaced by an empty list or by an instance built from a constructor
     * whose parameters are all optional.
     */
    private suspend inline fun <reified T : Any> FlowCollector<ApiResult<T>>.emitResponse(response: HttpResponse<T>) {
        // Logs the code of every response, whether it succeeded or failed.
        LogUtil.d("handResForResponse", "handResForResponse:${response.code}")
        // Only code 0 counts as success; any other code emits Error with the server's code and msg
        // and drops the data.
        if (response.code == 0) {
            // The reified T makes this runtime check possible: for T = PageEntity<SubjectEntity>
            // it is false, and for a List type it is true.
            val isList = T::class.isSubclassOf(List::class)
            if (response.data == null) {
                if (!isList) {
                    // Picks the first constructor that needs no arguments; if none exists,
                    // constructor is null and response.data stays null, so Success carries null.
                    val constructor = T::class.constructors.firstOrNull { candidate ->
                        candidate.parameters.isEmpty() || candidate.parameters.all { it.isOptional }
                    }
                    // callBy with an empty map fills each optional parameter with its declared
                    // default value.
                    response.data = constructor?.callBy(emptyMap())
                } else {
                    // This writes back into the response object and stores the shared immutable
                    // empty list, so adding to the emitted list would throw.
                    response.data = Collections.EMPTY_LIST as T
                }
            }
            // Emits either the server's data or the default filled in above.
            emit(ApiResult.Success(response.data))
        } else {
            emit(ApiResult.Error(response.code, response.msg))
        }
    }
}
