package app.hilt.support;

/**
 * Supplier of Object that also exposes another supplier through getNext.
 */
public interface ChainedSupplier extends Supplier<Object> {
  Supplier<?> getNext();
}
