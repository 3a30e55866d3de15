/*
 * Integer constants 1000 through 1003 for ok, cancel, retry and timeout results.
 */
package app.compat;

public class ResultCode {
    public static final int CODE_OK = 1000;
    public static final int CODE_CANCEL = 1001;
    public static final int CODE_RETRY = 1002;
    public static final int CODE_TIMEOUT = 1003;
}
