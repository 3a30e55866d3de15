/*
 * Declares a final class with no fields, methods or constructors.
 */
package androidx.media3.datasource;

public final class lIiu4e28I_2 {
}
