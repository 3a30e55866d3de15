/*
 * Gives Hilt injection to a BaseActivity-based activity whose only type parameter is its view
 * binding. A listener registered in the constructor calls inject when the context is available.
 * inject casts the generated component to AgreementInjector and injects this activity a single
 * time. getNext lazily creates and caches the ActivityComponentManager that every component lookup
 * uses. The saved-state holder is wired in onCreate and cleared in onDestroy.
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

import org.almenex.hvfp.base.frame.BaseActivity;

/**
 * The Hilt Activity.
 */
public abstract class Hilt_AgreementActivity<T extends ViewBinding> extends BaseActivity<T> implements ChainedSupplier {
    public final Object componentLock = new Object();

    /**
     * Volatile so the double-checked read in getNext works without taking the lock.
     */
    public volatile ActivityComponentManager cachedComponentManager;
    public SavedStateHandleHolder savedStateHandleHolder;
    /**
     * False until the first inject call; later calls do nothing.
     */
    public boolean injected = false;

    public Hilt_AgreementActivity() {
        super();
        registerInjectListener();
    }

    private void initSavedStateHandles() {
        // With a non-Supplier application the holder stays null and nothing more is set up.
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
        // Overridable, but getNext calls it at most once per instance.
        return new ActivityComponentManager(this);
    }

    /**
     * Self Injection
     */
    public void inject() {
        if (! injected) {
            injected = true;
            ((AgreementInjector) generatedComponent()).injectAgreementActivity((AgreementActivity) Casts.cast(this));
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
                // Rechecked under the lock because another thread may have created the manager
                // between the first check and acquiring the lock.
                if (this.cachedComponentManager == null) {
                    this.cachedComponentManager = createComponentManager();
                }
            }
        }
        return this.cachedComponentManager;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The result replaces the default factory, with the inherited one kept as the fallback.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
