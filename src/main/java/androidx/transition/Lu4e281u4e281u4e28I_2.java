/*
 * Declares a final class with no fields, methods or constructors.
 */
package androidx.transition;

public final class Lu4e281u4e281u4e28I_2 {
}
