/*
 * Turns any Throwable into a ResponseThrowable by testing its type and picking an ApiError
 * category. Server exceptions keep their own code and message, and other exceptions fall back to
 * code 1000 with their message.
 */
package app.error

import android.net.ParseException
import android.util.MalformedJsonException


import com.google.gson.JsonParseException

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import javax.net.ssl.SSLException

import org.json.JSONException
import org.almenex.hvfp.base.net.exception.ServerException
import org.wpc.ans.base.net.exception.ResponseThrowable

import retrofit2.HttpException

/**
 * An existing ResponseThrowable passes through unchanged, so mapping twice is harmless.
 */
object ThrowableMapper {
    /**
     * The branches are tested top to bottom, so an exception that matches several types takes the
     * first matching branch.
     */
    fun toResponseThrowable(e: Throwable): ResponseThrowable =
        when (e) {
            is ResponseThrowable -> e
            is HttpException -> ResponseThrowable(ApiError.ProtocolError, e)
            is JsonParseException, is JSONException, is ParseException, is MalformedJsonException -> {
                // All four parse-failure types share UnknownError rather than having their own
                // category.
                ResponseThrowable(ApiError.UnknownError, e)
            }

            is ConnectException -> ResponseThrowable(ApiError.NetworkError, e)
            is SSLException -> ResponseThrowable(ApiError.CertificateError, e)
            is SocketTimeoutException -> ResponseThrowable(ApiError.TimeoutError, e)
            is UnknownHostException -> {
                // Unresolved hosts report TimeoutError, the same as socket timeouts.
                ResponseThrowable(ApiError.TimeoutError, e)
            }

            is ServerException -> ResponseThrowable(e.code, e.msg, e)
            else ->
                if (e.message.isNullOrEmpty()) {
                    // A null or empty message lands here, so code 1000 always carries a non-empty
                    // text.
                    ResponseThrowable(ApiError.UnknownError, e)
                } else {
                    // The !! cannot fail after the isNullOrEmpty check, so
                    // IllegalStateException("boom") becomes ResponseThrowable(1000, "boom", e).
                    ResponseThrowable(1000, e.message!!, e)
                }
        }
}
