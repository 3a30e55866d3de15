package org.almenex.hvfp.base.frame

import logging.Logger
import java.io.File
import java.util.Collections
import kotlin.reflect.full.isSubclassOf
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.almenex.hvfp.base.entity.HttpResponse
import org.almenex.hvfp.base.net.ApiResult

/**
 * Describe : Base Repository
 */
open class BaseRepository {

    /**
     * upload one file as a form-data body
     * @param file file to upload
     */
    @JvmSynthetic
    internal fun uploadFile(file: File): RequestBody = MultipartBody.Builder().apply {
        val body = file.asRequestBody("multipart/form-data;charset=utf-8".toMediaType())
        addFormDataPart("file", file.name, body)
    }.build()


    @JvmSynthetic
    internal inline fun <reified T : Any> handResForResponse(
        crossinline block: suspend () -> HttpResponse<T>
    ): Flow<ApiResult<T>> =
        flow {
            // The flow is cold, so block runs again each time the flow is collected.
            val response = block()
            Logger.log("handResForResponse", "handResForResponse:${response.code}")
            // Code 0 means success. Any other code becomes an Error carrying the server's code and
            // msg.
            if (response.code == 0) {
                // missing data becomes an empty list or an instance built without arguments
                if (response.data == null) {
                    // Reflection needs kotlin-reflect. If T has no constructor that takes no
                    // arguments or only optional ones, data stays null.
                    if (!T::class.isSubclassOf(List::class)) {
                        response.data = T::class.constructors.firstOrNull { c ->
                            c.parameters.isEmpty() || c.parameters.all { it.isOptional }
                        }?.callBy(emptyMap())
                    } else {
                        // The empty list is read-only, so callers must copy it before adding
                        // items.
                        response.data = Collections.EMPTY_LIST as T
                    }
                }
                emit(ApiResult.Success(response.data))
            } else {
                emit(ApiResult.Error(response.code, response.msg))
            }
        }

    @JvmSynthetic
    internal inline fun <reified T> handResJson(crossinline block: suspend () -> T): Flow<T> = flow { emit(block()) }

    /**
     * upload several files as a form-data body, each followed by its index
     * @param params plain form fields
     * @param imageUrl paths of the files to upload
     */
    @JvmSynthetic
    internal fun uploadFiles(
        params: Map<String, String>, imageUrl: List<String>
    ): RequestBody = MultipartBody.Builder().apply {
        // Plain fields are added before any file part.
        params.keys.forEach {
            addFormDataPart(it, params[it] as String)
        }
        imageUrl.forEachIndexed { index, path ->
            val file = File(path)
            val body =
                file.asRequestBody(
                    "multipart/form-data;charset=utf-8".toMediaType()
                )
            // Every file reuses the part name "file" and is followed by its own "index" part. Two
            // paths give file, index 0, file, index 1, so the receiver pairs them by order.
            addFormDataPart("file", file.name, body)
            addFormDataPart("index", index.toString() + "")
        }
    }.build()

    @JvmSynthetic
    internal fun toJsonBody(json: String): RequestBody {
        // The string is sent as given, with no check that it is valid JSON.
        return json.toRequestBody("application/json;charset=utf-8".toMediaType())
    }

    @JvmSynthetic
    @JvmName("stringToJsonBody")
    internal fun String.toJsonBody(): RequestBody = toJsonBody(this)

    /**
     * upload one file as a form-data body together with a type field
     * @param file file to upload
     * @param params value sent in the "type" field
     */
    @JvmSynthetic
    internal fun uploadFileWithType(file: File, params: String): RequestBody = MultipartBody.Builder().apply {
        val body = file.asRequestBody("multipart/form-data;charset=utf-8".toMediaType())
        addFormDataPart("file", file.name, body)
        addFormDataPart("type", params)
    }.build()
}
