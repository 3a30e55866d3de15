/*
 * Identity transcoder that returns its input resource unchanged.
 */
package transcode;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.Resource;

public class UnitTranscoder<Z> implements ResourceTranscoder<Z, Z> {
    public static final UnitTranscoder<?> IDENTITY = new UnitTranscoder<>();

    /**
     * One shared stateless instance serves every Z; the unchecked cast holds because transcode
     * only returns its argument.
     */
    @SuppressWarnings("unchecked")
    public static <Z> ResourceTranscoder<Z, Z> getIdentity() {
        return (ResourceTranscoder<Z, Z>) IDENTITY;
    }

    @Nullable
    @Override
    public Resource<Z> transcode(
            @NonNull Resource<Z> entry,
            @NonNull com.bumptech.glide.load.Options options) {
        return entry;
    }
}
