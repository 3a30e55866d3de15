/*
 * Declares a final class with no fields, methods or constructors.
 */
package androidx.media3.datasource;

public final class L11u4e28u4e28u4e281_2 {
}
