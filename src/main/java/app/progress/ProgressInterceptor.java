package app.progress;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Wraps every response body in a ProgressResponseBody so reads are reported to the listener
 * under the request's URL.
 */
public class ProgressInterceptor implements Interceptor {
    public final ProgressListener listener;

    public ProgressInterceptor(ProgressListener listener) {
        this.listener = listener;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        if (response.body() == null) {
            return response;
        }
        return response.newBuilder()
                .body(new ProgressResponseBody(request.url().toString(), response.body(), listener))
                .build();
    }
}
