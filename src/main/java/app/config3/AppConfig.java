/*
 * Shared constants: a default tag and a five-minute timeout in milliseconds.
 */
package app.config3;

public class AppConfig {

    public static final String DEFAULT_TAG = "1";

    public static final int TIMEOUT_MILLIS = 300 * 1000;

}
