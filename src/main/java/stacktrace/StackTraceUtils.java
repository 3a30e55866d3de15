package stacktrace;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.UnknownHostException;

import logging.Logger;

/**
 * 堆栈相关的工具类
 */
public class StackTraceUtils {

    public static final String PACKAGE_PREFIX;

    static {
        String className = Logger.class.getName();
        // Keeps the trailing dot, so "logging.Logger" gives "logging." and sibling packages like
        // "loggingx" do not match.
        PACKAGE_PREFIX = className.substring(0, className.lastIndexOf('.') + 1);
    }

    /**
     * Removes all frames up to and including the outermost frame that belongs to the
     * logging package or starts with the given caller name.
     */
    public static StackTraceElement[] trimFrames(StackTraceElement[] callstack, String callerName) {
        int length = callstack.length;
        // search from the bottom of the stack for the outermost matching frame
        int cut = length - 1;
        // Scans backward from the last element, so the matching frame with the highest index wins.
        while (cut >= 0) {
            String className = callstack[cut].getClassName();
            if (className.startsWith(PACKAGE_PREFIX) ||
                    (callerName != null && className.startsWith(callerName))) {
                break;
            }
            cut--;
        }
        // Steps past the matched frame; with no match cut goes from -1 to 0 and the whole stack is
        // kept.
        cut++;

        int size = length - cut;
        StackTraceElement[] newArray = new StackTraceElement[size];
        System.arraycopy(callstack, cut, newArray, 0, size);
        return newArray;
    }

    public static StackTraceElement[] limitFrames(StackTraceElement[] callstack, int maxFrames) {
        int length = callstack.length;
        // Zero or a negative limit means no limit; the result is always a fresh array.
        if (maxFrames > 0) {
            length = Math.min(maxFrames, length);
        }
        StackTraceElement[] newArray = new StackTraceElement[length];
        System.arraycopy(callstack, 0, newArray, 0, length);
        return newArray;
    }

    /**
     * Trims the given stack trace, then reduces to the maximum given depth.
     */
    public static StackTraceElement[] trimAndLimitFrames(StackTraceElement[] callstack, String callerName, int max) {
        return limitFrames(trimFrames(callstack, callerName), max);
    }

    public static String stackTraceToString(Throwable t) {
        if (t == null) {
            return "";
        }
        Throwable cause = t;
        // An UnknownHostException anywhere in the cause chain suppresses the whole trace and
        // returns an empty string.
        while (cause != null) {
            if (cause instanceof UnknownHostException) {
                return "";
            }
            cause = cause.getCause();
        }
        final StringWriter result = new StringWriter();
        final PrintWriter printWriter = new PrintWriter(result);
        t.printStackTrace(printWriter);
        printWriter.flush();
        return result.toString();
    }

}
