/*
 * Casts any object to the caller's inferred type without a runtime check.
 */
package app.hilt.support;

public final class Casts {
  public static <T> T cast(Object object) {
    return (T) object;
  }
}
