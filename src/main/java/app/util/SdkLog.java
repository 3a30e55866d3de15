/*
 * Formats log text and forwards it to a single static callback set through setLogger; with no
 * callback set, messages are dropped. Every level method produces the same "[tag][msg]" text,
 * while logError and logThrowable add the stack trace. Failures inside write() and logThrowable
 * are swallowed.
 */
package app.util;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.upload.ThrottledUploader;

public class SdkLog {

    public static final String TAG = "alipaysdk";
    public static ThrottledUploader.MessageCallback logger;

    public static void setLogger(ThrottledUploader.MessageCallback callback) {
        logger = callback;
    }

    public static void write(String msg) {
        try {
            if (logger != null) {
                // The formatter is created on each call, and "hh" gives a 12-hour clock with no
                // AM/PM marker.
                String time = new SimpleDateFormat("hh:mm:ss.SSS", Locale.getDefault()).format(new Date());
                logger.onMessage(String.format("[AlipaySDK] %s %s", time, msg));
            }
        } catch (Throwable t) {
        }
    }

    public static String format(String tag, String msg) {
        // Null parts become empty, so format(null, "x") gives "[][x]".
        String t = tag == null ? "" : tag;
        String m = msg == null ? "" : msg;
        return String.format("[%s][%s]", t, m);
    }

    public static String getTrace(Throwable t) {
        StringWriter sw = new StringWriter();
        // Prints the full stack trace, including causes, into an in-memory writer.
        t.printStackTrace(new PrintWriter(sw));
        return sw.toString();
    }

    public static void logDebug(String tag, String msg) {
        write(format(tag, msg));
    }

    public static void logInfo(String tag, String msg) {
        write(format(tag, msg));
    }

    public static void logWarn(String tag, String msg) {
        write(format(tag, msg));
    }

    public static void logError(String tag, String msg, Throwable t) {
        // A null Throwable makes getTrace throw here, unlike logThrowable, which ignores null.
        write(format(tag, msg) + " " + getTrace(t));
    }

    public static void logThrowable(Throwable t) {
        if (t == null) return;
        try {
            write(getTrace(t));
        } catch (Throwable e) {
        }
    }

    public static void logVerbose(String tag, String msg) {
        write(format(tag, msg));
    }
}
