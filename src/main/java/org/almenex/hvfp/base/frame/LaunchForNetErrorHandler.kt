/*
 * Reports a network failure by printing its stack trace, then logging its mapped code and message.
 */
package org.almenex.hvfp.base.frame

import logging.Logger
import app.error.ThrowableMapper

internal suspend fun handleNetError(e: Throwable) {
    e.printStackTrace()
    val responseThrowable = ThrowableMapper.toResponseThrowable(e)
    Logger.log("exception", "${responseThrowable.code}---${responseThrowable.errMsg}")
}
