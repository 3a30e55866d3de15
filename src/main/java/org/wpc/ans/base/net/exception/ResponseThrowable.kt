package org.wpc.ans.base.net.exception

import app.error.ApiError

/**
 * Any failure of a request, reduced to a code and a message for the screens.
 */
class ResponseThrowable : Exception {
    val code: Int
    val errMsg: String

    constructor(error: ApiError, e: Throwable? = null) : super(e) {
        code = error.code
        errMsg = error.message
    }

    constructor(code: Int, msg: String, e: Throwable? = null) : super(e) {
        this.code = code
        this.errMsg = msg
    }

    override val message: String
        get() = errMsg
}
