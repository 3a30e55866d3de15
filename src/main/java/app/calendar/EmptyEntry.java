/*
 * Declares a final, memberless class that cannot be subclassed and carries no state.
 */
package app.calendar;

public final class EmptyEntry {
}
