/*
 * Provides the Hilt plumbing for an activity based on BaseVMActivity. The constructor adds a
 * listener that triggers inject when the context becomes available. inject obtains the generated
 * component, casts it to AddAnthologyActivityEntryPoint and injects this activity. Components flow
 * through a single lazily created ActivityComponentManager held in cachedComponentManager.
 * onCreate links the SavedStateHandleHolder and onDestroy releases it.
 */
package com.media.hvfp.mall.me.activity;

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
import app.hilt.support.Casts;
import app.hilt.support.ChainedSupplier;
import app.hilt.support.Supplier;

import org.almenex.hvfp.base.frame.BaseVMActivity;
import org.almenex.hvfp.base.frame.BaseViewModel;

/**
 * The Hilt Activity.
 */
public abstract class Hilt_AddAnthologyActivity<VM extends BaseViewModel, V extends ViewBinding> extends BaseVMActivity<VM, V> implements ChainedSupplier {
    public final Object componentLock = new Object();

    /**
     * Null until getNext first runs; after that getNext returns this same manager.
     */
    public volatile ActivityComponentManager cachedComponentManager;
    public SavedStateHandleHolder savedStateHandleHolder;
    public boolean injected = false;

    public Hilt_AddAnthologyActivity() {
        super();
        // Runs in the constructor so the listener exists before the context becomes available.
        registerInjectListener();
    }

    private void initSavedStateHandles() {
        if (getApplication() instanceof Supplier) {
            savedStateHandleHolder = getNext().getSavedStateHandleHolder();
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    private void registerInjectListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * Self Injection
     */
    public void inject() {
        if (! injected) {
            // The flag flips before the injector runs, so even a failed attempt counts as done.
            injected = true;
            ((AddAnthologyActivityEntryPoint) generatedComponent()).injectAddAnthologyActivity((AddAnthologyActivity) Casts.cast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        // Delegates to getNext, so asking for the component is what first creates the manager.
        return getNext().generatedComponent();
    }

    @Override
    public final ActivityComponentManager getNext() {
        // Fast path: once the manager exists, callers skip the lock.
        if (this.cachedComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.cachedComponentManager == null) {
                    this.cachedComponentManager = createComponentManager();
                }
            }
        }
        return this.cachedComponentManager;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The holder lookup follows super.onCreate and shares the manager cached by getNext.
        initSavedStateHandles();
    }

    @Override
    public  void onDestroy(){
        super.onDestroy();
        if (savedStateHandleHolder != null) {
            // Only cleared if it was assigned in onCreate.
            savedStateHandleHolder.clear();
        }
    }
}
