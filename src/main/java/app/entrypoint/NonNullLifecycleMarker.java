/*
 * Empty interface; JSR-305 would make its method parameters non-null by default.
 */
package app.entrypoint;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public interface NonNullLifecycleMarker {}
