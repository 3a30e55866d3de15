/*
 * Base activity that connects MainActivity to Hilt. It creates one ActivityComponentManager
 * lazily, exposes that manager's component through get(), and injects MainActivity's fields once
 * the context is available. It also sends default view-model creation through Hilt's activity
 * factory. A SavedStateHandleHolder is kept from onCreate until onDestroy clears it.
 */
package com.media.mall;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.hilt.support.Casts;

import org.almenex.hvfp.base.frame.BaseVMActivity;
import org.almenex.hvfp.base.frame.BaseViewModel;

public abstract class Hilt_MainActivity<VM extends BaseViewModel, V extends ViewBinding> extends BaseVMActivity<VM, V> implements app.hilt.support.ChainedSupplier {
    /**
     * Volatile so the double-checked read in getNext() never returns a partly built manager.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public dagger.hilt.android.internal.managers.SavedStateHandleHolder savedStateHandleHolder;

    @Override
    public final Object get() {
        return getNext().generatedComponent();
    }

    @Override
    public final dagger.hilt.android.internal.managers.ActivityComponentManager getNext() {
        // The outer check skips the lock once a manager exists. The inner check, made while
        // holding the lock, stops two threads that both saw null from each building a manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    public Hilt_MainActivity() {
        // The listener is registered in the constructor so it is in place before any lifecycle
        // callback, and it calls inject() when a context becomes available.
        addContextListener();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the superclass factory to Hilt's activity factory as its fallback.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initSavedStateHandle() {
        // If the application does not supply components, this method returns before a holder is
        // stored, so savedStateHandleHolder stays null and onDestroy skips clearing it.
        if (!(getApplication() instanceof app.hilt.support.Supplier)) {
            return;
        }
        dagger.hilt.android.internal.managers.SavedStateHandleHolder holder = getNext().getSavedStateHandleHolder();
        this.savedStateHandleHolder = holder;
        if (holder.isInvalid()) {
            this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    public void inject() {
        if (this.injected) {
            return;
        }
        // The flag is set before the injection call, so later calls from the listener or a
        // subclass return early even if the first attempt throws.
        this.injected = true;
        ((MainActivityEntryPoint) get()).inject((MainActivity) Casts.cast(this));
    }

    @Override
    @CallSuper
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSavedStateHandle();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dagger.hilt.android.internal.managers.SavedStateHandleHolder savedStateHandleHolder = this.savedStateHandleHolder;
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    public final void addContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_MainActivity.this.inject();
            }
        });
    }
}
