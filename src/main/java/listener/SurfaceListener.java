package listener;

import android.view.Surface;

/**
 * Surface events of a video item's TextureView, by list position.
 */
public interface SurfaceListener {
    default void onSurfaceCreate(int position, Surface surface) {}

    default void onSurfaceChanged(int position, Surface surface) {}

    default void onSurfaceSizeChanged(int position, int width, int height) {}

    default void onSurfaceDestroyed(int position) {}
}
