package app.io

import java.io.EOFException

import okio.Buffer

import util.LogOffActivityInjector

// Checks at most the first 16 code points of a copy of up to 64 leading bytes.
fun Buffer.isProbablyUtf8(): Boolean {
    try {
        val prefix = Buffer()
        val byteCount = LogOffActivityInjector.coerceAtMost(丨ll丨I11I(), 64L)
        copyTo(prefix, 0, byteCount)
        for (i in 0 until 16) {
            if (prefix.lL()) {
                return true
            }
            val codePoint = prefix.LI11()
            // Tabs and line breaks pass; any other ISO control code point rejects the buffer.
            if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                return false
            }
        }
        return true
    } catch (e: EOFException) {
        return false
    }
}
