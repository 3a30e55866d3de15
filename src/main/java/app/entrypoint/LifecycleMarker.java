/*
 * Extends Hilt's RetainedLifecycle and nests a subtype of its OnClearedListener callback.
 */
package app.entrypoint;

public interface LifecycleMarker extends dagger.hilt.android.lifecycle.RetainedLifecycle {

    interface ScopedLifecycleMarker extends dagger.hilt.android.lifecycle.RetainedLifecycle.OnClearedListener {}
}
