/*
 * Supplier of Object that adds a getObject accessor besides get.
 */
package app.hilt.support;

public interface ObjectSupplier extends Supplier<Object> {
  Object getObject();
}
