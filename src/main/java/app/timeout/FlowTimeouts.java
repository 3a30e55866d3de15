/*
 * Final class that declares no fields, methods or constructors at all.
 */
package app.timeout;

public final class FlowTimeouts {
}
