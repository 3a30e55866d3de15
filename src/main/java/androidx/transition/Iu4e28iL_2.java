/*
 * Declares a final class with no fields, methods or constructors.
 */
package androidx.transition;

public final class Iu4e28iL_2 {
}
