/*
 * Fans download progress out from one shared OkHttp client to any number of registered listeners.
 * getClient lazily builds the client with a ProgressInterceptor wired to the static
 * progressListener, and that listener forwards each event to every live entry in the listener
 * list. Listeners are held through WeakReference, so registering one does not keep it alive, and
 * entries whose referent has been collected are pruned during dispatch. All of this state is
 * static and shared across the process.
 */
package app.progress;

import com.bumptech.glide.load.engine.GlideException;

import java.lang.ref.WeakReference;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

public class ProgressDispatcher {
    public static OkHttpClient client;
    /**
     * The synchronized wrapper guards single add and remove calls, but iterating requires holding
     * the list's own monitor, as the dispatcher does.
     */
    public static List<WeakReference<ProgressListener>> listeners = Collections.synchronizedList(new ArrayList<>());
    public static final ProgressListener progressListener = new ProgressListener() {
        @Override
        public void onProgress(String url, long bytesRead, long totalBytes, boolean isDone, GlideException exception) {
            if(getListeners() != null && getListeners().size() != 0) {
                synchronized(getListeners()) {
                    // i-- after a removal stops the loop from skipping an entry: removing index 1
                    // of three shifts the old index 2 down to 1, and the i-- then i++ reads index
                    // 1 again.
                    for(int i = 0; i < getListeners().size(); i++) {
                        ProgressListener listener = (ProgressListener) ((WeakReference) getListeners().get(i)).get();
                        // Drop listeners that have been garbage collected
                        if(listener == null) getListeners().remove(i--);
                        else listener.onProgress(url, bytesRead, totalBytes, isDone, exception);
                    }
                }
            }
        }
    };

    /**
     * Compares referents by identity, not equals, and returns the stored WeakReference so that
     * removal targets that exact entry; null input, an empty list or no match give null.
     */
    public static WeakReference<ProgressListener> findReference(ProgressListener listener) {
        if(listener == null) return null;
        else if(listeners == null || listeners.size() == 0) return null;
        else for(int i = 0; i < listeners.size(); i++) {
            WeakReference<ProgressListener> reference = listeners.get(i);
            if(reference.get() == listener) return reference;
        }

        return null;
    }

    public static List getListeners() {
        return listeners;
    }

    public static void addListener(ProgressListener listener) {
        if(listener == null) return;
        else if(findReference(listener) == null) listeners.add(new WeakReference<>(listener));
    }

    public static void removeListener(ProgressListener listener) {
        if(listener == null) return;

        WeakReference<ProgressListener> reference = findReference(listener);
        if(reference != null) listeners.remove(reference);
    }

    public static OkHttpClient getClient() {
        // Built once and cached; if any setup step throws, the stack trace is printed, client
        // stays null and is returned, and the next call retries.
        if(client == null) {
            try {
                // Use the platform's default trust store
                TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                trustManagerFactory.init((KeyStore) null);
                X509TrustManager trustManager = (X509TrustManager) trustManagerFactory.getTrustManagers()[0];

                SSLContext sslContext = SSLContext.getInstance("SSL");
                sslContext.init(null, new TrustManager[]{trustManager}, new SecureRandom());
                SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();

                client = new OkHttpClient.Builder()
                    .addInterceptor(new ProgressInterceptor(progressListener))
                    .sslSocketFactory(sslSocketFactory, trustManager)
                    .build();
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }

        return client;
    }
}
