/*
 * Abstract view-model activity base wired into Hilt. Its constructor registers a context-available
 * listener, so inject runs once through VideoEpisodeActivityInjector when the activity's context
 * first becomes available. The component comes lazily from an ActivityComponentManager via
 * getNext. After onCreate it fetches the saved-state handle holder from that manager, and
 * onDestroy clears it. The default view-model factory is routed through Hilt.
 */
package com.media.hvfp.mall.player;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.hilt.support.Casts;
import app.hilt.support.ChainedSupplier;
import app.hilt.support.Supplier;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import org.almenex.hvfp.base.frame.BaseVMActivity;
import org.almenex.hvfp.base.frame.BaseViewModel;

public abstract class Hilt_VideoEpisodeActivity<VM extends BaseViewModel,V extends ViewBinding>
        extends BaseVMActivity<VM, V>
        implements ChainedSupplier {

    public SavedStateHandleHolder savedStateHandleHolder;

    public volatile ActivityComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    private void initSavedStateHandleHolder() {
        // The holder is only fetched when the application implements Supplier; otherwise the field
        // stays null and onDestroy skips clearing it.
        if (getApplication() instanceof Supplier) {
            savedStateHandleHolder = getNext().getSavedStateHandleHolder();
            // An invalid holder is given this activity's default view-model creation extras before
            // any view model uses it.
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    private void setupContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    public Hilt_VideoEpisodeActivity() {
        // Registering in the constructor puts the listener in place before the activity's context
        // becomes available, so injection is not missed.
        setupContextListener();
    }

    @Override
    public final Object getComponent() {
        return getNext().generatedComponent();
    }

    @Override
    public final ActivityComponentManager getNext() {
        // Double-checked locking keeps concurrent first calls from creating two managers; the
        // volatile field makes the published manager visible to other threads.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // Guards against injecting twice if the context-available callback fires more than once.
        if (!injected) {
            injected = true;
            ((VideoEpisodeActivityInjector)getComponent()).injectVideoEpisodeActivity(Casts.cast(this));
        }
    }

    @CallSuper
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSavedStateHandleHolder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when the application is not a Supplier or when initSavedStateHandleHolder was never
        // reached.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
