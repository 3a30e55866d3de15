/*
 * Turns a GIF drawable resource into a byte-array resource by converting the drawable's buffer to
 * bytes, with no re-encoding.
 */
package transcode;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.nio.ByteBuffer;

import com.bumptech.glide.util.ByteBufferUtil;
import com.bumptech.glide.load.resource.bytes.BytesResource;

public class GifToBytesTranscoder implements ResourceTranscoder<GifDrawable, byte[]> {

    @Nullable
    @Override
    public Resource<byte[]> transcode(
            @NonNull Resource<GifDrawable> entry,
            @NonNull com.bumptech.glide.load.Options options) {
        ByteBuffer byteBuffer = entry.get().getBuffer();
        // The input resource is not recycled here, unlike in BitmapToBytesTranscoder.
        return new BytesResource(ByteBufferUtil.toBytes(byteBuffer));
    }
}
