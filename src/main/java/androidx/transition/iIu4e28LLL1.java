/*
 * Declares a final class with no fields, methods or constructors.
 */
package androidx.transition;

public final class iIu4e28LLL1 {
}
