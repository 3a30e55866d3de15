/*
 * Adds no members to Hilt's RetainedLifecycle; only the distinct type differs.
 */
package app.entrypoint;

public interface LifecycleObserverMarker extends dagger.hilt.android.lifecycle.RetainedLifecycle {}
