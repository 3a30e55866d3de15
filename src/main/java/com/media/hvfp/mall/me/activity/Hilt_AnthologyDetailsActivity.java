/*
 * Supplies Hilt injection for an activity based on BaseVMActivity with ViewModel and binding type
 * parameters. Its constructor hooks a context-available listener to inject, which fetches the
 * component via generatedComponent and injects this activity through
 * AnthologyDetailsActivityEntryPoint once. generatedComponent and initSavedStateHandles share one
 * ActivityComponentManager that getNext creates on its first call. The holder obtained in onCreate
 * is cleared again in onDestroy.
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
public abstract class Hilt_AnthologyDetailsActivity<VM extends BaseViewModel, V extends ViewBinding> extends BaseVMActivity<VM, V> implements ChainedSupplier {
    /**
     * Held only to serialise the lazy creation in getNext.
     */
    public final Object componentLock = new Object();

    public volatile ActivityComponentManager cachedComponentManager;
    public SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Once true, inject skips the injector entirely.
     */
    public boolean injected = false;

    public Hilt_AnthologyDetailsActivity() {
        super();
        // Done in the constructor, so injection needs no call from subclasses.
        registerInjectListener();
    }

    private void initSavedStateHandles() {
        if (getApplication() instanceof Supplier) {
            // Reuses the cached manager, so the holder comes from the same manager as the
            // component.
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
            // The cast below throws ClassCastException if the component does not implement the
            // entry point type, and by then the flag is already set.
            injected = true;
            ((AnthologyDetailsActivityEntryPoint) generatedComponent()).injectAnthologyDetailsActivity((AnthologyDetailsActivity) Casts.cast(this));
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
        // Always non-null here: either already cached or just created under the lock.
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
        // Order matters: the holder is set up only after super.onCreate has completed.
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
