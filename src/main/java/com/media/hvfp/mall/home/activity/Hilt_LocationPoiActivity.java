/*
 * Connects Dagger Hilt injection to a BaseVMActivity. A listener added in the constructor calls
 * inject once a context is available. inject turns the get2 component into a
 * LocationPoiActivityEntryPoint and injects this activity through it. getNext lazily creates a
 * single ActivityComponentManager. onCreate pulls a SavedStateHandleHolder from that manager, and
 * onDestroy clears it.
 */
package com.media.hvfp.mall.home.activity;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.hilt.support.Casts;
import app.hilt.support.ChainedSupplier;
import app.hilt.support.Supplier;

import org.almenex.hvfp.base.frame.BaseVMActivity;
import org.almenex.hvfp.base.frame.BaseViewModel;

public abstract class Hilt_LocationPoiActivity<VM extends BaseViewModel, V extends ViewBinding>
    extends BaseVMActivity<VM, V>
    implements ChainedSupplier
{

    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object componentLock = new Object();

    public Hilt_LocationPoiActivity() {
        super();
        // The listener is added during construction, ahead of any context-available notice, so
        // inject is sure to be reached.
        registerContextListener();
    }

    @Override
    public final Object get2() {
        return getNext().generatedComponent();
    }

    @Override
    public final dagger.hilt.android.internal.managers.ActivityComponentManager getNext() {
        // The volatile read skips the lock once a manager exists; the inner check stops two racing
        // threads each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates the component manager of this activity.
     */
    public dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // ViewModels without an explicit factory go through Hilt's activity factory, built around
        // the superclass default.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initRetainedLifecycle();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // lifecycleHook is still null if the application is not a Supplier, since
        // initRetainedLifecycle skips assigning it.
        if (lifecycleHook != null) {
            lifecycleHook.clear();
        }
    }

    /**
     * Injects the members of this Activity if they have not already been injected.
     */
    public void inject() {
        // The flag is set before calling the entry point, so further listener or direct calls
        // leave members as they are.
        if (!injected) {
            injected = true;
            ((LocationPoiActivityEntryPoint)
                get2()).injectLocationPoiActivity(
                Casts.cast(this));
        }
    }

    public boolean injected = false;

    public SavedStateHandleHolder lifecycleHook;

    private void initRetainedLifecycle() {
        // Only an application implementing Supplier leads to a holder; otherwise the field stays
        // null and onDestroy skips clearing.
        if (getApplication() instanceof Supplier) {
            lifecycleHook = getNext().getSavedStateHandleHolder();
            // A holder reporting itself invalid receives this activity's default ViewModel
            // creation extras.
            if (lifecycleHook.isInvalid()) {
                lifecycleHook.setExtras(getDefaultViewModelCreationExtras());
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
}
