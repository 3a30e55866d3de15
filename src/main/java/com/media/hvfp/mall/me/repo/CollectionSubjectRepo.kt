/*
 * Requests a page of bookmarked subjects and turns the HttpResponse into an ApiResult emitted once
 * from a cold Flow. Collecting the Flow again repeats the request. Code 0 means success, and a
 * null data is replaced by an empty value where one can be built. Every other code becomes an
 * Error holding the code and msg.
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
import java.util.Collections
import logging.Logger
import org.almenex.hvfp.base.entity.HttpResponse
import org.almenex.hvfp.base.frame.BaseRepository
import org.almenex.hvfp.base.net.ApiResult

class CollectionSubjectRepo @Inject constructor(
    val api: MallApiService,
    val gson: Gson,
) : BaseRepository() {

    fun getCollectionSubjectData(pageNo: Int, pageSize: Int): Flow<ApiResult<PageEntity<SubjectEntity>>> {
        return flow<ApiResult<PageEntity<SubjectEntity>>> {
            // A thrown network or parsing error is not turned into ApiResult.Error; it propagates
            // to the collector.
            val response: HttpResponse<PageEntity<SubjectEntity>> = api.getBookmarkSubjectPage(pageNo, pageSize)
            Logger.log("handResForResponse", "handResForResponse:${response.code}")
            if (response.code == 0) {
                // The check is made against the PageEntity type by reflection, independent of the
                // response contents.
                val isList = PageEntity::class.isSubclassOf(List::class)
                // A missing body becomes an empty list or an instance built from a constructor with only optional parameters
                if (response.data == null)
                    // Without a constructor whose parameters are all optional, the fallback is
                    // null and Success(null) is emitted.
                    response.data = if (isList)
                        Collections.EMPTY_LIST as PageEntity<SubjectEntity>
                    else
                        PageEntity::class.constructors
                            .firstOrNull { it.parameters.all { parameter -> parameter.isOptional } }
                            ?.callBy(emptyMap()) as PageEntity<SubjectEntity>?
                emit(ApiResult.Success(response.data))
            } else {
                // The server's msg is forwarded as given, with no local mapping.
                emit(ApiResult.Error(response.code, response.msg))
            }
        }
    }

}
