/*
 * Callback for whole-number percentage progress, a completion flag and an optional Glide failure.
 */
package app.progress;

import com.bumptech.glide.load.engine.GlideException;

import org.jetbrains.annotations.Nullable;

public interface IntProgressListener {
    void onProgress(int percentage, boolean isDone, @Nullable GlideException exception);
}
