package android;

import eventbus.Call;
import eventbus.EventBusHelper;
import eventbus.GoodsBrowseHistoryComponent;
import eventbus.MainThreadSupport;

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
    public GoodsBrowseHistoryComponent createPoster(EventBusHelper eventBus) {
        final int handlerMaxMillisInsideLoop = 10;
        // Each call builds a new poster bound to the main looper.
        return new Call(eventBus, Looper.getMainLooper(), handlerMaxMillisInsideLoop);
    }
}
