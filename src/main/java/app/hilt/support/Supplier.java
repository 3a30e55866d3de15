package app.hilt.support;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Single-method source of values of type T. It is Hilt's GeneratedComponentManager under this
 * name: get returns the generated component.
 */
public interface Supplier<T> extends GeneratedComponentManager<T> {
  T get();

  @Override
  default T generatedComponent() {
    return get();
  }
}
