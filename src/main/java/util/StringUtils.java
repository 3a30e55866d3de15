package util;

public final class StringUtils {
    /**
     * True for null or a zero-length string; blank text such as " " is not empty.
     */
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }
}
