/*
 * Handles Hilt setup for a BaseVMActivity subclass: dependency injection, the component manager
 * and saved-state handles. The constructor adds a listener that calls inject once the context is
 * available. inject marks itself done and injects this activity through the component cast to
 * AppQualificationsInjector. getNext lazily makes one ActivityComponentManager, which both
 * generatedComponent and initSavedStateHandles use. onDestroy clears the holder that onCreate
 * obtained.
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
public abstract class Hilt_AppQualificationsActivity<VM extends BaseViewModel, V extends ViewBinding> extends BaseVMActivity<VM, V> implements ChainedSupplier {
    public final Object componentLock = new Object();

    /**
     * Filled by getNext and reused on each later call.
     */
    public volatile ActivityComponentManager cachedComponentManager;
    public SavedStateHandleHolder savedStateHandleHolder;
    public boolean injected = false;

    public Hilt_AppQualificationsActivity() {
        super();
        registerInjectListener();
    }

    private void initSavedStateHandles() {
        // Setup is skipped entirely unless the application is a Supplier.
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
            // Flag first, then injection: a throwing injector leaves the activity marked as
            // injected.
            injected = true;
            ((AppQualificationsInjector) generatedComponent()).injectAppQualificationsActivity((AppQualificationsActivity) Casts.cast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        // First use here creates the manager through getNext.
        return getNext().generatedComponent();
    }

    @Override
    public final ActivityComponentManager getNext() {
        if (this.cachedComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.cachedComponentManager == null) {
                    // Created through createComponentManager, so a subclass override decides which
                    // manager is used.
                    this.cachedComponentManager = createComponentManager();
                }
            }
        }
        return this.cachedComponentManager;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the inherited factory so Hilt ViewModels and ordinary ones can both
        // be obtained.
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
        // This guard is needed because the holder is only set for a Supplier application.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
