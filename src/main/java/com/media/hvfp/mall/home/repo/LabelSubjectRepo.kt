/*
 * Fetches a page of subjects sorted by a given order, or a single label by id, from
 * MallApiService, and wraps each response in a flow that emits exactly one ApiResult. A response
 * code of 0 becomes Success and any other code becomes Error. When a successful response has null
 * data, reflection fills it in before it is emitted.
 */
package com.media.hvfp.mall.home.repo

import com.google.gson.Gson
import com.media.hvfp.mall.app.MallApiService
import com.media.hvfp.mall.entity.LabelEntity
import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.SubjectEntity
import java.util.Collections
import javax.inject.Inject
import kotlin.reflect.full.isSubclassOf
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import logging.Logger
import org.almenex.hvfp.base.frame.BaseRepository
import org.almenex.hvfp.base.net.ApiResult

class LabelSubjectRepo @Inject constructor(val apiService: MallApiService, val gson: Gson) :
    BaseRepository() {
    /**
     * The flow is cold, so the API call runs only when the flow is collected, and again on each
     * new collection.
     */
    fun getLabelSubject(
        orderBy: String,
        pageNo: Int,
        pageSize: Int
    ): Flow<ApiResult<PageEntity<SubjectEntity>>> = flow {

        val baseResp = apiService.getSubjectPageOrdered(orderBy, pageNo, pageSize)
        // The code is logged before the branch, so failed responses are logged too.
        Logger.log("handResForResponse", "handResForResponse:" + baseResp.code)
        if (baseResp.code == 0) {
            // This is true only if the class itself implements List, and it decides which
            // null-data fallback is used.
            val isList = PageEntity::class.isSubclassOf(List::class)
            if (baseResp.data == null) {
                if (!isList) {
                    // Missing data is replaced by an instance from a constructor whose parameters are all optional
                    val constructor = PageEntity::class.constructors.firstOrNull { ctor ->
                        ctor.parameters.isEmpty() || ctor.parameters.all { it.isOptional }
                    }
                    // If no constructor fits, constructor is null and data stays null, so Success
                    // is emitted with null.
                    baseResp.data = constructor?.callBy(emptyMap()) as PageEntity<SubjectEntity>?
                } else {
                    baseResp.data = Collections.EMPTY_LIST as PageEntity<SubjectEntity>
                }
            }
            emit(ApiResult.Success(baseResp.data))
        } else {
            // The server's own code and message pass through unchanged.
            emit(ApiResult.Error(baseResp.code, baseResp.msg))
        }
    }

    /**
     * This follows the same steps as getLabelSubject, but for one label fetched by id.
     */
    fun getLabelSubjectHot(id: Int): Flow<ApiResult<LabelEntity>> = flow {
        val baseResp = apiService.getTag(id)
        Logger.log("handResForResponse", "handResForResponse:" + baseResp.code)
        if (baseResp.code == 0) {
            val isList = LabelEntity::class.isSubclassOf(List::class)
            if (baseResp.data == null) {
                if (!isList) {
                    // Missing data is replaced by an instance from a constructor whose parameters are all optional
                    val constructor = LabelEntity::class.constructors.firstOrNull { ctor ->
                        ctor.parameters.isEmpty() || ctor.parameters.all { it.isOptional }
                    }
                    // As above, data stays null when LabelEntity has no constructor callable
                    // without arguments.
                    baseResp.data = constructor?.callBy(emptyMap())
                } else {
                    baseResp.data = Collections.EMPTY_LIST as LabelEntity
                }
            }
            emit(ApiResult.Success(baseResp.data))
        } else {
            emit(ApiResult.Error(baseResp.code, baseResp.msg))
        }
    }
}
