/*
 * Fetches an image's bytes over HTTP for Glide by running an asynchronous OkHttp call. loadData
 * builds the request from the GlideUrl's address and headers, stores the callback and enqueues the
 * call with this object as its listener. OkHttp then calls onResponse or onFailure, which pass a
 * stream or an error on to that callback. The stream and body are kept so that cleanup can close
 * them, and cancel stops a call that is still in flight.
 */
package app.glide;

import android.util.Log;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.HttpException;
import com.bumptech.glide.load.data.DataFetcher;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import com.bumptech.glide.util.Preconditions;
import com.bumptech.glide.util.ContentLengthInputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import com.bumptech.glide.load.model.GlideUrl;

public class OkHttpFetcher implements DataFetcher<InputStream>, Callback {

    public static final String TAG = "OkHttpFetcher";

    public final Call.Factory client;
    public final GlideUrl requestInfo;
    /**
     * Set in loadData and read by the OkHttp listener methods; cleanup sets it back to null.
     */
    public DataCallback<? super InputStream> callback;

    /**
     * Volatile so that cancel, which may run on another thread, sees the call that loadData
     * assigned.
     */
    public volatile Call call;

    public InputStream stream;
    public ResponseBody responseBody;

    public OkHttpFetcher(Call.Factory client, GlideUrl requestInfo) {
        this.client = client;
        this.requestInfo = requestInfo;
    }

    @Override
    public void onFailure(@NonNull Call call, @NonNull IOException e) {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, "OkHttp failed to obtain result", e);
        }

        callback.onLoadFailed(e);
    }

    @Override
    public void onResponse(@NonNull Call call, @NonNull Response response) {
        // Kept before the status check so that cleanup closes the body for failed responses as
        // well.
        responseBody = response.body();
        if (response.isSuccessful()) {
            // checkNotNull throws if a successful response has no body.
            long contentLength = Preconditions.checkNotNull(responseBody).contentLength();
            stream = ContentLengthInputStream.obtain(responseBody.byteStream(), contentLength);
            callback.onDataReady(stream);
        } else {
            // A non-2xx status, such as 404, is reported with its message and code.
            callback.onLoadFailed(new HttpException(response.message(), response.code()));
        }
    }

    @Override
    public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super InputStream> callback) {
        Request.Builder requestBuilder = new Request.Builder().url(requestInfo.toStringUrl());
        Map<String, String> headers = requestInfo.getHeaders();
        for (Map.Entry<String, String> headerEntry : headers.entrySet()) {
            requestBuilder.addHeader(headerEntry.getKey(), headerEntry.getValue());
        }
        Request request = requestBuilder.build();
        // Assigned before enqueue, because the response may arrive on an OkHttp thread as soon as
        // the call is queued.
        this.callback = callback;

        call = client.newCall(request);
        call.enqueue(this);
    }

    @Override
    public void cleanup() {
        // The IOException is swallowed so that the response body below still gets closed.
        try {
            if (stream != null) {
                stream.close();
            }
        } catch (IOException e) {
            // Ignored
        }
        if (responseBody != null) {
            responseBody.close();
        }
        callback = null;
    }

    @Override
    public void cancel() {
        // A local copy makes the null check and cancel act on the same reference; a null call
        // means nothing was started yet.
        Call local = call;
        if (local != null) {
            local.cancel();
        }
    }

    @NonNull
    @Override
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @NonNull
    @Override
    public DataSource getDataSource() {
        return DataSource.REMOTE;
    }
}
