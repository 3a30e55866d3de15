/*
 * Declares a final class with no fields, methods or constructors.
 */
package androidx.media3.exoplayer.analytics;

public final class SelsaRen_2 {
}
