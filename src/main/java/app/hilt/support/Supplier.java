package app.hilt.support;

/**
 * Single-method source of values of type T.
 */
public interface Supplier<T> {
  T get();
}
