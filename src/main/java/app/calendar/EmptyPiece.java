/*
 * Declares a final class that holds nothing and adds no behaviour to Object.
 */
package app.calendar;

public final class EmptyPiece {
}
