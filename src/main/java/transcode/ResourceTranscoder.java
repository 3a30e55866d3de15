/*
 * Contract for converting a resource of type Z into a resource of type R under the given options;
 * an implementation may return null.
 */
package transcode;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.Resource;

public interface ResourceTranscoder<Z, R> {
    @Nullable
    Resource<R> transcode(@NonNull Resource<Z> entry, @NonNull com.bumptech.glide.load.Options options);
}
