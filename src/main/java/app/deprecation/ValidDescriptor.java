/*
 * Abstract DeprecationOrdering subtype whose isEnabled returns true unless a subclass overrides
 * it.
 */
package app.deprecation;

public abstract class ValidDescriptor extends DeprecationOrdering {

    public boolean isEnabled() {
        return true;
    }
}
