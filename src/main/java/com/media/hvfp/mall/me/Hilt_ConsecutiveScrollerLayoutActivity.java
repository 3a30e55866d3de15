/*
 * Base class that lets ConsecutiveScrollerLayoutActivity receive Hilt injection on top of
 * BaseVMActivity. The constructor registers a context-available listener, so injection through
 * ConsecutiveScrollerEntryPoint runs during super.onCreate, before initViewModelComponent.
 * componentManager() builds the activity component manager lazily under a lock; onCreate then
 * fetches its saved-state holder, and onDestroy clears it.
 */
package com.media.hvfp.mall.me;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import org.almenex.hvfp.base.frame.BaseVMActivity;
import org.almenex.hvfp.base.frame.BaseViewModel;

/** A class extending ComponentActivity that can be injected */
public abstract class Hilt_ConsecutiveScrollerLayoutActivity<VM extends BaseViewModel, V extends ViewBinding> extends BaseVMActivity<VM,V> implements GeneratedComponentManagerHolder {
    /**
     * Created once on first use by componentManager(); volatile so a manager set by one thread is
     * seen fully by others.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Keeps inject() to a single run per activity instance.
     */
    public boolean injected = false;

    /**
     * Stays null when the application is not a Hilt component holder, which is why onDestroy
     * checks it.
     */
    public SavedStateHandleHolder viewModelComponent;

    public Hilt_ConsecutiveScrollerLayoutActivity() {
        super();
        registerContextListener();
    }

    private void initViewModelComponent() {
        // Only an application that exposes a Hilt component can supply the holder; otherwise this
        // step is skipped.
        if (getApplication() instanceof GeneratedComponentManager) {
            viewModelComponent = componentManager().getSavedStateHandleHolder();
            // Only an invalid holder gets the default creation extras; a valid one is left as it
            // is.
            if (viewModelComponent.isInvalid()) {
                viewModelComponent.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    private void registerContextListener() {
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        inject();
                    }
                });
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Returns the {@link ActivityComponentManager} instance to be used in {@link #generatedComponent()}. Override to
     * customize behavior.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so Hilt view models can be created for this activity, with the
        // default factory passed along for the rest.
        return DefaultViewModelFactories.getActivityFactory(this,super.getDefaultViewModelProviderFactory());
    }

    /**
     * This is the entry point for injecting into the activity instance.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            ((ConsecutiveScrollerEntryPoint) generatedComponent()).injectConsecutiveScrollerLayoutActivity(
                    (ConsecutiveScrollerLayoutActivity) UnsafeCasts.unsafeCast(this)
            );
        }
    }

    @Override
    @CallSuper
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViewModelComponent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Skipped when initViewModelComponent never set the holder.
        if (viewModelComponent != null) {
            viewModelComponent.clear();
        }
    }


}
