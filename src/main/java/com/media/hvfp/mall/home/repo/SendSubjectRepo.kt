/*
 * Wraps the mall API calls for subjects, media uploads and tags, each returned as a cold Flow of
 * ApiResult. Every public method passes its request to responseFlow, which runs the call only when
 * the flow is collected. Code 0 becomes Success and any other code becomes Error with the server
 * message. On success with null data, list types get an empty list and other types get an instance
 * built without arguments.
 */
package com.media.hvfp.mall.home.repo

import com.google.gson.Gson
import com.media.hvfp.mall.app.MallApiService
import com.media.hvfp.mall.entity.LabelEntity
import com.media.hvfp.mall.entity.LocalMultiMediaEntity
import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.SubjectEntity
import com.media.hvfp.mall.entity.SubmitSubjectEntity
import java.io.File
import java.util.Collections
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlin.reflect.full.isSubclassOf
import logging.Logger
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.almenex.hvfp.base.entity.HttpResponse
import org.almenex.hvfp.base.frame.BaseRepository
import org.almenex.hvfp.base.net.ApiResult

class SendSubjectRepo @Inject constructor(
    private val api: MallApiService,
    private val gson: Gson
) : BaseRepository() {

    fun getSubjectById(subjectId: Int): Flow<ApiResult<SubjectEntity>> = responseFlow {
        api.getSubject(subjectId)
    }

    /**
     * The multipart body is built when this method is called, not when the flow is collected.
     * Entries with an empty mediaPath are skipped, so three entries with one blank path give two
     * "fileList" parts.
     */
    fun uploadImage(
        list: MutableList<LocalMultiMediaEntity>
    ): Flow<ApiResult<List<String>>> {
        val multipartBodyBuilder = MultipartBody.Builder()
        list.forEach {
            if (it.mediaPath != "") {
                val file = File(it.mediaPath)
                val requestFile =
                    file.asRequestBody("multipart/form-data;charset=utf-8".toMediaTypeOrNull())
                multipartBodyBuilder.addFormDataPart("fileList", file.name, requestFile)
            }
        }
        return responseFlow {
            api.uploadFilesBatch(multipartBodyBuilder.build())
        }
    }

    fun hotTag(pageNo: Int, pageSize: Int): Flow<ApiResult<PageEntity<LabelEntity>>> {
        return responseFlow {
            api.getHotTagPage(pageNo, pageSize)
        }
    }

    fun addCustomTag(parentId: Int, tagName: String): Flow<ApiResult<LabelEntity>> {
        // Gson turns this map into a JSON object with the keys parentId and tagName, e.g.
        // {"parentId":3,"tagName":"sale"}.
        val map = mapOf(
            "parentId" to parentId,
            "tagName" to tagName
        )
        return responseFlow {
            api.createTag(toJsonBody(gson.toJson(map)))
        }
    }

    fun updateSubjectDetails(
        subject: SubmitSubjectEntity
    ): Flow<ApiResult<Boolean>> {
        return responseFlow {
            api.updateSubject(toJsonBody(gson.toJson(subject)))
        }
    }

    fun addSubject(subject: SubmitSubjectEntity): Flow<ApiResult<Int>> {
        return responseFlow {
            api.createSubject(toJsonBody(gson.toJson(subject)))
        }
    }

    /**
     * Inline with a reified T lets the body read T's class at runtime. Crossinline is needed
     * because request is called inside the flow builder lambda.
     */
    private inline fun <reified T : Any> responseFlow(
        crossinline request: suspend () -> HttpResponse<T>
    ): Flow<ApiResult<T>> = flow {
        val response = request()
        Logger.log("handResForResponse", "handResForResponse:" + response.code)
        if (response.code == 0) {
            // For a list result such as List<String>, T::class is List itself, so this check is
            // true.
            val isList = T::class.isSubclassOf(List::class)
            if (response.data == null) {
                if (!isList) {
                    // fall back to an instance built by a constructor that needs no arguments
                    val constructor = T::class.constructors.firstOrNull { ctor ->
                        ctor.parameters.isEmpty() || ctor.parameters.all { it.isOptional }
                    }
                    // callBy with an empty map fills optional parameters from their defaults. If
                    // no fitting constructor exists, data stays null and Success carries null.
                    response.data = constructor?.callBy(emptyMap())
                } else {
                    @Suppress("UNCHECKED_CAST")
                    response.data = Collections.EMPTY_LIST as T
                }
            }
            emit(ApiResult.Success(response.data))
        } else {
            emit(ApiResult.Error(response.code, response.msg))
        }
    }

}
