/*
 * Gives a BaseVMActivity Dagger Hilt member injection. A listener registered by the constructor
 * calls inject when a context is available. inject casts the get2 component to
 * SendVideoSubjectActivityEntryPoint and hands this activity to it. getNext creates a single
 * ActivityComponentManager lazily. onCreate takes a SavedStateHandleHolder from that manager, and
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

public abstract class Hilt_SendVideoSubjectActivity<VM extends BaseViewModel, V extends ViewBinding>
    extends BaseVMActivity<VM, V>
    implements ChainedSupplier
{

    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object componentLock = new Object();

    public Hilt_SendVideoSubjectActivity() {
        super();
        // Registering here, at construction, guarantees the listener is present before any
        // context-available notice, so inject will run.
        registerContextListener();
    }

    @Override
    public final Object get2() {
        return getNext().generatedComponent();
    }

    @Override
    public final dagger.hilt.android.internal.managers.ActivityComponentManager getNext() {
        // The volatile read lets callers skip the lock once set, and the inner null check stops
        // two threads from each creating a manager.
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
        // ViewModels built without an explicit factory use Hilt's activity factory, which wraps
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
        // The holder may be null, because initRetainedLifecycle assigns it only for an application
        // that is a Supplier.
        if (lifecycleHook != null) {
            lifecycleHook.clear();
        }
    }

    /**
     * Injects the members of this Activity if they have not already been injected.
     */
    public void inject() {
        // The flag is set ahead of the entry point call, so any later listener or direct call does
        // not inject a second time.
        if (!injected) {
            injected = true;
            ((SendVideoSubjectActivityEntryPoint)
                get2()).injectSendVideoSubjectActivity(
                Casts.cast(this));
        }
    }

    public boolean injected = false;

    public SavedStateHandleHolder lifecycleHook;

    private void initRetainedLifecycle() {
        // Only with a Supplier application is a holder obtained; otherwise lifecycleHook stays
        // null and onDestroy does nothing with it.
        if (getApplication() instanceof Supplier) {
            lifecycleHook = getNext().getSavedStateHandleHolder();
            // An invalid holder is handed this activity's default ViewModel creation extras.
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
