package app.hilt.support;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Supplier of Object that also exposes another supplier through getNext. It is Hilt's
 * GeneratedComponentManagerHolder under this name: getNext is the component manager, and get (also
 * read as getComponent, get2 or component) is the component it holds.
 */
public interface ChainedSupplier extends Supplier<Object>, GeneratedComponentManagerHolder {
  GeneratedComponentManager<?> getNext();

  @Override
  default GeneratedComponentManager<?> componentManager() {
    return getNext();
  }

  @Override
  default Object get() {
    return getNext().generatedComponent();
  }

  @Override
  default Object generatedComponent() {
    return get();
  }

  default Object getComponent() {
    return get();
  }

  default Object get2() {
    return get();
  }

  default Object component() {
    return get();
  }
}
