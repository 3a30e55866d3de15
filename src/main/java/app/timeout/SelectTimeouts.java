/*
 * Final class with an empty body; it declares no members to call.
 */
package app.timeout;

public final class SelectTimeouts {
}
