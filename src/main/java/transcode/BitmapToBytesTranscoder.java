/*
 * Converts a Bitmap resource into a byte-array resource by compressing the bitmap in memory with a
 * chosen format and quality.
 */
package transcode;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.Resource;

import java.io.ByteArrayOutputStream;

import com.bumptech.glide.load.resource.bytes.BytesResource;

public class BitmapToBytesTranscoder implements ResourceTranscoder<Bitmap, byte[]> {
    public final Bitmap.CompressFormat compressFormat;
    /**
     * Quality runs from 0 to 100, as Bitmap.compress takes it; lossless PNG ignores it.
     */
    public final int quality;

    public BitmapToBytesTranscoder() {
        this(Bitmap.CompressFormat.JPEG, 100);
    }

    public BitmapToBytesTranscoder(
            @NonNull Bitmap.CompressFormat format,
            int quality) {
        this.compressFormat = format;
        this.quality = quality;
    }

    @Nullable
    @Override
    public Resource<byte[]> transcode(
            @NonNull Resource<Bitmap> entry,
            @NonNull com.bumptech.glide.load.Options options) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        Bitmap inputBitmap = entry.get();
        inputBitmap.compress(compressFormat, quality, stream);
        // The input is recycled only after compress has written every byte into the stream, so the
        // caller must not use the bitmap afterwards.
        entry.recycle();
        return new BytesResource(stream.toByteArray());
    }
}
