package org.almenex.hvfp.base.net

import logging.Logger
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Sends the HTTP log lines to the app logger.
 */
class HttpLogger : HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        Logger.log("OkHttp", message)
    }
}
