/*
 * Final class declaring no fields or methods; its body is empty.
 */
package app.timeout;

public final class TimeoutSettings {
}
