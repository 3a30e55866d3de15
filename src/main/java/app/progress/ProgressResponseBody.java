/*
 * Wraps an OkHttp response body so that reading it reports progress. Content type and length come
 * straight from the delegate. source() wraps the delegate's source once and caches it, so every
 * read through the body passes the URL, the running total, the delegate's length and an
 * end-of-stream flag to the listener.
 */
package app.progress;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

public class ProgressResponseBody extends ResponseBody {
    public String url;
    public ResponseBody delegate;
    public ProgressListener listener;
    public BufferedSource cachedSource;

    public ProgressResponseBody(String url, ResponseBody delegate, ProgressListener listener) {
        this.url = url;
        this.delegate = delegate;
        this.listener = listener;
    }

    public static ProgressListener getListener(ProgressResponseBody body) {
        return body.listener;
    }

    public static String getUrl(ProgressResponseBody body) {
        return body.url;
    }

    @Override
    public MediaType contentType() {
        return delegate.contentType();
    }

    @Override
    public long contentLength() {
        return delegate.contentLength();
    }

    @Override
    public BufferedSource source() {
        // Caching gives repeated source() calls one shared buffer and one running count; a fresh
        // wrapper would restart the total at zero.
        if (cachedSource == null) {
            cachedSource = Okio.buffer(source(delegate.source()));
        }

        return cachedSource;
    }

    // Wraps the source so that every read reports the running byte count to the listener.
    public final Source source(Source source) {
        return new ForwardingSource(source) {
            public long totalBytesRead = 0L;

            @Override
            public long read(@NonNull Buffer sink, long byteCount) throws IOException {
                long bytesRead = super.read(sink, byteCount);
                // End of stream returns -1, which adds nothing: reads of 8192 and then -1 report
                // 8192 twice, the second time with isDone true. contentLength is -1 when the
                // length is unknown.
                totalBytesRead += bytesRead == -1 ? 0 : bytesRead;

                if(getListener(ProgressResponseBody.this) != null) {
                    getListener(ProgressResponseBody.this).onProgress(getUrl(ProgressResponseBody.this), totalBytesRead, contentLength(), bytesRead == -1, null);
                }

                return bytesRead;
            }
        };
    }
}
