/*
 * Adds Hilt injection to an activity built on BaseVMActivity. The constructor registers a context
 * listener that calls inject, which gets the component through getNext and passes this activity to
 * its injector. getNext builds one ActivityComponentManager per instance on first use and caches
 * it. onCreate then sets up the SavedStateHandleHolder, and onDestroy clears it.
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
public abstract class Hilt_AboutUsActivity<VM extends BaseViewModel, V extends ViewBinding> extends BaseVMActivity<VM, V> implements ChainedSupplier {
    public final Object componentLock = new Object();

    /**
     * Set once under componentLock and read outside it; volatile lets the unlocked read in getNext
     * see a fully built manager.
     */
    public volatile ActivityComponentManager cachedComponentManager;
    public SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Makes inject run its body only once per instance.
     */
    public boolean injected = false;

    public Hilt_AboutUsActivity() {
        super();
        // Registered in the constructor so the listener is in place before the context becomes
        // available.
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
            // The flag is set before the injector call, so a call that throws is not retried.
            injected = true;
            ((AboutUsInjector) generatedComponent()).injectAboutUsActivity((AboutUsActivity) Casts.cast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getNext().generatedComponent();
    }

    @Override
    public final ActivityComponentManager getNext() {
        if (this.cachedComponentManager == null) {
            synchronized (this.componentLock) {
                // The second check, under the lock, stops two threads from each creating a
                // manager.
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
        // Comes after super.onCreate returns, so the base activity's creation is finished before
        // the holder is looked up.
        initSavedStateHandles();
    }

    @Override
    public  void onDestroy(){
        super.onDestroy();
        // Null when the application is not a Supplier, since initSavedStateHandles then assigns
        // nothing.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
