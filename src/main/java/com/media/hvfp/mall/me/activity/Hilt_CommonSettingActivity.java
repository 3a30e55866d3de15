/*
 * Connects a BaseVMActivity subclass to Hilt. A context-available listener added in the
 * constructor calls inject, which uses CommonSettingActivityEntryPoint on the generated component
 * to inject this activity once. generatedComponent and the saved-state setup both read the single
 * ActivityComponentManager that getNext creates on demand and caches. In onCreate the
 * SavedStateHandleHolder is obtained after super.onCreate, and onDestroy clears it.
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
public abstract class Hilt_CommonSettingActivity<VM extends BaseViewModel, V extends ViewBinding> extends BaseVMActivity<VM, V> implements ChainedSupplier {
    public final Object componentLock = new Object();

    /**
     * Read without the lock on the fast path, hence volatile.
     */
    public volatile ActivityComponentManager cachedComponentManager;
    public SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Set by inject before injecting, so one instance is injected at most once.
     */
    public boolean injected = false;

    public Hilt_CommonSettingActivity() {
        super();
        registerInjectListener();
    }

    private void initSavedStateHandles() {
        if (getApplication() instanceof Supplier) {
            savedStateHandleHolder = getNext().getSavedStateHandleHolder();
            // Extras are applied only if the holder is invalid; a valid holder is left unchanged.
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
        // Each call makes a new manager; getNext is what keeps it to one per activity.
        return new ActivityComponentManager(this);
    }

    /**
     * Self Injection
     */
    public void inject() {
        if (! injected) {
            // If the component lacks the entry point type, the cast below throws after the flag is
            // already true.
            injected = true;
            ((CommonSettingActivityEntryPoint) generatedComponent()).injectCommonSettingActivity((CommonSettingActivity) Casts.cast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getNext().generatedComponent();
    }

    @Override
    public final ActivityComponentManager getNext() {
        // The first check avoids the lock; the second, inside it, stops a racing thread from
        // creating a second manager.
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
        // The holder is fetched from the manager only after super.onCreate returns.
        initSavedStateHandles();
    }

    @Override
    public  void onDestroy(){
        super.onDestroy();
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
