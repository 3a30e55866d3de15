/*
 * Defines a final class with no fields or methods written in it.
 */
package app.calendar;

public final class EmptyPart {
}
