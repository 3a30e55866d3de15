/*
 * Wires Hilt into an activity that extends BaseVMActivity. Injection is started by a
 * context-available listener added in the constructor. inject casts the component from
 * generatedComponent to its injector type and injects this activity once. The component comes from
 * an ActivityComponentManager that getNext creates lazily and caches. The saved-state holder is
 * fetched in onCreate only for a Supplier application and cleared in onDestroy.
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
public abstract class Hilt_AccountSafeActivity<VM extends BaseViewModel, V extends ViewBinding> extends BaseVMActivity<VM, V> implements ChainedSupplier {
    /**
     * Lock object used only by getNext, so the manager is created once even if threads race.
     */
    public final Object componentLock = new Object();

    public volatile ActivityComponentManager cachedComponentManager;
    /**
     * Assigned in initSavedStateHandles; left null when the application is not a Supplier.
     */
    public SavedStateHandleHolder savedStateHandleHolder;
    public boolean injected = false;

    public Hilt_AccountSafeActivity() {
        super();
        registerInjectListener();
    }

    private void initSavedStateHandles() {
        if (getApplication() instanceof Supplier) {
            savedStateHandleHolder = getNext().getSavedStateHandleHolder();
            // Only an invalid holder receives the activity's default ViewModel creation extras; a
            // valid one is left alone.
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
        // Reached only through getNext, under the lock, so at most one manager is made per
        // activity instance.
        return new ActivityComponentManager(this);
    }

    /**
     * Self Injection
     */
    public void inject() {
        // A repeat call finds the flag already true and returns without touching the component.
        if (! injected) {
            injected = true;
            ((AccountSafeInjector) generatedComponent()).injectAccountSafeActivity((AccountSafeActivity) Casts.cast(this));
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
                if (this.cachedComponentManager == null) {
                    this.cachedComponentManager = createComponentManager();
                }
            }
        }
        return this.cachedComponentManager;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory is given the inherited factory to fall back on for ViewModels it
        // does not itself build.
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
