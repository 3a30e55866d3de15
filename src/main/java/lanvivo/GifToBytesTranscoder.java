package lanvivo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.nio.ByteBuffer;

import bufferutil.BitmapLoadCallback;
import resource.BytesResource;

public class GifToBytesTranscoder implements ResourceTranscoder<GifDrawable, byte[]> {

    @Nullable
    @Override
    public Resource<byte[]> transcode(
            @NonNull Resource<GifDrawable> entry,
            @NonNull loadoptions.Call options) {
        // Uses the GIF's own encoded buffer, so bytes are not re-encoded; entry is not recycled
        // here.
        ByteBuffer byteBuffer = entry.get().getBuffer();
        return new BytesResource(BitmapLoadCallback.toBytes(byteBuffer));
    }
}
