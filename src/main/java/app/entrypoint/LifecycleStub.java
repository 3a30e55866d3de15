/*
 * Final class with no members, so it cannot be subclassed.
 */
package app.entrypoint;

public final class LifecycleStub {
}
