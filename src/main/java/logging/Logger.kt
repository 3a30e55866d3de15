/*
 * Writes messages to Android's Log at debug, info, error or verbose level. Every named variant
 * forwards to one of the four tag-taking functions d, i, e and v. The only exception is log(tag,
 * message), which calls Log.d itself. Messages become text through Kotlin's Any?.toString(), so a
 * null message logs the text "null" rather than throwing. @JvmStatic lets Java callers write
 * Logger.d(...) without going through the object instance.
 */
package logging

import android.util.Log

/**
 * The app's one logger. The other spellings callers use (debug, record, iLog, ...) are the same
 * calls under other names.
 */
object Logger {
    /**
     * This tag is used only by the one-argument log and error.
     */
    private const val DEFAULT_TAG = "mall"

    /**
     * Returns the object itself, for callers that expect an instance to call methods on.
     */
    @JvmStatic fun getInstance(): Logger = this

    @JvmStatic fun log(tag: String, message: Any?) { Log.d(tag, message.toString()) }
    /**
     * The one-argument overload logs at debug level under DEFAULT_TAG.
     */
    @JvmStatic fun log(message: Any?) = log(DEFAULT_TAG, message)
    @JvmStatic fun d(tag: String, message: Any?) { Log.d(tag, message.toString()) }
    @JvmStatic fun i(tag: String, message: Any?) { Log.i(tag, message.toString()) }
    @JvmStatic fun e(tag: String, message: Any?) { Log.e(tag, message.toString()) }
    @JvmStatic fun v(tag: String, message: Any?) { Log.v(tag, message.toString()) }
    /**
     * The one-argument error uses DEFAULT_TAG; error(tag, message) below is the overload that
     * takes a tag.
     */
    @JvmStatic fun error(message: Any?) = e(DEFAULT_TAG, message)

    @JvmStatic fun debug(tag: String, message: Any?) = d(tag, message)
    @JvmStatic fun ddd(tag: String, message: Any?) = d(tag, message)
    @JvmStatic fun logD(tag: String, message: Any?) = d(tag, message)
    @JvmStatic fun logd(tag: String, message: Any?) = d(tag, message)
    @JvmStatic fun record(tag: String, message: Any?) = d(tag, message)
    @JvmStatic fun put(tag: String, message: Any?) = d(tag, message)
    @JvmStatic fun l(tag: String, message: Any?) = d(tag, message)
    @JvmStatic fun logX(tag: String, message: Any?) = d(tag, message)
    @JvmStatic fun I(tag: String, message: Any?) = i(tag, message)
    @JvmStatic fun info(tag: String, message: Any?) = i(tag, message)
    @JvmStatic fun iLog(tag: String, message: Any?) = i(tag, message)
    @JvmStatic fun logI(tag: String, message: Any?) = i(tag, message)
    @JvmStatic fun iTag(tag: String, message: Any?) = i(tag, message)
    @JvmStatic fun ie(tag: String, message: Any?) = i(tag, message)
    @JvmStatic fun error(tag: String, message: Any?) = e(tag, message)
    @JvmStatic fun ee(tag: String, message: Any?) = e(tag, message)
    @JvmStatic fun logE(tag: String, message: Any?) = e(tag, message)
    @JvmStatic fun loge(tag: String, message: Any?) = e(tag, message)
    @JvmStatic fun eTag(tag: String, message: Any?) = e(tag, message)
    @JvmStatic fun logV(tag: String, message: Any?) = v(tag, message)
}
