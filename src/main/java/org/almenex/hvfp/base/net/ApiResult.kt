package org.almenex.hvfp.base.net

/**
 * Success carries the payload; Error carries a code and message.
 */
sealed class ApiResult<out T> {
    data class Success<out T>(val data: T) : ApiResult<T>()
    data class Error(val code: Int, val errorMsg: String) : ApiResult<Nothing>()
}
