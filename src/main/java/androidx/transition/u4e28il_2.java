/*
 * Declares a final class with no fields, methods or constructors.
 */
package androidx.transition;

public final class u4e28il_2 {
}
