package converter

import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The first converter RetrofitManager offers: a String result is the raw body (the update JSON,
 * the review counts); every other response type is left to the Moshi converter after it, and
 * request bodies are written by Gson, as the repositories' toJsonBody does.
 */
class DefaultConverterFactory private constructor(private val gson: GsonConverterFactory) : Converter.Factory() {

    override fun responseBodyConverter(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit): Converter<ResponseBody, *>? =
        if (type == String::class.java) Converter<ResponseBody, String> { it.string() }
        else null

    override fun requestBodyConverter(
        type: Type, parameterAnnotations: Array<out Annotation>, methodAnnotations: Array<out Annotation>, retrofit: Retrofit,
    ) = gson.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)

    companion object {
        fun create() = DefaultConverterFactory(GsonConverterFactory.create())
    }
}
