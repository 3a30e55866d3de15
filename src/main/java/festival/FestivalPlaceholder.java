/*
 * Declares an empty final class with no fields or methods.
 */
package festival;

public final class FestivalPlaceholder {}
