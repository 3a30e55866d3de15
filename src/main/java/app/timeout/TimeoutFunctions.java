/*
 * Final class with an empty body and no declared members whatsoever.
 */
package app.timeout;

public final class TimeoutFunctions {
}
