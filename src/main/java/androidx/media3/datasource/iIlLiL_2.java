/*
 * Declares a final class with no fields, methods or constructors.
 */
package androidx.media3.datasource;

public final class iIlLiL_2 {
}
