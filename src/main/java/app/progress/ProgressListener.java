/*
 * Receives per-URL bytes read, total length, completion and an optional Glide failure.
 */
package app.progress;

import com.bumptech.glide.load.engine.GlideException;

import org.jetbrains.annotations.Nullable;

public interface ProgressListener {
    void onProgress(@Nullable String url, long bytesRead, long totalBytes, boolean isDone, @Nullable GlideException exception);
}
