/*
 * Models a call outcome as Success carrying data or Error carrying a code and message; the extra
 * getters only alias those fields.
 */
package org.almenex.hvfp.base.net

sealed class ApiResult<out T> {
    data class Success<out T>(val data: T) : ApiResult<T>() {
        val payload: T get() = data
    }
    data class Error(val code: Int, val errorMsg: String) : ApiResult<Nothing>() {
        val errorCode: Int get() = code
        val message: String get() = errorMsg
        val msg: String get() = errorMsg
    }
}
