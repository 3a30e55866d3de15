/*
 * Lets an activity extending BaseVMActivity be injected by Hilt. Injection is triggered from a
 * context-available listener set up in the constructor. inject hands this activity, once, to the
 * ChangePhoneInjector obtained from generatedComponent. The manager behind generatedComponent is
 * built lazily by getNext under a lock and kept in cachedComponentManager. onCreate fetches the
 * SavedStateHandleHolder after the superclass has run, and onDestroy clears it.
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
public abstract class Hilt_ChangePhoneActivity<VM extends BaseViewModel, V extends ViewBinding> extends BaseVMActivity<VM, V> implements ChainedSupplier {
    /**
     * Only getNext synchronises on this.
     */
    public final Object componentLock = new Object();

    public volatile ActivityComponentManager cachedComponentManager;
    /**
     * Lives from onCreate to onDestroy; null when the application is not a Supplier.
     */
    public SavedStateHandleHolder savedStateHandleHolder;
    public boolean injected = false;

    public Hilt_ChangePhoneActivity() {
        super();
        // The listener must be in place before the context becomes available.
        registerInjectListener();
    }

    private void initSavedStateHandles() {
        if (getApplication() instanceof Supplier) {
            savedStateHandleHolder = getNext().getSavedStateHandleHolder();
            // A valid holder is kept as is; only an invalid one gets the default ViewModel
            // creation extras.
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
        // Any later call returns here without touching the component.
        if (! injected) {
            injected = true;
            ((ChangePhoneInjector) generatedComponent()).injectChangePhoneActivity((ChangePhoneActivity) Casts.cast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getNext().generatedComponent();
    }

    @Override
    public final ActivityComponentManager getNext() {
        // The unlocked check avoids synchronising on every component lookup.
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
        // Built on each call; Hilt's factory falls back to the inherited one for ViewModels it
        // does not provide.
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
