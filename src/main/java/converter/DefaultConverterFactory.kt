package converter

import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The first converter RetrofitManager offers: a String result is the raw body (the update JSON,
 * the review counts), every other type is read by Gson.
 */
class DefaultConverterFactory private constructor(private val gson: GsonConverterFactory) : Converter.Factory() {

    override fun responseBodyConverter(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit): Converter<ResponseBody, *>? =
        if (type == String::class.java) Converter<ResponseBody, String> { it.string() }
        else gson.responseBodyConverter(type, annotations, retrofit)

    override fun requestBodyConverter(
        type: Type, parameterAnnotations: Array<out Annotation>, methodAnnotations: Array<out Annotation>, retrofit: Retrofit,
    ) = gson.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)

    companion object {
        fun create() = DefaultConverterFactory(GsonConverterFactory.create())
    }
}
