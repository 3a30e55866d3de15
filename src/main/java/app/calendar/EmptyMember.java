/*
 * Defines a final class with no members, so every instance is interchangeable.
 */
package app.calendar;

public final class EmptyMember {
}
