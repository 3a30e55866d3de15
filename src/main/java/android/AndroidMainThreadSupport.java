package android;

import org.greenrobot.eventbus.HandlerPoster;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Poster;
import org.greenrobot.eventbus.MainThreadSupport;

import android.os.Looper;

/**
 * Provides the Android main thread Looper as the main thread and creates Posters.
 */
public class AndroidMainThreadSupport implements MainThreadSupport {

    @Override
    public boolean isMainThread() {
        // Compares looper identity; a thread without a looper gets null from myLooper.
        return Looper.getMainLooper() == Looper.myLooper();
    }

    @Override
    public Poster createPoster(EventBus eventBus) {
        final int handlerMaxMillisInsideLoop = 10;
        // Each call builds a new poster bound to the main looper.
        return new HandlerPoster(eventBus, Looper.getMainLooper(), handlerMaxMillisInsideLoop);
    }
}
