/*
 * Final class with no members; nothing here can be invoked or read.
 */
package app.timeout;

public final class TimeUnits {
}
